/*
 * Shows one order passed in as an OrderListItemBean: bindOrderDetail fills the texts, price,
 * colours, specification fields, picture banners and feature list from the order and its vehicle
 * stock view. The confirm and refuse buttons both go through processOrder, which posts a JSON body
 * to the processOrder API with the auth headers. A success posts a pending-refresh event for the
 * order lists; a failure re-enables the buttons so the user can try again. orderItem is the one
 * piece of state, written to the saved state and read back when the screen is recreated.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.base.LinkBaseActivity;
import adtv.ilinkedtech.com.bean.MessageOrderListPendingRefresh;
import adtv.ilinkedtech.com.bean.OrderConfirmParamBean;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.image.ImageLoader2;
import adtv.ilinkedtech.com.network.AuthHeaders;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.util.DateUtil;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * 订单详情页: the vehicle of one order, with confirm and refuse.
 */
public class CarDetailActivity extends LinkBaseActivity {

    private static final String LOG_TAG = CarDetailActivity.class.getSimpleName();
    /**
     * The same key names the intent extra and the saved-state entry, so onCreate finds the order
     * under it in either place.
     */
    private static final String TAG_ORDER_ITEM = "TAG_ORDER_ITEM";

    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;
    @BindView(R.id.btn_comfirm)
    Button mBtnComFirm;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout mLlBottomLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_default)
    ImageView mIvDefault;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_series)
    TextView mTvSeries;
    @BindView(R.id.tv_model_name)
    TextView mTvModelName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.iv_bodyColor)
    ImageView mIvBodyColor;
    @BindView(R.id.tv_outside_corlor_name)
    TextView mTvOutsideCorlorName;
    @BindView(R.id.iv_interiorColor)
    ImageView mIvInteriorColor;
    @BindView(R.id.tv_inside_corlor_name)
    TextView mTvInsideCorlorName;
    @BindView(R.id.tv_motor)
    TextView mTvMotor;
    @BindView(R.id.tv_fuel)
    TextView mTvFuel;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_engine)
    TextView mTvEngine;
    @BindView(R.id.tv_tanmittion)
    TextView mTvTanmittion;
    @BindView(R.id.tv_door)
    TextView mTvDoor;
    @BindView(R.id.tv_seat)
    TextView mTvSeat;
    @BindView(R.id.tv_car_stye)
    TextView mTvCarStye;
    @BindView(R.id.tv_tank_capacity)
    TextView mTvTankCapacity;
    @BindView(R.id.tv_drive)
    TextView mTvDrive;
    @BindView(R.id.tv_hub_size)
    TextView mTvHubSize;
    @BindView(R.id.tv_oil_supply)
    TextView mTvOilSupply;
    @BindView(R.id.tv_outside_holder)
    TextView mTvOutsideHolder;
    @BindView(R.id.banner_outside)
    Banner mBannerOutside;
    @BindView(R.id.tv_inside_holder)
    TextView mTvInsideHolder;
    @BindView(R.id.banner_interie)
    Banner mBannerInterie;
    @BindView(R.id.tv_configure_holder)
    TextView mTvConfigureHolder;
    @BindView(R.id.tv_configure)
    TextView mTvConfigure;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.coordina_layout)
    CoordinatorLayout mCoordinaLayout;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    /**
     * Set in onCreate and changed only by setChecked after a confirm; because it is saved, the
     * confirmed state survives recreation and bindOrderDetail then hides the buttons.
     */
    private OrderListItemBean orderItem;

    public static Intent newIntent(Context packageContext, OrderListItemBean orderItem) {
        Intent intent = new Intent(packageContext, CarDetailActivity.class);
        intent.putExtra(TAG_ORDER_ITEM, orderItem);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fresh launch reads the order from the intent, a recreation from the saved copy.
        if (savedInstanceState == null) {
            orderItem = getIntent().getParcelableExtra(TAG_ORDER_ITEM);
        } else {
            orderItem = savedInstanceState.getParcelable(TAG_ORDER_ITEM);
        }
        // super.onCreate comes after the order is read, because the base onCreate calls initData,
        // which binds orderItem.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);
        bindOrderDetail(orderItem);
    }

    public void bindOrderDetail(OrderListItemBean itemBean) {
        // Most fields come from the nested vehicle stock view; the names, creation time, price and
        // checked flag come from the order itself.
        OrderListItemBean.VehicleStockSingleViewBean stock = itemBean.getVehicleStockSingleView();

        mTvBrand.setText(itemBean.getBrandName());
        mTvSeries.setText(itemBean.getSeriesName());
        mTvModelName.setText(itemBean.getModelName());
        mTvCreateTime.setText(DateUtil.formatTime(itemBean.getCreateAt()));

        // The Simplified Chinese currency format adds the yuan sign, grouping and two decimals,
        // e.g. 123456.5 becomes "¥123,456.50", which is then placed into price_format.
        String price = NumberFormat.getCurrencyInstance(Locale.SIMPLIFIED_CHINESE).format(itemBean.getPrice());
        mTvPrice.setText(getResources().getString(R.string.price_format, price));

        mTvOutsideCorlorName.setText(stock.getBodyColorName());
        mTvInsideCorlorName.setText(stock.getInteriorColorName());

        // Tank capacity, drive, hub size and oil supply have no field in the stock view and keep
        // the layout's placeholder.
        mTvEngine.setText(stock.getEngineType());
        mTvMotor.setText(stock.getHorsePower());
        mTvFuel.setText(stock.getFuseSource());
        mTvTanmittion.setText(stock.getGearBox());
        // String.valueOf turns the counts into text; an int passed straight to setText would be
        // read as a string resource id.
        mTvDoor.setText(String.valueOf(stock.getNoOfDoors()));
        mTvSeat.setText(String.valueOf(stock.getNoOfSeat()));
        mTvCarStye.setText(stock.getCategory());
        // car_detail_size_format receives length, width and height as its three arguments, in that
        // order.
        mTvSize.setText(getResources().getString(R.string.car_detail_size_format,
                stock.getBodyLength(), stock.getBodyWidth(), stock.getBodyHeight()));

        ImageLoader2.loadImage(mIvDefault, stock.getSeriesDefaultImageURL());

        // A fresh list is built on each bind; a null list of outside pictures leaves it empty, so
        // bindBanner shows the holder text.
        ArrayList<String> outsides = new ArrayList<>();
        if (stock.getOutsideSmallImgUrl() != null) {
            outsides.addAll(stock.getOutsideSmallImgUrl());
        }
        bindBanner(mBannerOutside, mTvOutsideHolder, outsides);

        ArrayList<String> insides = new ArrayList<>();
        // The inside pictures come as one URL string; a null or empty one gives an empty list and
        // the holder.
        if (!TextUtils.isEmpty(stock.getInsideSmallImgUrl())) {
            insides.add(stock.getInsideSmallImgUrl());
        }
        bindBanner(mBannerInterie, mTvInsideHolder, insides);

        // Only the top-level keys of the feature JSON are shown; the values are ignored.
        List<String> features = new ArrayList<>();
        String featureJson = stock.getFeatureJson();
        if (!TextUtils.isEmpty(featureJson)) {
            try {
                // Only a successful parse reaches this loop, so a malformed string leaves features
                // empty; {"Sunroof":true,"GPS":1} shows as the two lines Sunroof and GPS.
                Iterator<String> iter = new JSONObject(featureJson).keys();
                while (iter.hasNext()) {
                    features.add(iter.next());
                }
            } catch (JSONException e) {
                Logger.debug(LOG_TAG, "feature json parse error : " + e.getMessage());
            }
        }
        mTvConfigure.setText(TextUtils.join("\n", features));
        // Exactly one of the feature text and its holder is visible: an empty list shows the
        // holder.
        mTvConfigure.setVisibility(features.isEmpty() ? View.GONE : View.VISIBLE);
        mTvConfigureHolder.setVisibility(features.isEmpty() ? View.VISIBLE : View.GONE);

        // A confirmed order can be neither confirmed nor refused any more.
        mLlBottomLayout.setVisibility(itemBean.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the pictures in the banner, or the holder text when there are none. A tap on a
     * picture opens the viewer with this banner's pictures at the tapped one.
     */
    private void bindBanner(Banner banner, TextView holder, final ArrayList<String> urls) {
        if (urls.isEmpty()) {
            banner.setVisibility(View.GONE);
            holder.setVisibility(View.VISIBLE);
            return;
        }
        holder.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        // Slides change every 6000 ms; the loader is called for each picture, and start begins the
        // display.
        banner.setImages(urls).setDelayTime(6000).setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, final Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // error_back is shown when a path can't load.
                Glide.with(context).load(path).apply(new RequestOptions().error(R.drawable.error_back)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // indexOf compares path with the list entries, so with a duplicated URL
                        // the viewer opens at its first copy.
                        startActivity(PictureViewActivity.newIntent(CarDetailActivity.this, urls, urls.indexOf(path)));
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banners do not cycle while the
        // screen is hidden.
        mBannerOutside.startAutoPlay();
        mBannerInterie.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerOutside.stopAutoPlay();
        mBannerInterie.stopAutoPlay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The order is saved together with a checked flag that a confirm may have set.
        outState.putParcelable(TAG_ORDER_ITEM, orderItem);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_comfirm)
    public void onConfirmOrder() {
        // A confirm sends the parameter with its default check value; only a refuse changes it.
        processOrder(buildConfirmParam(orderItem), new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e, int requestId) {
                // The buttons are re-enabled here because processOrder disabled them, so the user
                // can retry; onStart stays empty because processOrder already shows the progress
                // bar.
                Logger.error(LOG_TAG, "confirm order error : " + e.getMessage());
                ToastUtil.showToast("确认订单失败！");
                enableButtons();
                hideProgress();
            }

            @Override
            public void onSuccess(String message, int requestId) {
                hideProgress();
                ToastUtil.showToast("确认订单成功！");
                Logger.debug(LOG_TAG, "message " + message);
                // Marked checked locally; a confirmed order has no confirm or refuse any more.
                orderItem.setChecked(true);
                mLlBottomLayout.setVisibility(View.GONE);
                // After a confirm the screen stays open with the buttons gone, unlike a refuse,
                // which closes it.
                postPendingRefresh();
            }
        });
    }

    @OnClick(R.id.btn_refuse)
    public void onRefuseOrder() {
        OrderConfirmParamBean param = buildConfirmParam(orderItem);
        // A check of 0 is what makes this request a refusal instead of a confirm.
        param.setCheck(0);
        processOrder(param, new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e, int requestId) {
                Logger.error(LOG_TAG, "refuse order error : " + e.getMessage());
                ToastUtil.showToast("拒绝订单失败！");
                enableButtons();
                hideProgress();
            }

            @Override
            public void onSuccess(String message, int requestId) {
                hideProgress();
                ToastUtil.showToast("拒绝订单成功！");
                Logger.debug(LOG_TAG, "message " + message);
                // The refresh event is posted before finish, so the lists learn of the refusal as
                // this screen closes.
                postPendingRefresh();
                finish();
            }
        });
    }

    /**
     * Progress is shown and both buttons disabled before the request goes out, so the order
     * cannot be sent again while it is in flight.
     */
    private void processOrder(OrderConfirmParamBean paramBean, DownloadCallback callback) {
        showProgress();
        mBtnComFirm.setEnabled(false);
        mBtnRefuse.setEnabled(false);
        String param = JsonUtil.toJson(paramBean);
        Logger.debug(LOG_TAG, "post json : " + param);
        // The url already carries a scheme, so resolveUrl in ApiClient passes it through
        // unchanged.
        String api = ApiConfig.UrlHolder.url + "/iCan/vehicleSales/supplier/processOrder";
        ApiClient.postJson(api, AuthHeaders.getAuthHeaders(), param, callback);
    }

    /**
     * The request body carries the vehicle uid; check keeps its default unless changed.
     */
    public OrderConfirmParamBean buildConfirmParam(OrderListItemBean itemBean) {
        OrderConfirmParamBean result = OrderConfirmParamBean.newInstance();
        result.setVehicleUid(itemBean.getVehicleUid());
        return result;
    }

    private void postPendingRefresh() {
        // Posted on the default EventBus; every subscriber to MessageOrderListPendingRefresh
        // receives it with isPendingRefresh set to true.
        MessageOrderListPendingRefresh event = new MessageOrderListPendingRefresh();
        event.isPendingRefresh = true;
        EventBus.getDefault().post(event);
    }

    private void enableButtons() {
        mBtnComFirm.setEnabled(true);
        mBtnRefuse.setEnabled(true);
    }

    @Override
    public void showProgress() {
        // Overrides the base dialog with the inline bar, so the base onBackPressed also hides this
        // bar instead of a dialog.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }
}
