/*
 * Gives callers one shared download folder path inside the app's cache directory, read through the
 * context that ContextUtil holds.
 */
package adtv.ilinkedtech.com.util;

public class FileUtil {

    /**
     * The app's cache directory plus "download/", always ending with "/". The directory itself is
     * made by whoever writes into it.
     */
    public static String getDownloadDirectory() {
        return ContextUtil.getContext().getCacheDir().getAbsolutePath() + "/download/";
    }
}
