package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library's show/hide callback: a(view, layoutId)
// when a page is shown, b(view, layoutId) when one is hidden.

import android.view.View;

public interface b {
    void a(View view, int layoutId);

    void b(View view, int layoutId);
}
