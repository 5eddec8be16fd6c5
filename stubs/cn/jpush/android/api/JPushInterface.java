package cn.jpush.android.api;

// Stand-in for the unserved JPush client library (a push cloud service): init gives the app a
// registration id, made once on the device and kept, and announces it to the app with the
// REGISTRATION broadcast, as the service does; getRegistrationID returns it.

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS_NAME = "cn.jpush.android.api";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    /** Empty until init has run. */
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // The id is made on the device in this stub, while JPush's registration id is issued
            // by its server.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        registrationId = id;
        if (debugMode) {
            Log.d(TAG, "registration id : " + id);
        }

        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
