/*
 * Fills one order row from an OrderListItemBean and forwards taps on the row. The constructor
 * binds the annotated views and stores the listener. bindOrder writes the car name, series image,
 * colour, creation time and a state icon and label, and keeps the bean so onItemClicked can pass
 * it on. A holder is reused for different rows, so bindOrder sets the state views again in every
 * branch.
 */
package adtv.ilinkedtech.com.view;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.callback.OrderListItemListener;
import adtv.ilinkedtech.com.base.BaseViewHolder;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.image.ImageLoader2;
import adtv.ilinkedtech.com.network.JsonUtils;
import adtv.ilinkedtech.com.util.ContextUtil;
import adtv.ilinkedtech.com.util.DateUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class OrderListItemViewHolderNew extends BaseViewHolder {

    @BindView(R.id.iv_order_icon_bg)
    ImageView mIvOrderIconBg;
    @BindView(R.id.iv_order_icon)
    ImageView mIvOrderIcon;
    @BindView(R.id.ll_left_layout)
    RelativeLayout mLlLeftLayout;
    @BindView(R.id.iv_order_state)
    ImageView mIvOrderState;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.ll_right_layout)
    LinearLayout mLlRightLayout;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_color)
    TextView mTvOrderColor;
    @BindView(R.id.rl_item_view)
    RelativeLayout mRlItemView;
    private OrderListItemListener itemListener;
    /**
     * Set only by bindOrder, so a click before the first bind hands null to the listener.
     */
    OrderListItemBean orderItem;


    public OrderListItemViewHolderNew(View view, OrderListItemListener listener) {
        super(view);
        // Must run before bindOrder, since it assigns the @BindView fields and hooks rl_item_view
        // to onItemClicked.
        ButterKnife.bind(this, view);
        itemListener = listener;
    }

    public void bindOrder(OrderListItemBean orderItem) {
        this.orderItem = orderItem;

        ///拼接 车名（brandName.seriesName.modelName）
        String name = JsonUtils.nullToEmpty(orderItem.brandName) + JsonUtils.nullToEmpty(orderItem.seriesName) + JsonUtils.nullToEmpty(orderItem
                .modelName);
        // Null parts become empty and the parts are joined with nothing between them: brand "A",
        // series null and model "X5" give "AX5".
        mTvOrderName.setText(name);

        // vehicleStockSingleView is dereferenced without a check, so a bean with it null throws
        // here.
        ImageLoader2.loadImage(mIvOrderIcon, orderItem.vehicleStockSingleView.getSeriesDefaultImageURL());
        mTvOrderColor.setText(JsonUtils.nullToEmpty(orderItem.bodyColorName));
        // The id text view receives the creation time as formatted by DateUtil.
        mTvOrderId.setText(DateUtil.formatTime(orderItem.createAt));
        // Unchecked orders show the pending icon. Checked orders show a status text when status is
        // non-empty, and otherwise the confirmed icon and label.
        if (!orderItem.checked) {
            mIvOrderState.setVisibility(View.VISIBLE);
            mTvOrderState.setTextColor(ContextUtil.getColor(R.color.text_color));
            mIvOrderState.setImageResource(R.drawable.confirm_no);
            mTvOrderState.setText(ContextUtil.getString(R.string.待确认));
        } else if (!JsonUtils.isNullOrEmpty(orderItem.status)) {


            // INVISIBLE hides the icon but keeps its space, so the text does not shift between
            // rows. A settled status keeps the layout's text colour.
            mIvOrderState.setVisibility(View.INVISIBLE);
            mTvOrderState.setTextColor(ContextUtil.getColor(R.color.text_color));
            // The isNullOrEmpty test above keeps a null status out of this switch, which would
            // throw on null.
            switch (orderItem.status) {
                case "DEAL_DONE":
                    mTvOrderState.setText("已成交");
                    break;
                case "DEPOSIT_PAID":
                    mTvOrderState.setText("已交定金");
                    break;
                case "REFUNDED":
                    mTvOrderState.setText("已退款");
                    break;


                // Labels match exactly and case-sensitively, so the status value must equal these
                // literals as written.
                case "REFUNING":
                    mTvOrderState.setText("申请退款");
                    break;

                // Any other non-empty status gets the same confirmed look as the final else
                // branch.
                default:

                    mIvOrderState.setVisibility(View.VISIBLE);
                    mIvOrderState.setImageResource(R.drawable.confirm);
                    mTvOrderState.setText(ContextUtil.getString(R.string.已确认));
                    mTvOrderState.setTextColor(ContextUtil.getColor(R.color.order_confirm_statue_color));

                    break;

            }

        } else {
            mIvOrderState.setVisibility(View.VISIBLE);
            mIvOrderState.setImageResource(R.drawable.confirm);
            mTvOrderState.setText(ContextUtil.getString(R.string.已确认));
            mTvOrderState.setTextColor(ContextUtil.getColor(R.color.order_confirm_statue_color));
        }

    }

    @OnClick(R.id.rl_item_view)
    public void onItemClicked() {
        // With no listener set, taps are dropped.
        if (itemListener != null) {
            itemListener.onItemSelected(orderItem);
        }
    }

    /**
     * Replaces the listener given to the constructor; passing null stops taps from being
     * forwarded.
     */
    public void setOnOrderItemListener(OrderListItemListener listener) {
        this.itemListener = listener;
    }
}
