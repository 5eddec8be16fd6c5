/*
 * Wraps JPushInterface.init in one static method, so callers start the push client with just a
 * Context.
 */
package adtv.ilinkedtech.com.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 云推送帮助类
 */
public class JPushHelper {

    /**
     * Starts the push client. Its registration id comes back through JpushReceiver.
     */
    public static void init(Context context) {
        JPushInterface.init(context);
    }
}
