/*
 * Null and blank checks for JSON strings, plus a Gson parser that turns a JSON array string into a
 * list of a given class.
 */
package adtv.ilinkedtech.com.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Json解析工具类
 */

public class JsonUtils {
    public static int defaultValue = -1;


    /**
     * 判断是否为空的json
     */
    public static boolean isNullOrEmpty(String jsonRes) {
        // Also true for the literal text "null", which a JSON null turns into as a string.
        return TextUtils.isEmpty(jsonRes) || "null".equals(jsonRes);
    }

    /**
     * 空值或"null"返回空字符串
     */
    public static String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str))
            return "";
        return str;
    }

    /**
     * 采用Gson解析的通用list
     */
    public static <T> ArrayList<T> parseList(String jsonRes, Class<T> cls) throws JSONException {
        // A null input returns this empty list instead of throwing.
        ArrayList<T> list = new ArrayList<>();
        Gson g = new Gson();
        if (jsonRes != null) {
            // Text that is not a JSON array throws JSONException here.
            JSONArray array = new JSONArray(jsonRes);

            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into its own JSON text, then Gson maps that text
                // onto cls.
                list.add(g.fromJson(array.getString(i), cls));
            }
        }
        return list;
    }
}
