package com.aspsine.fragmentnavigator;

// Stand-in for the unserved FragmentNavigator library's adapter: onCreateFragment(int) creates the
// fragment for a position, getTag(int) names its tag, getCount() counts the positions.

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
