/*
 * Shows one order that arrives as a parcelable OrderListItemBean and lets the user confirm it. The
 * item is read in onCreate from the intent or saved state and rendered by showOrderDetail. The
 * confirm button posts the vehicle uid as JSON with auth headers. On success an EventBus message
 * asks the order list to refresh, the item is marked checked and re-rendered, and the view scrolls
 * to the newly shown confirmation block.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.R;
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

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 订单确认页面
 *
 */
@Deprecated
public class OrderDetailActivity extends LinkBaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_vname)
    TextView tvVname;
    @BindView(R.id.tv_vno_title)
    TextView tvVnoTitle;
    @BindView(R.id.tv_vno)
    TextView tvVno;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_tele)
    TextView tvTele;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.sl_container)
    ScrollView slContainer;

    private static final String TAG = OrderDetailActivity.class.getSimpleName();

    /**
     * Saved under "TAG_ORDER_ITEM" in onSaveInstanceState so it survives activity recreation.
     */
    private OrderListItemBean orderItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        showOrderDetail(orderItem);

        // 设置软件状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);
    }

    /**
     * The price goes through a Simplified Chinese currency formatter and then into
     * R.string.price_format. A checked item shows the confirmation layout and hides the button,
     * and an unchecked one shows the reverse, so exactly one of them is visible.
     */
    public void showOrderDetail(final OrderListItemBean orderItem) {
        tvVname.setText(orderItem.getModelName());
        tvVno.setText(orderItem.getVinNo());
        tvColor.setText(orderItem.getVehicleColor());
        tvMember.setText(orderItem.getBrandName());

        // format price
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.SIMPLIFIED_CHINESE);
        String result = nf.format(orderItem.getPrice());
        String format = getResources().getString(R.string.price_format, result);
        tvPrice.setText(format);
        Logger.debug(TAG, "format price : " + format);

        if (orderItem.isChecked()) {
            llConfirm.setVisibility(View.VISIBLE);
            btConfirm.setVisibility(View.GONE);
        } else {
            llConfirm.setVisibility(View.GONE);
            btConfirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The item is assigned before super.onCreate, so it is already set for anything that runs
        // during that call.
        if (savedInstanceState == null) {
            orderItem = getIntent().getParcelableExtra("TAG_ORDER_ITEM");
        } else {
            orderItem = savedInstanceState.getParcelable("TAG_ORDER_ITEM");
        }

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("TAG_ORDER_ITEM", orderItem);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.ib_back)
    public void onBack() {
        onBackPressed();
    }


    /**
     * The button is disabled until a callback arrives, which prevents duplicate confirmations
     * while the request is in flight; both callbacks re-enable it.
     */
    @OnClick(R.id.bt_confirm)
    public void onConfirmOrder() {
        showProgress();
        disableConfirmButton();

        OrderConfirmParamBean param = buildConfirmParam(orderItem);
        String jsonText = JsonUtil.toJson(param);
        Logger.debug(TAG, "post json : " + jsonText);

        String url = new StringBuilder(ApiConfig.UrlHolder.url)
                .append("/iCan/vehicleSales/supplier/processOrder")
                .toString();

        ApiClient.postJson(url, AuthHeaders.getAuthHeaders(), jsonText, new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception error, int id) {
                Logger.error(TAG, error.getMessage());
                ToastUtil.showToast("确认订单失败！");
                enableConfirmButton();
                hideProgress();
            }

            @Override
            public void onSuccess(String response, int id) {
                enableConfirmButton();
                hideProgress();

                // response ok
                ToastUtil.showToast("确认订单成功！");
                Logger.debug(TAG, "message " + response);

                // send message
                MessageOrderListPendingRefresh message = new MessageOrderListPendingRefresh();
                message.isPendingRefresh = true;
                EventBus.getDefault().post(message);

                // Re-rendering with checked set to true swaps the button for the confirmation
                // layout without reloading from the server.
                orderItem.setChecked(true);
                showOrderDetail(orderItem);

                // Posted to run after the layout pass, so fullScroll sees the height of the newly
                // visible llConfirm and reaches the bottom.
                llConfirm.post(new Runnable() {
                    @Override
                    public void run() {
                        slContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    /**
     * Only the vehicle uid is copied into the request; the other fields keep whatever newInstance
     * sets.
     */
    public OrderConfirmParamBean buildConfirmParam(final OrderListItemBean orderItem) {
        OrderConfirmParamBean confirmParam = OrderConfirmParamBean.newInstance();
        confirmParam.setVehicleUid(orderItem.getVehicleUid());
        return confirmParam;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void enableConfirmButton() {
        btConfirm.setEnabled(true);
    }

    public void disableConfirmButton() {
        btConfirm.setEnabled(false);
    }
}
