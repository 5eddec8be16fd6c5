package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library's retry listener: i() when the retry
// view of the server-error or net-error page is tapped, f() when that of the empty page is.

public interface c {
    void i();

    void f();
}
