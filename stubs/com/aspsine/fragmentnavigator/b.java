package com.aspsine.fragmentnavigator;

// Stand-in for the unserved FragmentNavigator library's adapter: a(int) creates the fragment for
// a position, b(int) names its tag, a() counts the positions.

import android.support.v4.app.Fragment;

public interface b {
    Fragment a(int position);

    String b(int position);

    int a();
}
