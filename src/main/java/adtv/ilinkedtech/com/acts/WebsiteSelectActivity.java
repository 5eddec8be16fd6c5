/*
 * Lets the user pick one of three backend sites and edit each site's URL, then saves the choices
 * and sets the active API URL. On create, loadWebsites reads the stored models on an io thread
 * into websiteMap, keyed by WebsiteEnum, and fills the radios and text fields on the main thread.
 * Only after that load completes does bindUrlInputs start copying typed text back into the models.
 * Radio changes flip the models' selected flags through onRadioChecked. Confirm saves every model
 * in websiteMap, reloads them, copies the selected URL into ApiConfig.UrlHolder.url and closes the
 * screen.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.consts.WebsiteEnum;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shihao.library.XRadioGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WebsiteSelectActivity extends RxAppCompatActivity {

    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.ib_back) ImageButton ibBack;
    @BindView(R.id.rl_toolbar) RelativeLayout rlToolbar;
    @BindView(R.id.bt_confirm_website) Button btConfirm;
    @BindView(R.id.rb_pr_url) RadioButton rbPrUrl;
    @BindView(R.id.et_pr_url) EditText etPrUrl;
    @BindView(R.id.rb_de_url) RadioButton rbDeUrl;
    @BindView(R.id.et_de_url) EditText etDeUrl;
    @BindView(R.id.rb_cu_url) RadioButton rbCuUrl;
    @BindView(R.id.et_cu_url) EditText etCuUrl;
    @BindView(R.id.rg_urls) XRadioGroup rgUrls;


    private static final String TAG = WebsiteSelectActivity.class.getSimpleName();
    /**
     * Text-change streams for the three URL fields, created in onCreate but subscribed only in
     * bindUrlInputs.
     */
    Observable<TextViewTextChangeEvent> prUrlObservable;
    Observable<TextViewTextChangeEvent> deUrlObservable;
    Observable<TextViewTextChangeEvent> cuUrlObservable;

    private WebsiteManager websiteManager = WebsiteManager.getInstance();

    // save webmodels by map
    private Map<WebsiteEnum, WebsiteInfoModel> websiteMap = new HashMap<>();

    /**
     * Kept in a field so onRadioChecked and bindWebsite can detach it and then attach the same
     * instance again.
     */
    XRadioGroup.OnCheckedChangeListener radioListener = new XRadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
            onRadioChecked(checkedId);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_select);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);

        rgUrls.setOnCheckedChangeListener(radioListener);

        // Runs asynchronously, so websiteMap is filled when the stream completes, not when this
        // call returns.
        loadWebsites(savedInstanceState);


        // bindToLifecycle ends these streams with the activity's lifecycle; they stay unsubscribed
        // until bindUrlInputs runs after loading.
        prUrlObservable = RxTextView.textChangeEvents(etPrUrl).compose(this.<TextViewTextChangeEvent>bindToLifecycle());
        deUrlObservable = RxTextView.textChangeEvents(etDeUrl).compose(this.<TextViewTextChangeEvent>bindToLifecycle());
        cuUrlObservable = RxTextView.textChangeEvents(etCuUrl).compose(this.<TextViewTextChangeEvent>bindToLifecycle());

    }




    /**
     * Subscribes the three text streams so each edit writes the field's full text into the
     * matching model's url; for example, typing into the de field updates the WEB_DE entry. It
     * must run only after loadWebsites has filled websiteMap, because each doOnNext looks up the
     * map entry for its site.
     */
    private void bindUrlInputs() {

        prUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TextViewTextChangeEvent, String>() {
                    @Override
                    public String call(TextViewTextChangeEvent event) {
                        return event.text().toString();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        // Mutates the model object held in websiteMap, which is the same object
                        // the confirm step later saves.
                        websiteMap.get(WebsiteEnum.WEB_PR).setUrl(url);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        Logger.debug(TAG, "pr url update : " + url);
                    }
                })
        ;

        deUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TextViewTextChangeEvent, String>() {
                    @Override
                    public String call(TextViewTextChangeEvent event) {
                        return event.text().toString();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        websiteMap.get(WebsiteEnum.WEB_DE).setUrl(url);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        Logger.debug(TAG, "de url update : " + url);
                    }
                })
        ;
        cuUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TextViewTextChangeEvent, String>() {
                    @Override
                    public String call(TextViewTextChangeEvent event) {
                        return event.text().toString();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        websiteMap.get(WebsiteEnum.WEB_CU).setUrl(url);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        Logger.debug(TAG, "cu url update : " + url);
                    }
                })
        ;
    }



    /**
     * Keeps the three models' selected flags in step with the checked radio so exactly one is
     * true; for example, checking rb_de_url sets PR false, DE true and CU false. An id outside the
     * three radios throws IllegalArgumentException.
     */
    private void onRadioChecked(@IdRes int checkedId) {

        // 调用此次方法前,先停止radioButton的监听.调用完成后;重新启动监听
        rgUrls.setOnCheckedChangeListener(null);

        switch (checkedId) {
            case R.id.rb_cu_url:
                websiteMap.get(WebsiteEnum.WEB_PR).setIsSelected(false);
                websiteMap.get(WebsiteEnum.WEB_DE).setIsSelected(false);
                websiteMap.get(WebsiteEnum.WEB_CU).setIsSelected(true);
                break;
            case R.id.rb_de_url:
                websiteMap.get(WebsiteEnum.WEB_PR).setIsSelected(false);
                websiteMap.get(WebsiteEnum.WEB_DE).setIsSelected(true);
                websiteMap.get(WebsiteEnum.WEB_CU).setIsSelected(false);
                break;
            case R.id.rb_pr_url:
                websiteMap.get(WebsiteEnum.WEB_PR).setIsSelected(true);
                websiteMap.get(WebsiteEnum.WEB_DE).setIsSelected(false);
                websiteMap.get(WebsiteEnum.WEB_CU).setIsSelected(false);
                break;
            default:
                throw new IllegalArgumentException("radio button unknow.");
        }


        // 重新放开radiobutton 的 监听
        rgUrls.setOnCheckedChangeListener(radioListener);
    }


    /**
     * Initializes the website settings, then emits each stored model and files it in websiteMap
     * under the enum for its site, so a second model for the same site replaces the first. Each
     * model is mapped to the same websiteMap instance, so the main-thread step runs once per model
     * and rebinds all three rows each time. With three models it binds three times, and the first
     * pass sees only one entry. The subscribeOn below puts the manager calls and map writes on an
     * io thread.
     */
    private void loadWebsites(Bundle savedInstanceState) {

        Observable.just(true)

                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Runs before getWebsiteModels is read in flatMap, since both steps handle
                        // the single true item in order.
                        websiteManager.initWebsiteSetting();
                    }
                })
                .flatMap(new Func1<Boolean, Observable<WebsiteInfoModel>>() {
                    @Override
                    public Observable<WebsiteInfoModel> call(Boolean aBoolean) {
                        return Observable.from(websiteManager.getWebsiteModels());
                    }
                })
                .doOnNext(new Action1<WebsiteInfoModel>() {

                    @Override
                    public void call(WebsiteInfoModel websiteInfoModel) {

                        String modelStr = JsonUtil.toJson(websiteInfoModel, true);
                        Logger.debug(TAG, "init views from db : \n" + modelStr);

                        // 绑定数据到 datamap;
                        websiteMap.put(WebsiteEnum.getWebsiteEnum(websiteInfoModel.getSite()), websiteInfoModel);


                    }
                })
                .map(new Func1<WebsiteInfoModel, Map<WebsiteEnum, WebsiteInfoModel>>() {

                    @Override
                    public Map<WebsiteEnum, WebsiteInfoModel> call(WebsiteInfoModel websiteInfoModel) {
                        return websiteMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Map<WebsiteEnum, WebsiteInfoModel>>() {
                    @Override
                    public void call(Map<WebsiteEnum, WebsiteInfoModel> websiteEnumWebsiteInfoModelMap) {
                        // A site not yet in the map gives null here, which bindWebsite skips.
                        WebsiteInfoModel prModel = websiteMap.get(WebsiteEnum.WEB_PR);
                        bindWebsite(prModel, rbPrUrl, etPrUrl);

                        WebsiteInfoModel deModel = websiteMap.get(WebsiteEnum.WEB_DE);
                        bindWebsite(deModel, rbDeUrl, etDeUrl);

                        WebsiteInfoModel cuModel = websiteMap.get(WebsiteEnum.WEB_CU);
                        bindWebsite(cuModel, rbCuUrl, etCuUrl);

                    }
                })
                .subscribe(new Subscriber<Map<WebsiteEnum, WebsiteInfoModel>>() {
                    @Override
                    public void onCompleted() {
                        // Completion means every model is in websiteMap, so the text streams can
                        // now be bound; focus moves to the button rather than a URL field.
                        btConfirm.requestFocus();
                        // 绑定url输入监听
                        bindUrlInputs();


                    }

                    @Override
                    public void onError(Throwable e) {

                        // On error this only logs; the URL fields then stay unbound, so edits are
                        // not written to the models.
                        Logger.debug(TAG, "=====> onError init error : " + e.getMessage());

                    }

                    @Override
                    public void onNext(Map<WebsiteEnum, WebsiteInfoModel> websiteEnumWebsiteInfoModelMap) {
                        Logger.debug(TAG, "onNext : " + websiteEnumWebsiteInfoModelMap);


                    }
                });


    }

    /**
     * Shows one model in its radio and text field; a null model leaves the row unchanged, and an
     * exception from the getter is logged and treated as not selected.
     */
    private void bindWebsite(WebsiteInfoModel webModel, RadioButton radio, EditText urlEdit) {
        if (webModel == null) {
            Logger.debug(TAG, "=====> 000000 : " + webModel);
            return;
        }

        Boolean isSelected = false;
        try {
            isSelected = webModel.getIsSelected();
        } catch (Exception ex) {
            Logger.debug(TAG, "=====> e 11111 : " + ex.getMessage());
        }
        if (isSelected) {
            // Detaching the listener keeps this programmatic check from running onRadioChecked and
            // rewriting the flags that were just loaded.
            rgUrls.setOnCheckedChangeListener(null);
            radio.setChecked(true);
            rgUrls.setOnCheckedChangeListener(radioListener);
        }
        // On first load this runs before bindUrlInputs subscribes, so setting the text here does
        // not go through the edit streams.
        urlEdit.setText(webModel.getUrl());
    }


    @OnClick(R.id.bt_confirm_website)
    public void onConfirmClicked() {

        initConfirmObservable();





    }

    /**
     * Saves and applies the current choices off the main thread. After a 300 ms delay it gathers
     * every model in websiteMap into one list, saves it through websiteManager, reads the models
     * back and keeps only those flagged selected. Each selected model's URL is written to
     * ApiConfig.UrlHolder.url, so with several selected the last one wins, and with none the URL
     * is left as it was. The button is disabled for the run; success closes the activity, while
     * failure re-enables the button and stays.
     */
    private void initConfirmObservable() {


        Observable.just(true)
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Boolean, Observable<WebsiteInfoModel>>() {
                    @Override
                    public Observable<WebsiteInfoModel> call(Boolean aBoolean) {
                        Logger.debug(TAG, "initConfirmObservable 1 :");
                        return Observable.from(websiteMap.values());
                    }

                })
                .toList()
                .doOnNext(new Action1<List<WebsiteInfoModel>>() {
                    @Override
                    public void call(List<WebsiteInfoModel> websiteInfoModels) {
                        Logger.debug(TAG, "initConfirmObservable 2 :");
                        WebsiteSelectActivity.this.websiteManager.saveWebsiteModels(websiteInfoModels);
                    }
                })
                .map(new Func1<List<WebsiteInfoModel>, List<WebsiteInfoModel>>() {
                    @Override
                    public List<WebsiteInfoModel> call(List<WebsiteInfoModel> websiteInfoModels) {

                        // Replaces the incoming list with what the manager returns after saving,
                        // so the selection below is read from that.
                        websiteInfoModels = WebsiteSelectActivity.this.websiteManager.getWebsiteModels();

                        String json = JsonUtil.toJson(websiteInfoModels, true);
                        Logger.debug(TAG, "update data from data : \n" + json);

                        return websiteInfoModels;
                    }
                })
                .flatMap(new Func1<List<WebsiteInfoModel>, Observable<WebsiteInfoModel>>() {
                    @Override
                    public Observable<WebsiteInfoModel> call(List<WebsiteInfoModel> websiteInfoModels) {
                        return Observable.from(websiteInfoModels);
                    }
                })
                .filter(new Func1<WebsiteInfoModel, Boolean>() {
                    @Override
                    public Boolean call(WebsiteInfoModel model) {
                        Boolean isSelected = false;
                        try {
                            // An exception from the getter counts as not selected and drops the
                            // model.
                            isSelected = model.getIsSelected();
                        } catch (Exception e) {
                            Logger.debug(TAG, "=====> e 222222 : " + e.getMessage());
                        }
                        return isSelected;
                    }
                })
                .doOnNext(new Action1<WebsiteInfoModel>() {
                    @Override
                    public void call(WebsiteInfoModel model) {
                        // Overwritten once per selected model; onRadioChecked keeps exactly one
                        // flag true when the user picks a radio.
                        ApiConfig.UrlHolder.url = model.getUrl();
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<WebsiteInfoModel>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        btConfirm.setEnabled(false);
                    }

                    @Override
                    public void onCompleted() {
                        btConfirm.setEnabled(true);
                        // Finishing only on completion means the URL has already been set by the
                        // doOnNext above.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        btConfirm.setEnabled(true);
                        Logger.debug(TAG, "设置后台失败。: " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<WebsiteInfoModel> models) {

                    }
                })
        ;




    }



    @Override
    public void onBackPressed() {

        onBack();

    }

    @OnClick(R.id.ib_back)
    public void onBack() {
        finish();
    }
}
