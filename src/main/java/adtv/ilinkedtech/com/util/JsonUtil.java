/*
 * Copies objects between classes by writing them to JSON and reading the JSON back, and offers
 * serialize, parse and pretty-print helpers over Gson. Writing keeps only fields marked with
 * Gson's Expose annotation, while reading fills any field with a matching name. A conversion
 * therefore carries over exactly the exposed fields whose names also exist in the target.
 */
package adtv.ilinkedtech.com.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static final Gson gson;
    private static final JsonParser jsonParser;

    static {
        gson = new GsonBuilder().create();
        jsonParser = new JsonParser();
    }

    /**
     * 封裝一個將資料物件 (DataObject) 轉換為類別 (Class), 或是將類別轉為資料物件的方法
     * <P>
     * The way to use: Object obj => Class<T> cls JsonUtil.convert(obj, cls)
     *
     * @param source      來源物件, 將會透過 gson 來將物件轉換成 json 字串
     * @param targetClass 目標類別
     */
    public static <R> R convert(final Object source, final Class<R> targetClass) {
        String json = toJson(source);
        // Source fields without Expose are never written, so the matching target fields stay as
        // the target's construction leaves them.
        return fromJson(json, targetClass);
    }

    /**
     * 封裝一個將資料物件 (DataObject) 的列表 List/T/ 轉換為 List/R/ 的方法
     * <P>
     * The way to use: List/T/ => Class<R> cls JsonUtil.convertList(List/T/, cls)
     *
     * @param source      來源物件, 將會透過 gson 來將物件轉換成 json 字串
     * @param targetClass 目標類別
     */
    public static <R, T> List<R> convertList(final List<T> source, final Class<R> targetClass) {
        List<R> result = new ArrayList<>();
        // A null list gives an empty list, not null; order is kept, and each element is converted
        // on its own.
        if (null != source) {
            for (T t : source) {
                result.add(JsonUtil.convert(t, targetClass));
            }
        }

        return result;
    }

    /**
     * 將一段 JSON 字串進行格式化封裝 (縮排顯示)
     *
     * @param jsonText JSON 字串
     * @return 格式化過後 JSON 字串
     */
    public static String prettyPrintJson(final String jsonText) {
        Gson gs = new GsonBuilder().setPrettyPrinting().create();
        JsonParser parser = new JsonParser();

        // Invalid JSON makes the parser throw, and nothing here catches it.
        JsonElement el = parser.parse(jsonText);
        return gs.toJson(el);
    }

    /**
     * 將 "物件" 轉換為 JSON 字串
     *
     * @param object 要轉換的物件
     * @return JSON 字串
     */
    public static String toJson(final Object object) {
        // HTML escaping is off, so characters such as < and = stay literal in the output.
        GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
        builder.excludeFieldsWithoutExposeAnnotation();

        Gson mgson = builder.create();

        return mgson.toJson(object);
    }

    /**
     * 將 "物件" 轉換為 JSON 字串
     *
     * @param object 要轉換的物件
     * @param pretty 是否縮排顯示
     * @return JSON 字串
     */
    public static String toJson(final Object object, final boolean pretty) {
        // Unlike the one-argument toJson, HTML escaping stays on here, so < is written as a
        // Unicode escape.
        GsonBuilder builder = new GsonBuilder();
        if (pretty) {
            builder.setPrettyPrinting();
        }

        builder.excludeFieldsWithoutExposeAnnotation();

        Gson mgson = builder.create();
        return mgson.toJson(object);
    }

    /**
     * 將一段 JSON 字串轉換為指定資料型別
     *
     * @param json     來源物件的 JSON 字串
     * @param classOfT 目標資料型別
     * @return 轉換過後的資料造型
     */
    public static <T> T fromJson(final String json, final Class<T> classOfT) {
        Gson mgs = new GsonBuilder().create();
        return mgs.fromJson(json, classOfT);
    }
}
