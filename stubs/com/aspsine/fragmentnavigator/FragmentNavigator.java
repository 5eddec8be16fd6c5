package com.aspsine.fragmentnavigator;

// Stand-in for the unserved FragmentNavigator library: shows the adapter's fragment for a
// position in the container (created once, found again by the adapter's tag, the others hidden)
// and remembers the current position.

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator {
    private static final String KEY_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    private final int mContainerViewId;

    private int mDefaultPosition;
    private int mCurrentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        mFragmentManager = fragmentManager;
        mAdapter = adapter;
        mContainerViewId = containerViewId;
    }

    /** Sets the default position. */
    public void setDefaultPosition(int defaultPosition) {
        mDefaultPosition = defaultPosition;
    }

    /** Restores the current position from the bundle (the default without one) and shows it. */
    public void onCreate(Bundle savedInstanceState) {
        int position = mDefaultPosition;
        if (savedInstanceState != null) {
            // No onSaveInstanceState exists in this stub to write this key, while the library's
            // navigator saves the current position there.
            position = savedInstanceState.getInt(KEY_CURRENT_POSITION, mDefaultPosition);
        }
        showFragment(position);
    }

    /** Shows the fragment at position and hides the others. */
    public void showFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String tag = mAdapter.getTag(i);
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (i == position) {
                if (fragment == null) {
                    transaction.add(mContainerViewId, mAdapter.onCreateFragment(i), tag);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        mFragmentManager.executePendingTransactions();
        mCurrentPosition = position;
    }

    /** The current position. */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** The fragment at position, found by the adapter's tag. */
    public Fragment getFragment(int position) {
        return mFragmentManager.findFragmentByTag(mAdapter.getTag(position));
    }
}
