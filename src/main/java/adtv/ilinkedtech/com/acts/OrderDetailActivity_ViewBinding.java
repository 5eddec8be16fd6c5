/*
 * Looks up OrderDetailActivity's views by id into its fields and attaches click handlers for the
 * confirm and back buttons; unbind clears the fields and detaches both handlers.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners; ib_back has no field in the activity, so
   * this is its only reference.
   */
  private View confirmButtonView;
  private View backButtonView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails during binding
    // instead of leaving a null field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvVname = Utils.findRequiredViewAsType(source, R.id.tv_vname, "field 'tvVname'", TextView.class);
    target.tvVnoTitle = Utils.findRequiredViewAsType(source, R.id.tv_vno_title, "field 'tvVnoTitle'", TextView.class);
    target.tvVno = Utils.findRequiredViewAsType(source, R.id.tv_vno, "field 'tvVno'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvTele = Utils.findRequiredViewAsType(source, R.id.tv_tele, "field 'tvTele'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    View view;
    // One lookup serves both the btConfirm field, after a cast to Button, and the click handler
    // for onConfirmOrder.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onConfirmOrder'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which adds to the button disabling done
    // inside onConfirmOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmOrder();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.slContainer = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'slContainer'", ScrollView.class);
    // Bound for its click only; the back button calls onBack, which delegates to onBackPressed.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.rlToolbar = null;
    target.tvVname = null;
    target.tvVnoTitle = null;
    target.tvVno = null;
    target.tvColor = null;
    target.tvMember = null;
    target.tvTele = null;
    target.tvPrice = null;
    target.llConfirm = null;
    target.btConfirm = null;
    target.progressBar = null;
    target.slContainer = null;

    // Detaching the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
