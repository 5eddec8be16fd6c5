/*
 * Wraps the private SharedPreferences file tvAd behind one lazily created instance with typed get
 * and put helpers. The custom token is held in ApiClient.customToken as an in-memory copy and is
 * also persisted under its own key, so it is read from the file only when that copy is empty.
 */
package adtv.ilinkedtech.com.image;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.network.JsonUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static String defaultLanguage = "mandarin";
    private static PreferenceHelper instance;
    /**
     * Static and bound to the context given on the first getInstance call; later contexts are
     * ignored because the instance is never rebuilt.
     */
    private static SharedPreferences prefs;
    private String defaultUserName;

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("tvAd", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null)
            instance = new PreferenceHelper(context);

        return instance;
    }

    public void putString(final String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(final String key) {
        // A missing key returns the four-letter text null, not a Java null.
        return getStringOrDefault(key, "null");
    }

    public String getStringOrDefault(final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBooleanOrDefault(final String key, final boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getCustomToken() {

        if (JsonUtils.isNullOrEmpty(ApiClient.customToken)) {
            ApiClient.customToken = prefs.getString("custome_token", "null");
        }
        return ApiClient.customToken;
    }

    public void setCustomToken(final String customToken) {
        ApiClient.customToken = customToken;
        putString("custome_token", customToken);
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        // defaultUserName is never assigned, so this returns null when no name is stored.
        return prefs.getString("user_name", defaultUserName);
    }

}
