/*
 * Shows one order's vehicle details (model, price, exterior and interior colour, a feature grid
 * and an image banner) and lets the user confirm the order with the server. The order bean arrives
 * as a parcelable under "TAG_ORDER_ITEM", from the intent on first launch or from the saved bundle
 * after recreation, and onSaveInstanceState writes it back under the same key. bindOrderDetail
 * turns the bean into view state, and it runs again after a successful confirmation so the button
 * switches to its confirmed label. A successful confirmation also posts a
 * MessageOrderListPendingRefresh event on EventBus.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.adapter.FeatureListAdapter;
import adtv.ilinkedtech.com.base.LinkBaseActivity;
import adtv.ilinkedtech.com.bean.MessageOrderListPendingRefresh;
import adtv.ilinkedtech.com.bean.OrderConfirmParamBean;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.network.AuthHeaders;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页
 */
@Deprecated
public class OrderDetailNewActivity extends LinkBaseActivity  {

    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String LOG_TAG = OrderDetailNewActivity.class.getSimpleName();
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_model_name)
    TextView tvModelName;
    @BindView(R.id.tv_stockin)
    TextView tvStockIn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_decoration_outside)
    TextView tvDecorationOutside;
    @BindView(R.id.tv_decoration_inside)
    TextView tvDecorationInside;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_confirm_yes)
    LinearLayout llConfirmYes;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.sl_container)
    ScrollView slContainer;

    @BindView(R.id.rv_features)
    RecyclerView rvFeatures;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * The order on screen. It is read in onCreate before super.onCreate, and initData, the confirm
     * request and the success callback all dereference it, so it must be non-null by then. It is
     * changed in place by setChecked(true) after confirmation.
     */
    private OrderListItemBean orderItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_new;
    }
    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);

        // Fills the text views and feature grid before the banner is set up; this throws if
        // orderItem or its stock view is null.
        bindOrderDetail(orderItem);
        List<String> imgURLs = new ArrayList<>();

        // Banner images are the outside small images when any exist; otherwise a one-item list
        // holding the series default image, e.g. an empty list becomes [seriesDefaultImageURL].
        List<String> outsides = orderItem.getVehicleStockSingleView().getOutsideSmallImgUrl();
        if(outsides == null || outsides.size() <=0) {
            imgURLs.add(orderItem.getVehicleStockSingleView().getSeriesDefaultImageURL());
        } else {
            // Uses the bean's own list object as the banner source, not a new list.
            imgURLs = outsides;
        }
        Intent intent = getIntent();

        // Replaces orderItem with the intent's extra; the confirm request and onSaveInstanceState
        // use this replaced value.
        orderItem = intent.getParcelableExtra("TAG_ORDER_ITEM");

        // Rotates every 6000 ms. Each image is stretched to the view with FIT_XY and loaded by
        // Glide, showing error_back if loading fails; start() begins display with the list built
        // above.
        banner.setImages(imgURLs).setDelayTime(6000).setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(path).apply(new RequestOptions().error(R.drawable.error_back)).into(imageView);
            }
        }).start();

    }

    /**
     * Can be called more than once for the same activity. Colour rows it hides are never made
     * VISIBLE again here, so a row hidden once stays hidden.
     */
    public void bindOrderDetail(OrderListItemBean itemBean) {
        tvModelName.setText(itemBean.getModelName());

        // Formats as currency in the Simplified Chinese locale, e.g. 123456.5 becomes
        // "¥123,456.50", then places it into the price_format string.
        String price = NumberFormat.getCurrencyInstance(Locale.SIMPLIFIED_CHINESE).format(itemBean.getPrice());
        String priceShow = getResources().getString(R.string.price_format, price);
        tvPrice.setText(priceShow);

        // The order's own vehicle colour wins over the stock body colour; the exterior row is
        // hidden only when both are empty.
        if(!TextUtils.isEmpty(itemBean.getVehicleColor())) {
            String show = String.format(getResources().getString(R.string.order_detail_decorate_outside), itemBean.getVehicleColor());
            tvDecorationOutside.setText(show);
        } else if(!TextUtils.isEmpty(itemBean.getVehicleStockSingleView().getBodyColorName())) {
            String show = String.format(getResources().getString(R.string.order_detail_decorate_outside), itemBean.getVehicleStockSingleView().getBodyColorName());
            tvDecorationOutside.setText(show);
        } else {
            tvDecorationOutside.setVisibility(View.GONE);
        }

        // Interior colour comes only from the stock view; the row is hidden when it is empty.
        if(!TextUtils.isEmpty(itemBean.getVehicleStockSingleView().getInteriorColorName())) {
            String show = String.format(getResources().getString(R.string.order_detail_decorate_inside), itemBean.getVehicleStockSingleView().getInteriorColorName());
            tvDecorationInside.setText(show);
        } else {
            tvDecorationInside.setVisibility(View.GONE);
        }

        // The checked flag decides the button: a checked order shows the confirmed label and
        // cannot be pressed again; an unchecked one stays enabled so onViewClicked can run.
        if(itemBean.isChecked()) {
            btConfirm.setText("已确认，待订金");
            btConfirm.setEnabled(false);
        } else {
            btConfirm.setText("有意向，待确认");
            btConfirm.setEnabled(true);
        }

        // Only the top-level keys of the feature JSON object become feature names and their values
        // are ignored, e.g. {"sunroof":true,"gps":1} gives ["sunroof","gps"] in the order the
        // JSONObject key iterator returns them.
        String featureJson = itemBean.getVehicleStockSingleView().getFeatureJson();
        List<String> features = new ArrayList<>();
        //json convert to list.
        if(!TextUtils.isEmpty(featureJson)) {
            try {
                JSONObject val = new JSONObject(featureJson);
                Iterator<String> iter = val.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    features.add(key);
                }
            } catch (JSONException e) {
                // A parse failure is thrown by the JSONObject constructor before any key is read,
                // so features stays empty and the grid below gets an empty adapter.
                e.printStackTrace();
                Logger.debug(LOG_TAG, "feature json parse error : " + e.getMessage());
            }
            if(features != null) {
                // Two-column grid. When featureJson is empty this block is skipped and the
                // RecyclerView keeps whatever adapter it had.
                rvFeatures.setLayoutManager(new GridLayoutManager(this, 2));
                rvFeatures.setAdapter(new FeatureListAdapter(features));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fresh launch takes the order from the intent; a recreation takes the copy stored by
        // onSaveInstanceState.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            orderItem = intent.getParcelableExtra("TAG_ORDER_ITEM");

        } else {
            orderItem = savedInstanceState.getParcelable("TAG_ORDER_ITEM");
        }

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every view field is null until this returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play is tied to onStart and onStop, so it is paused whenever the activity is
        // stopped.
        banner.startAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back when restoring.
        outState.putParcelable("TAG_ORDER_ITEM", orderItem);
        super.onSaveInstanceState(outState);
    }



    @OnClick(R.id.ib_back)
    public void onBack() {
        onBackPressed();
    }




    /**
     * The request body carries only the order's vehicle uid.
     */
    public OrderConfirmParamBean buildConfirmParam(OrderListItemBean itemBean) {
        OrderConfirmParamBean result = OrderConfirmParamBean.newInstance();
        result.setVehicleUid(itemBean.getVehicleUid());

        return result;
    }


    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
    /**
     * Shows the progress bar and disables the button before sending, so the order cannot be
     * submitted again while the request is in flight. On error the button is re-enabled for a
     * retry; on success it stays disabled.
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        showProgress();
        disableConfirmButton();
        String param = JsonUtil.toJson(buildConfirmParam(orderItem));
        Logger.debug(LOG_TAG, "post json : " + param);
        // Endpoint is the configured base URL with the processOrder path appended.
        String api = ApiConfig.UrlHolder.url + "/iCan/vehicleSales/supplier/processOrder";
        ApiClient.postJson(api, AuthHeaders.getAuthHeaders(), param, new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e, int requestId) {
                Logger.error(LOG_TAG,e.getMessage());
                ToastUtil.showToast("确认订单失败！");
                // Re-enables the button so the user can try again after a failed request.
                enableConfirmButton();
                hideProgress();

            }

            @Override
            public void onSuccess(String message, int requestId) {
                disableConfirmButton();
                hideProgress();
                ToastUtil.showToast("确认订单成功！");
                Logger.debug(LOG_TAG, "message "+ message);
                // Marks the order confirmed and rebinds, which switches the button to its
                // disabled, confirmed label.
                orderItem.setChecked(true);
                bindOrderDetail(orderItem);
                // Posted to llBottom's message queue so the scroll runs after the rebinding has
                // been laid out, bringing the bottom of the ScrollView into view.
                llBottom.post(new Runnable() {
                    @Override
                    public void run() {
                        slContainer.fullScroll(View.FOCUS_DOWN);
                    }
                });
                MessageOrderListPendingRefresh event = new MessageOrderListPendingRefresh();
                // The flag set on this event tells EventBus subscribers that the order list needs
                // refreshing.
                event.isPendingRefresh = true;
                EventBus.getDefault().post(event);
            }

        });
    }

    private void enableConfirmButton() {
        btConfirm.setEnabled(true);
    }

    private void disableConfirmButton() {
        btConfirm.setEnabled(false);
    }
}
