/*
 * Shows the login screen, sends the trimmed username and password as a form post to the current
 * site's security endpoint, and handles the reply on a background thread. The reply is parsed into
 * a LoginInfoBean, rejected unless its status is "Success", then saved along with the credentials
 * and its token. How the screen then ends depends on startReason, which comes from the intent or
 * the saved state. A NEW start uploads the push registration id and opens the order list. A
 * TOKEN_OVERDUE start just finishes, returning to the screen that sent the user here.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.base.LinkBaseActivityNew;
import adtv.ilinkedtech.com.bean.LoginInfoBean;
import adtv.ilinkedtech.com.bean.requests.DataBean;
import adtv.ilinkedtech.com.bean.requests.ObjRequestBean;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.exception.LoginFailedException;
import adtv.ilinkedtech.com.image.PreferenceHelper;
import adtv.ilinkedtech.com.jpush.JPushHelper;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.network.JsonUtils;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.util.ToastUtil;
import adtv.ilinkedtech.com.view.SwitchButton;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.SyncOnSubscribe;
import rx.schedulers.Schedulers;

public class LoginActivity extends LinkBaseActivityNew implements View.OnClickListener {

    // views
    @BindView(R.id.sw_agree)
    SwitchButton mSwAgree;
    @BindView(R.id.v_setting)
    View vSetting;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.ll_input_layout)
    LinearLayout mLlInputLayout;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    // data members
    private StartReason startReason = StartReason.NEW;

    private PreferenceHelper prefs;
    private LoginInfoBean loginInfo;

    /**
     * 保存账号名、密码
     */
    String username;
    String password;


    /**
     * Read again in initData, onStart and login, so the base URL is re-read whenever the screen
     * returns to the foreground or a login begins.
     */
    WebsiteManager websiteManager = WebsiteManager.getInstance();


    /**
     * Builds the intent for re-login after a token expiry; with TOKEN_OVERDUE a successful login
     * finishes this screen instead of opening the order list.
     */
    public static Intent createTokenOverdueIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("TAG_START_FROM", StartReason.TOKEN_OVERDUE);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initState(Bundle savedInstanceState) {
        // param
        if (savedInstanceState != null) {
            startReason = (StartReason) savedInstanceState.getSerializable("TAG_START_FROM");
        } else {
            startReason = (StartReason) getIntent().getSerializableExtra("TAG_START_FROM");
        }
        if (startReason == null) {
            startReason = StartReason.NEW;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("TAG_START_FROM", startReason);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        // 设置软件状态栏颜色
        StatusBarUtil.setColorNoTranslucent(LoginActivity.this, Color.TRANSPARENT);

        websiteManager.initWebsiteSetting();

        // 在首页初始化云推送功能
        initJPush();

        TextView tvVersion = findViewById(R.id.tv_version);

        // get package info
        String versionName = "1.0";
        try {
            versionName = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            tvVersion.setText(versionName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-reads the website setting each time the screen starts, for example after returning
        // from WebsiteSelectActivity.
        websiteManager.initWebsiteSetting();
    }

    /**
     * 初始化云推送通道
     */
    private void initJPush() {
        JPushHelper.init(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mBtnLogin.setOnClickListener(this);
        initRememberPassword();
    }

    private void initRememberPassword() {
        prefs = PreferenceHelper.getInstance(this);

        // Every toggle of the switch is written straight to preferences, so the choice persists
        // even if no login follows.
        mSwAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper
                        .getInstance(LoginActivity.this)
                        .putBoolean(
                                "REMENBER_PASSWORD",
                                isChecked);
            }
        });
        // 保存了密码，则设置为选中，否则为非选中状态
        boolean isRemember = prefs.getBooleanOrDefault(
                "REMENBER_PASSWORD", true);
        mSwAgree.setChecked(isRemember);
        // get login status
        loginInfo = LoginInfoBean.getLoginInfo();
        // Prefills both fields only when remember is on and a saved login has both a user name and
        // a password; the cursor is placed after the name.
        if (isRemember && loginInfo != null	&& loginInfo.getUserName() != null && loginInfo.getPassword() != null) {
            mEtName.requestFocus();
            mEtName.setText(loginInfo.getUserName());
            mEtName.setSelection(loginInfo.getUserName().length());
            mEtPassword.setText(loginInfo.getPassword());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        username = mEtName.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();

        // The form is posted as url-encoded fields j_username, j_password and isDealer.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        Map<String, String> params = new HashMap<String, String>();
        params.put("j_username", username);
        params.put("j_password", password);
        params.put("isDealer", "2");

        // Blocks a second submit until a callback arrives; both onError and onSuccess re-enable
        // the button and hide the progress bar.
        mBtnLogin.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);

        // Refreshed just before the URL is built so the login goes to the currently selected base
        // URL.
        websiteManager.initWebsiteSetting();
        String url =
                new StringBuilder(ApiConfig.UrlHolder.url)
                        .append("/iCan/j_spring_security")
                        .toString();
        Logger.debug("TAG_LOGININFO", "url : " + url);

        ApiClient.post(url, headers, params, new DownloadCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception error, int id) {
                ToastUtil.showToast("Server error.");
                mBtnLogin.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(final String response, int id) {
                // Controls are restored before parsing, so a failed status check or a parse error
                // still leaves the button usable.
                mBtnLogin.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);

                // the response carries the login token, so it is not logged
                Logger.debug(className, "--api  respons received");

                // Emits the parsed bean once and then completes; if parsing throws, the exception
                // is routed to onError instead of escaping.
                Observable.create(new SyncOnSubscribe<Boolean, LoginInfoBean>() {

                    @Override
                    protected Boolean generateState() {
                        return true;
                    }

                    @Override
                    protected Boolean next(Boolean state, Observer<? super LoginInfoBean> observer) {
                        try {
                            LoginInfoBean loginInfo = JsonUtil.fromJson(response, LoginInfoBean.class);
                            observer.onNext(loginInfo);
                            observer.onCompleted();
                        } catch (Exception e) {
                            observer.onError(e);
                        }
                        return true;
                    }
                }).doOnNext(new Action1<LoginInfoBean>() {
                    @Override
                    public void call(LoginInfoBean loginInfo) {
                        checkStatus(loginInfo);
                    }

                    public void checkStatus(LoginInfoBean loginInfoBean) {
                        String status = loginInfoBean.getStatus();
                        if (status == null || !status.equals("Success")) {
                            throw new LoginFailedException("Login failed, login status is not success.");
                        }
                    }
                }).doOnNext(new Action1<LoginInfoBean>() {
                    @Override
                    public void call(LoginInfoBean loginInfo) {
                        saveLogin(loginInfo);
                    }

                    public void saveLogin(LoginInfoBean loginInfo) {
                        if (loginInfo != null) {
                            loginInfo.setUserName(username);
                            loginInfo.setPassword(password);
                            LoginInfoBean.saveLoginInfo(loginInfo);

                            PreferenceHelper.getInstance(LoginActivity.this).setCustomToken(loginInfo.getValue());
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A status failure gets the plain failure toast; any other error, such as
                        // a parse failure, gets the data-parse message.
                        if (e instanceof LoginFailedException) {
                            ToastUtil.showToast("登入失败。");
                        } else {
                            ToastUtil.showToast("登入失败，数据解析有误。");
                        }
                    }

                    @Override
                    public void onNext(LoginInfoBean loginInfo) {
                        handleLogin(loginInfo);
                    }

                    // Publishes the login to MainApp, then either continues to the push
                    // registration upload (NEW) or closes this screen (TOKEN_OVERDUE).
                    public void handleLogin(LoginInfoBean loginInfo) {
                        loginInfo.setUserName(username);
                        loginInfo.setPassword(password);
                        MainApp.setLoginInfo(loginInfo);
                        switch (startReason) {
                            case NEW:
                                uploadRegistrationId();
                                break;
                            case TOKEN_OVERDUE:
                                finish();
                                break;
                            default:
                                throw new RuntimeException("Login start reason error.");
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传推送功能的注册识别号，成功后进入订单列表页面
     */
    private void uploadRegistrationId() {
        String registrationId = PreferenceHelper.getInstance(LoginActivity.this).getString("registrationId");   // 从preference中读取registrationId
        if (JsonUtils.isNullOrEmpty(registrationId)) {
            // 从sdk接口中获取registrationId
            registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
            if (JsonUtils.isNullOrEmpty(registrationId)) {
                ToastUtil.showToast("推送服务尚未就绪，请稍后再登入。");
                return;
            } else {
                Log.e(className, "run:--------->registrationId： " + registrationId);
                // 保存registrationId到preference中
                PreferenceHelper.getInstance(LoginActivity.this).putString("registrationId", registrationId);
            }
        }

        DataBean dataBean = new DataBean(registrationId);
        ObjRequestBean requestBean = new ObjRequestBean(dataBean);

        // 调用接口，上传registrationId到后台
        ApiClient.postJson("/iCan/suppliers/users/saveJPushKey", null, JsonUtil.toJson(requestBean), new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception error, int id) {
                ToastUtil.showToast("Server error.");
            }

            @Override
            public void onSuccess(String response, int id) {
                // 进入订单列表页面
                Intent intent = OrderListActivity.newIntent(LoginActivity.this);
                // CLEAR_TOP together with finish() removes this screen from the back stack, so
                // Back from the order list does not return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        });
    }

    /**
     * 启动 LoginActivity 的原因枚举。
     */
    public enum StartReason {
        NEW,
        TOKEN_OVERDUE,
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the view fields are unusable before this call.
        ButterKnife.bind(this);
    }


    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    @OnLongClick(R.id.v_setting)
    public boolean onViewClicked() {
        startActivity(new Intent(this, WebsiteSelectActivity.class));

        return true;
    }


    /**
     * -1 means no Back press has been recorded yet.
     */
    private long lastBackPressedTime = -1;

    @Override
    public void onBackPressed() {
        // Exit needs two presses no more than 2000 ms apart. For example, presses at t=0 and
        // t=1500 exit, while a press at t=2500 just restarts the window and shows the prompt
        // again. On exit, a URL reset is marked pending before the activity closes.
        long nowTime = System.currentTimeMillis();
        if (lastBackPressedTime < 0) {
            lastBackPressedTime = nowTime;
            ToastUtil.showToast("请再次点击退出应用.");
        } else if ((nowTime - lastBackPressedTime) <= 2000) {
            websiteManager.markUrlResetPending();
            super.onBackPressed();
        } else {
            lastBackPressedTime = nowTime;
            ToastUtil.showToast("请再次点击退出应用.");
        }
    }
}
