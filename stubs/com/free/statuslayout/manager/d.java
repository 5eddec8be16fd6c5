package com.free.statuslayout.manager;

// Stand-in for the unserved status-layout manager library: a root view holding the content
// layout and the loading, empty, server-error and net-error layouts, one shown at a time
// (a() loading, b() content, c() empty, d() server error). Tapping the retry view of an error
// page calls the retry listener's i(), that of the empty page its f(); every page shown or hidden
// is reported to the callback. Built with d.a(context)...a().

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class d {
    private final FrameLayout mRootView;
    private final View[] mPages;
    private final int[] mLayoutIds;
    private final View mLoadingView;
    private final View mContentView;
    private final View mEmptyView;
    private final View mServerErrorView;
    private final b mCallback;

    private d(Builder builder) {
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

        final c retryListener = builder.mRetryListener;
        if (retryListener != null) {
            setRetry(mEmptyView, builder.mEmptyRetryId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryListener.f();
                }
            });
            View.OnClickListener errorRetry = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryListener.i();
                }
            };
            setRetry(mServerErrorView, builder.mServerErrorRetryId, errorRetry);
            setRetry(netErrorView, builder.mNetErrorRetryId, errorRetry);
        }
    }

    public static Builder a(Context context) {
        return new Builder(context);
    }

    /** The root view to add to a container. */
    public View e() {
        return mRootView;
    }

    /** Shows the loading page. */
    public void a() {
        show(mLoadingView);
    }

    /** Shows the content. */
    public void b() {
        show(mContentView);
    }

    /** Shows the empty page. */
    public void c() {
        show(mEmptyView);
    }

    /** Shows the server-error page. */
    public void d() {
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
                    mCallback.a(page, mLayoutIds[i]);
                }
            } else if (page != target && page.getVisibility() != View.GONE) {
                page.setVisibility(View.GONE);
                if (mCallback != null) {
                    mCallback.b(page, mLayoutIds[i]);
                }
            }
        }
    }

    /** Collects the layouts, retry view ids and listeners; a() builds the manager. */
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
        private c mRetryListener;
        private b mCallback;

        private Builder(Context context) {
            mContext = context;
        }

        /** Content layout. */
        public Builder e(int layoutId) {
            mContentLayoutId = layoutId;
            return this;
        }

        /** Loading layout. */
        public Builder a(int layoutId) {
            mLoadingLayoutId = layoutId;
            return this;
        }

        /** Empty layout. */
        public Builder c(int layoutId) {
            mEmptyLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the empty layout. */
        public Builder g(int viewId) {
            mEmptyRetryId = viewId;
            return this;
        }

        /** Server-error layout. */
        public Builder d(int layoutId) {
            mServerErrorLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the server-error layout. */
        public Builder h(int viewId) {
            mServerErrorRetryId = viewId;
            return this;
        }

        /** Net-error layout. */
        public Builder b(int layoutId) {
            mNetErrorLayoutId = layoutId;
            return this;
        }

        /** Retry view id in the net-error layout. */
        public Builder f(int viewId) {
            mNetErrorRetryId = viewId;
            return this;
        }

        public Builder a(c retryListener) {
            mRetryListener = retryListener;
            return this;
        }

        public Builder a(b callback) {
            mCallback = callback;
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
