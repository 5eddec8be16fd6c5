/*
 * Connects OrderDetailNewActivity's view fields to the views under a given root, looking each one
 * up by id, and routes clicks on the back and confirm buttons to onBack and onViewClicked. Each
 * lookup goes through the findRequired helpers, which fail straight away when a view is missing or
 * has the wrong type, so the layout must contain every id used here. unbind reverses all of this:
 * it nulls every field, detaches both listeners and may run only once.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private OrderDetailNewActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View viewIbBack;

  /**
   * Kept so unbind can remove the confirm button's click listener.
   */
  private View viewBtConfirm;

  @UiThread
  public OrderDetailNewActivity_ViewBinding(final OrderDetailNewActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // One lookup serves both the ibBack field and its click handler. The debouncing listener drops
    // a second tap that lands before the first has been handled, so onBack does not run twice.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onBack'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    // Same pattern for the confirm button, which calls onViewClicked; the debounce adds to the
    // disabling that onViewClicked does itself.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvStockIn = Utils.findRequiredViewAsType(source, R.id.tv_stockin, "field 'tvStockIn'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDecorationOutside = Utils.findRequiredViewAsType(source, R.id.tv_decoration_outside, "field 'tvDecorationOutside'", TextView.class);
    target.tvDecorationInside = Utils.findRequiredViewAsType(source, R.id.tv_decoration_inside, "field 'tvDecorationInside'", TextView.class);
    target.llConfirmYes = Utils.findRequiredViewAsType(source, R.id.ll_confirm_yes, "field 'llConfirmYes'", LinearLayout.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    target.rvFeatures = Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'rvFeatures'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target has been set to null.
    OrderDetailNewActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.banner = null;
    target.ivLogo = null;
    target.ibSearch = null;
    target.rlToolbar = null;
    target.ibBack = null;
    target.tvModelName = null;
    target.btConfirm = null;
    target.llBottom = null;
    target.tvStockIn = null;
    target.tvPrice = null;
    target.tvDecorationOutside = null;
    target.tvDecorationInside = null;
    target.llConfirmYes = null;
    target.slContainer = null;
    target.rvFeatures = null;

    // Removing the listeners drops the views' references to the activity held inside the anonymous
    // click handlers.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
