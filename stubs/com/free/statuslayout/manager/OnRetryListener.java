package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library's retry listener: onRetry() when the
// retry view of the empty, server-error or net-error page is tapped.

public interface OnRetryListener {
    void onRetry();
}
