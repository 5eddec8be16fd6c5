package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library's show/hide callback: onShowView(view,
// layoutId) when a page is shown, onHideView(view, layoutId) when one is hidden.

import android.view.View;

public interface OnShowHideViewListener {
    void onShowView(View view, int layoutId);

    void onHideView(View view, int layoutId);
}
