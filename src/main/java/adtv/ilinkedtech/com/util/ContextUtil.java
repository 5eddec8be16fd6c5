/*
 * Static shortcuts to the application context from MainApp and to its resources, strings, colors
 * and screen density, plus the activity transition animations.
 */
package adtv.ilinkedtech.com.util;

import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

public class ContextUtil {
    public static Context getContext() {
        return MainApp.getAppContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(@ColorRes int color) {
        return getResources().getColor(color);
    }

    public static int dpToPx(int dp) {
        final float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.625 gives
        // 7.875, plus 0.5 is 8.375, so 8.
        return (int) (dp * density + 0.5f);
    }

    public static void applyEnterAnimation(Activity a) {
        // overridePendingTransition only takes effect when it is called right after startActivity
        // or finish.
        a.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public static void applyExitAnimation(Activity a) {
        a.overridePendingTransition(R.anim.reverse_enter, R.anim.reverse);
    }
}
