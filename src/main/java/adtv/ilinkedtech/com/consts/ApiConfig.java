/*
 * Keeps process-wide static URL settings: baseUrl is built for the default host when the class
 * loads, and switchEnvironment rebuilds it from the environment string. buildUrl and normalizeUrl
 * strip spaces and extra trailing slashes so each piece ends in exactly one slash.
 */
package adtv.ilinkedtech.com.consts;

import android.support.annotation.NonNull;

/**
 * 常量类
 */
public class ApiConfig {

    /** 基础url **/
    public static String baseUrl = buildUrl("https://api.example/") + normalizeUrl("iCan/");

    /**  自定义的环境 **/
    public static String customBaseUrl = "https://custom-site.example/";

    /** 设置默认的环境 **/
    public static String environment = "DEV";

    public static int timeoutSeconds;
    public static int retryCount;

    /**
     * 当前url持有类
     */
    public static class UrlHolder{
        public static String url   = null;
    }

    /**
     * 根据环境变量设置相应的url
     */
    public static void switchEnvironment(){

        switch (environment.toUpperCase()){
            case "DEV" :
                baseUrl = buildUrl("https://api.example/") + normalizeUrl("iCan/");
                break;
            case "CUSTOM" :
                baseUrl = buildUrl(customBaseUrl) + normalizeUrl("iCan/");
                break;
            default:
                    break;
        }
    }

    public static String buildUrl(String url){

        // Removes every iCan/ segment before normalizing, so a host that already ends in iCan/
        // does not get it twice when callers append iCan/ again.
        return normalizeUrl(url.replaceAll("iCan/",""));
    }

    @NonNull
    public static String normalizeUrl(String url){

        String  normalizeUrl = url;

        normalizeUrl = normalizeUrl.replaceAll(" ","").trim();

        // 去掉结尾多余的斜杠
        while (normalizeUrl.endsWith("//")){
            normalizeUrl = normalizeUrl.substring(0,normalizeUrl.length() -1);
        }

        if (normalizeUrl.endsWith("//")){
            normalizeUrl = normalizeUrl.substring(0,normalizeUrl.length() -1);
            buildUrl(normalizeUrl);
        } else {
            // Example: the loop cuts "a///" to "a/", which is kept as it is, while "iCan" becomes
            // "iCan/" here.
            if (!normalizeUrl.endsWith("/")){
                normalizeUrl = normalizeUrl.concat("/");
            }
        }

        return normalizeUrl;
    }
}
