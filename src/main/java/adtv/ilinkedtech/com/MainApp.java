/*
 * Starts app-wide services when the process launches: push messaging, website settings, the API
 * environment and a shared OkHttp client used by OkHttpUtils. It keeps the application context, a
 * main-thread handler and the logged-in user in static fields, so other code can reach them
 * through static getters once onCreate has run.
 */
package adtv.ilinkedtech.com;

import adtv.ilinkedtech.com.bean.LoginInfoBean;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/// 代表整个app的生命周期. Holds application-scoped objects.
public class MainApp extends Application {
    static Context appContext;
    private static Handler mainHandler;
    final private String newline = "\n";

    public static LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfoBean loginInfo) {
        MainApp.loginInfo = loginInfo;
    }

    /**
     * Held only in memory for the life of the process; it is null until setLoginInfo is called.
     */
    private static LoginInfoBean loginInfo;
    private WebsiteManager configManager;

    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Until this runs, getAppContext returns null, so code that needs the context must not run
        // before onCreate.
        appContext = this.getBaseContext();
        // onCreate runs on the main thread, so a Handler built without a looper binds to the main
        // looper.
        mainHandler = new Handler();
        this.configManager = WebsiteManager.getInstance();
        this.configManager.initWebsiteSetting();
        ApiConfig.switchEnvironment();

        this.initHttpClient();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initHttpClient() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        // Uses OkHttp's default certificate and hostname verification.
        httpBuilder
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(ApiClient.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(ApiClient.timeoutSeconds * 2L, TimeUnit.SECONDS)
                .writeTimeout(ApiClient.timeoutSeconds * 2L, TimeUnit.SECONDS);

        // Installs this client as the one later OkHttpUtils requests go through.
        OkHttpUtils.initClient(httpBuilder.build());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
