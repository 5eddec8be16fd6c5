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

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static String getString2(@StringRes int resId) {
        return getResources2().getString(resId);
    }

    public static int getColor2(@ColorRes int color) {
        return getResources2().getColor(color);
    }

    public static int dpToPx(int dp) {
        final float density = getResources2().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void applyEnterAnimation(Activity a) {
        a.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public static void applyExitAnimation(Activity a) {
        a.overridePendingTransition(R.anim.reverse_enter, R.anim.reverse);
    }
}
