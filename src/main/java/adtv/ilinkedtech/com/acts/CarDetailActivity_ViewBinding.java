/*
 * Connects a CarDetailActivity to the views of its layout, and later detaches it. The constructor
 * looks up each required view under the source view by resource id, casts it and stores it in a
 * field of the activity. The refuse and confirm buttons also get debounced click listeners that
 * call the activity's handlers. References to those two buttons stay in this object so that unbind
 * can remove their listeners. unbind must follow construction and may run only once, since a
 * second call throws.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is how unbind detects a
   * repeated call.
   */
  private CarDetailActivity target;

  /**
   * Kept only so unbind can clear this button's click listener after the activity's own field has
   * already been set to null.
   */
  private View refuseView;

  private View confirmView;

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    // Reused for both buttons, because each one needs the raw View for its listener and a cast
    // Button for the activity field.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse' and method 'onRefuseOrder'");
    target.mBtnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'", Button.class);
    refuseView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap should reach onRefuseOrder once rather than twice. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefuseOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComFirm' and method 'onConfirmOrder'");
    target.mBtnComFirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComFirm'", Button.class);
    confirmView = view;
    // Same pattern as the refuse button: the debounced listener routes taps to onConfirmOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmOrder();
      }
    });
    // The remaining views are bound to fields only, with no listeners. findRequiredViewAsType does
    // the lookup and the cast in one step and throws if the id is missing or the view has another
    // type.
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mTvSeries'", TextView.class);
    target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'mTvModelName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mIvBodyColor = Utils.findRequiredViewAsType(source, R.id.iv_bodyColor, "field 'mIvBodyColor'", ImageView.class);
    target.mTvOutsideCorlorName = Utils.findRequiredViewAsType(source, R.id.tv_outside_corlor_name, "field 'mTvOutsideCorlorName'", TextView.class);
    target.mIvInteriorColor = Utils.findRequiredViewAsType(source, R.id.iv_interiorColor, "field 'mIvInteriorColor'", ImageView.class);
    target.mTvInsideCorlorName = Utils.findRequiredViewAsType(source, R.id.tv_inside_corlor_name, "field 'mTvInsideCorlorName'", TextView.class);
    target.mTvMotor = Utils.findRequiredViewAsType(source, R.id.tv_motor, "field 'mTvMotor'", TextView.class);
    target.mTvFuel = Utils.findRequiredViewAsType(source, R.id.tv_fuel, "field 'mTvFuel'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvEngine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'mTvEngine'", TextView.class);
    target.mTvTanmittion = Utils.findRequiredViewAsType(source, R.id.tv_tanmittion, "field 'mTvTanmittion'", TextView.class);
    target.mTvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'mTvDoor'", TextView.class);
    target.mTvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'mTvSeat'", TextView.class);
    target.mTvCarStye = Utils.findRequiredViewAsType(source, R.id.tv_car_stye, "field 'mTvCarStye'", TextView.class);
    target.mTvTankCapacity = Utils.findRequiredViewAsType(source, R.id.tv_tank_capacity, "field 'mTvTankCapacity'", TextView.class);
    target.mTvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'mTvDrive'", TextView.class);
    target.mTvHubSize = Utils.findRequiredViewAsType(source, R.id.tv_hub_size, "field 'mTvHubSize'", TextView.class);
    target.mTvOilSupply = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply, "field 'mTvOilSupply'", TextView.class);
    target.mTvOutsideHolder = Utils.findRequiredViewAsType(source, R.id.tv_outside_holder, "field 'mTvOutsideHolder'", TextView.class);
    target.mBannerOutside = Utils.findRequiredViewAsType(source, R.id.banner_outside, "field 'mBannerOutside'", Banner.class);
    target.mTvInsideHolder = Utils.findRequiredViewAsType(source, R.id.tv_inside_holder, "field 'mTvInsideHolder'", TextView.class);
    target.mBannerInterie = Utils.findRequiredViewAsType(source, R.id.banner_interie, "field 'mBannerInterie'", Banner.class);
    target.mTvConfigureHolder = Utils.findRequiredViewAsType(source, R.id.tv_configure_holder, "field 'mTvConfigureHolder'", TextView.class);
    target.mTvConfigure = Utils.findRequiredViewAsType(source, R.id.tv_configure, "field 'mTvConfigure'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCoordinaLayout = Utils.findRequiredViewAsType(source, R.id.coordina_layout, "field 'mCoordinaLayout'", CoordinatorLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // A second unbind, or one after a failed bind cleanup, ends here. The exception stops the
    // listener removal below from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above holds even if a later step throws.
    this.target = null;

    // Drops the activity's references to the views so they can be collected together with the
    // layout. Any activity code that reads these fields afterwards gets null.
    target.mBtnRefuse = null;
    target.mBtnComFirm = null;
    target.mLlBottomLayout = null;
    target.mToolbar = null;
    target.mAppbarLayout = null;
    target.mIvDefault = null;
    target.mIvFavorite = null;
    target.mTvBrand = null;
    target.mTvSeries = null;
    target.mTvModelName = null;
    target.mTvCreateTime = null;
    target.mTvPrice = null;
    target.mPriceLayout = null;
    target.mIvBodyColor = null;
    target.mTvOutsideCorlorName = null;
    target.mIvInteriorColor = null;
    target.mTvInsideCorlorName = null;
    target.mTvMotor = null;
    target.mTvFuel = null;
    target.mTvSize = null;
    target.mTvEngine = null;
    target.mTvTanmittion = null;
    target.mTvDoor = null;
    target.mTvSeat = null;
    target.mTvCarStye = null;
    target.mTvTankCapacity = null;
    target.mTvDrive = null;
    target.mTvHubSize = null;
    target.mTvOilSupply = null;
    target.mTvOutsideHolder = null;
    target.mBannerOutside = null;
    target.mTvInsideHolder = null;
    target.mBannerInterie = null;
    target.mTvConfigureHolder = null;
    target.mTvConfigure = null;
    target.mRefreshLayout = null;
    target.mCoordinaLayout = null;
    target.mProgressBar = null;

    // Removing the listeners cuts the last link from the buttons back to the activity through the
    // captured target. Nulling the stored views then leaves this object holding nothing.
    refuseView.setOnClickListener(null);
    refuseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
