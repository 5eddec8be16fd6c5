/*
 * Connects OrderListItemViewHolderNew to its layout. The constructor looks up each annotated view
 * by id, assigns it to the holder's field, and routes debounced clicks on rl_item_view to
 * onItemClicked. unbind undoes both and may be called only once.
 */
package adtv.ilinkedtech.com.view;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderListItemViewHolderNew_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private OrderListItemViewHolderNew target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View itemClickView;

  @UiThread
  public OrderListItemViewHolderNew_ViewBinding(final OrderListItemViewHolderNew target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // with the quoted field name in the message.
    target.mIvOrderIconBg = Utils.findRequiredViewAsType(source, R.id.iv_order_icon_bg, "field 'mIvOrderIconBg'", ImageView.class);
    target.mIvOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'mIvOrderIcon'", ImageView.class);
    target.mLlLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_left_layout, "field 'mLlLeftLayout'", RelativeLayout.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mLlRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'mLlRightLayout'", LinearLayout.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderColor = Utils.findRequiredViewAsType(source, R.id.tv_order_color, "field 'mTvOrderColor'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.rl_item_view, "field 'mRlItemView' and method 'onItemClicked'");
    target.mRlItemView = Utils.castView(view, R.id.rl_item_view, "field 'mRlItemView'", RelativeLayout.class);
    itemClickView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been re-enabled, so a quick double tap calls onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemViewHolderNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind hits the exception above.
    this.target = null;

    target.mIvOrderIconBg = null;
    target.mIvOrderIcon = null;
    target.mLlLeftLayout = null;
    target.mIvOrderState = null;
    target.mTvOrderState = null;
    target.mLlRightLayout = null;
    target.mTvOrderName = null;
    target.mTvOrderId = null;
    target.mTvOrderColor = null;
    target.mRlItemView = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the holder
    // reachable.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
