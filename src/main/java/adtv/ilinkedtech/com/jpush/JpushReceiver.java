/*
 * Handles JPush broadcasts by branching on the intent action. A registration broadcast stores a
 * non-empty id through PreferenceHelper under registrationId, a custom message is logged and
 * passed to handleMessage, and notification, rich-push and connection events are only logged. All
 * of onReceive sits in one try block whose catch is empty, so any exception ends handling with no
 * output.
 */
package adtv.ilinkedtech.com.jpush;

import adtv.ilinkedtech.com.image.PreferenceHelper;
import adtv.ilinkedtech.com.network.JsonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Extras are logged before the action is checked, so every broadcast, handled or not,
            // shows its bundle.
            Log.d("JIGUANG-Example", "[JpushReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d("JIGUANG-Example", "[JpushReceiver] 接收Registration Id : " + regId);
                // When JsonUtils.isNullOrEmpty reports the id empty, nothing is written, so an id
                // stored earlier stays.
                if (!JsonUtils.isNullOrEmpty(regId)){
                    Log.e("1099", "run:--------->registrationId： "+regId);
                    //将registrationID存入本地
                    PreferenceHelper.getInstance(context).putString("registrationId", regId);
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleMessage(context,bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JpushReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("JIGUANG-Example", "[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JpushReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The flag defaults to false when the extra is missing, so an absent value is
                // logged as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("JIGUANG-Example", "[JpushReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d("JIGUANG-Example", "[JpushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }
    private void handleMessage(Context context, Bundle bundle){
    }

    /**
     * Builds one line per extra and picks the getter by key: the notification id as int, the
     * connection flag as boolean, the EXTRA payload expanded as JSON, and any other key as a
     * string. A notification id of 5 gives the line key:cn.jpush.android.NOTIFICATION_ID, value:5.
     */
    private static String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing payload adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // Each top-level JSON field becomes its own line under the EXTRA key; a
                    // payload {"a":1} gives key:cn.jpush.android.EXTRA, value: [a - 1], since
                    // optString turns numbers into text.
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed payload adds no line, and lines already appended for other keys
                    // are kept.
                    Log.e("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
