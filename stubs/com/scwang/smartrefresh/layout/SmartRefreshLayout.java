package com.scwang.smartrefresh.layout;

// Stand-in for the unserved SmartRefreshLayout library: a layout container for XML; the app only
// binds it and calls none of its refresh members.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike SmartRefreshLayout, pulling shows no header and starts no refresh.
 */
public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
