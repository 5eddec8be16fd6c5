/*
 * Thin wrapper over Android Log where each level prints only if logLevel meets its threshold: 2
 * for debug, 3 for info, 4 for warn and 5 for error. With the fixed value 7, all levels print.
 */
package adtv.ilinkedtech.com.util;

import android.util.Log;

public class Logger {
    private static String logTag = "ishop-supplier";
    private static int logLevel = 7;
    private static long lastLogTime = 0;

    private static final Object lock = new Object();

    public static void debug(final String message) {
        if (logLevel >= 2) {
            Log.d(Logger.logTag, message);
        }
    }

    public static void error(final String message) {
        Logger.error(Logger.logTag, message);
    }

    public static void debug(final String tag, final String message) {
        if (logLevel >= 2) {
            Log.d(tag, message);
        }
    }

    public static void info(final String tag, final String message) {
        if (logLevel >= 3) {
            Log.i(tag, message);
        }
    }

    public static void warn(final String tag, final String message) {
        if (logLevel >= 4) {
            Log.w(tag, message);
        }
    }

    /**
     * Log錯訊息支援超過4k的錯誤訊息
     */
    public static void error(final String tag, final String message) {
        if (logLevel >= 5) {
            // Long messages are split into 4000-character chunks, with each chunk's start offset
            // appended to the tag. For example, 9000 characters go out as tag0, tag4000 and
            // tag8000, and the last chunk holds 1000. A message of exactly 4000 characters goes
            // out in one call. The message must not be null.
            if (4000 < message.length()) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) {
                        Log.e(tag + i, message.substring(i, i + 4000));
                    } else {
                        Log.e(tag + i, message.substring(i, message.length()));

                    }
                }
            } else {
                Log.e(tag, message);
            }
        }

    }

}
