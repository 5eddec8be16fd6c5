package adtv.ilinkedtech.com.util;

import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;

import android.view.ViewGroup;

import com.free.statuslayout.manager.b;
import com.free.statuslayout.manager.c;
import com.free.statuslayout.manager.d;

public class StatusLayoutHelper {

    /**
     * 添加无数据，加载,网络错误,服务器错误页面
     */
    public static d attachStatusLayout(ViewGroup container, int pageType, c retryClick, b onUpdateViewCallBack) {
        d configuration = d.a(MainApp.getAppContext())
                .e(pageType)
                .a(R.layout.state_loading_page)
                .c(R.layout.state_no_data_page)
                .g(R.id.v_no_data)
                .d(R.layout.state_server_error_retry_page)
                .h(R.id.v_server_error)
                .b(R.layout.state_net_error_retry_page)
                .f(R.id.v_net_error)
                .a(retryClick)
                .a(onUpdateViewCallBack)
                .a();

        container.addView(configuration.e());
        return configuration;
    }
}
