/*
 * Shows short toasts through one shared Toast, so a new message replaces the visible text instead
 * of queuing. The context of the first call creates the Toast, and later contexts are ignored.
 */
package adtv.ilinkedtech.com.util;

import adtv.ilinkedtech.com.MainApp;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void showToast(String str) {

        showToast(MainApp.getAppContext(), str);
    }


    public static void showToast(Context context, String str) {

        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();

    }
}
