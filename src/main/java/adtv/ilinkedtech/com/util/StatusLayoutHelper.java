/*
 * Builds a StatusLayoutManager that wraps a content layout with loading, no-data, server-error and
 * network-error pages, and mounts it in the given container.
 */
package adtv.ilinkedtech.com.util;

import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;

import android.view.ViewGroup;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.OnShowHideViewListener;
import com.free.statuslayout.manager.StatusLayoutManager;

public class StatusLayoutHelper {

    /**
     * 添加无数据，加载,网络错误,服务器错误页面
     */
    public static StatusLayoutManager attachStatusLayout(ViewGroup container, int contentLayoutId,
            OnRetryListener retryClick, OnShowHideViewListener onUpdateViewCallBack) {
        // Uses the application context rather than the container's; each retry view id is paired
        // with its page, and retries are reported through retryClick.
        StatusLayoutManager configuration = StatusLayoutManager.newBuilder(MainApp.getAppContext())
                .contentView(contentLayoutId)
                .loadingView(R.layout.state_loading_page)
                .emptyDataView(R.layout.state_no_data_page)
                .emptyDataRetryViewId(R.id.v_no_data)
                .errorView(R.layout.state_server_error_retry_page)
                .errorRetryViewId(R.id.v_server_error)
                .netWorkErrorView(R.layout.state_net_error_retry_page)
                .netWorkErrorRetryViewId(R.id.v_net_error)
                .onRetryListener(retryClick)
                .onShowHideViewListener(onUpdateViewCallBack)
                .build();

        // The root layout is appended after the container's existing children, and callers use the
        // returned manager to switch between pages.
        container.addView(configuration.getRootLayout());
        return configuration;
    }
}
