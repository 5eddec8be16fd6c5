package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library: a root view holding the content
// layout and the loading, empty, server-error and net-error layouts, one shown at a time
// (showLoading, showContent, showEmptyData, showError). Tapping the retry view of a page calls the
// retry listener's onRetry(); every page shown or hidden is reported to the callback. Built with
// StatusLayoutManager.newBuilder(context)...build().

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StatusLayoutManager {
    private final FrameLayout mRootView;
    private final View[] mPages;
    private final int[] mLayoutIds;
    private final View mLoadingView;
    private final View mContentView;
    private final View mEmptyView;
    private final View mServerErrorView;
    private final OnShowHideViewListener mCallback;

    private StatusLayoutManager(Builder builder) {
        mRootView = new FrameLayout(builder.mContext);
        LayoutInflater inflater = LayoutInflater.from(builder.mContext);
        mContentView = inflate(inflater, builder.mContentLayoutId, View.VISIBLE);
        mLoadingView = inflate(inflater, builder.mLoadingLayoutId, View.GONE);
        mEmptyView = inflate(inflater, builder.mEmptyLayoutId, View.GONE);
        mServerErrorView = inflate(inflater, builder.mServerErrorLayoutId, View.GONE);
        View netErrorView = inflate(inflater, builder.mNetErrorLayoutId, View.GONE);
        mPages = new View[]{mContentView, mLoadingView, mEmptyView, mServerErrorView, netErrorView};
        mLayoutIds = new int[]{builder.mContentLayoutId, builder.mLoadingLayoutId, builder.mEmptyLayoutId,
                builder.mServerErrorLayoutId, builder.mNetErrorLayoutId};
        mCallback = builder.mCallback;

        final OnRetryListener retryListener = builder.mRetryListener;
        if (retryListener != null) {
            View.OnClickListener retry = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryListener.onRetry();
                }
            };
            setRetry(mEmptyView, builder.mEmptyRetryId, retry);
            setRetry(mServerErrorView, builder.mServerErrorRetryId, retry);
            setRetry(netErrorView, builder.mNetErrorRetryId, retry);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** The root view to add to a container. */
    public View getRootLayout() {
        return mRootView;
    }

    /** Shows the loading page. */
    public void showLoading() {
        show(mLoadingView);
    }

    /** Shows the content. */
    public void showContent() {
        show(mContentView);
    }

    /** Shows the empty page. */
    public void showEmptyData() {
        show(mEmptyView);
    }

    /** Shows the server-error page. */
    public void showError() {
        show(mServerErrorView);
    }

    private View inflate(LayoutInflater inflater, int layoutId, int visibility) {
        View view = inflater.inflate(layoutId, mRootView, false);
        view.setVisibility(visibility);
        mRootView.addView(view);
        return view;
    }

    private void setRetry(View page, int retryId, View.OnClickListener listener) {
        View retryView = page.findViewById(retryId);
        if (retryView != null) {
            retryView.setOnClickListener(listener);
        }
    }

    private void show(View target) {
        for (int i = 0; i < mPages.length; i++) {
            View page = mPages[i];
            if (page == target && page.getVisibility() != View.VISIBLE) {
                page.setVisibility(View.VISIBLE);
                if (mCallback != null) {
                    mCallback.onShowView(page, mLayoutIds[i]);
                }
            } else if (page != target && page.getVisibility() != View.GONE) {
                page.setVisibility(View.GONE);
                if (mCallback != null) {
                    mCallback.onHideView(page, mLayoutIds[i]);
                }
            }
        }
    }

    /** Collects the layouts, retry view ids and listeners; build() builds the manager. */
    public static class Builder {
        private final Context mContext;
        private int mContentLayoutId;
        private int mLoadingLayoutId;
        private int mEmptyLayoutId;
        private int mEmptyRetryId;
        private int mServerErrorLayoutId;
        private int mServerErrorRetryId;
        private int mNetErrorLayoutId;
        private int mNetErrorRetryId;
        private OnRetryListener mRetryListener;
        private OnShowHideViewListener mCallback;

        private Builder(Context context) {
            mContext = context;
        }

        /** Content layout. */
        public Builder contentView(int layoutId) {
            mContentLayoutId = layoutId;
            return this;
        }

        /** Loading layout. */
        public Builder loadingView(int layoutId) {
            mLoadingLayoutId = layoutId;
            return this;
        }

        /** Empty layout. */
        public Builder emptyDataView(int layoutId) {
            mEmptyLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the empty layout. */
        public Builder emptyDataRetryViewId(int viewId) {
            mEmptyRetryId = viewId;
            return this;
        }

        /** Server-error layout. */
        public Builder errorView(int layoutId) {
            mServerErrorLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the server-error layout. */
        public Builder errorRetryViewId(int viewId) {
            mServerErrorRetryId = viewId;
            return this;
        }

        /** Net-error layout. */
        public Builder netWorkErrorView(int layoutId) {
            mNetErrorLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the net-error layout. */
        public Builder netWorkErrorRetryViewId(int viewId) {
            mNetErrorRetryId = viewId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener retryListener) {
            mRetryListener = retryListener;
            return this;
        }

        public Builder onShowHideViewListener(OnShowHideViewListener callback) {
            mCallback = callback;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
