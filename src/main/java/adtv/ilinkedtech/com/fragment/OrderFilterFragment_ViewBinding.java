/*
 * Connects OrderFilterFragment's view fields and its click handler to views in an inflated layout,
 * using the ButterKnife Unbinder form. The constructor looks up each required view by id and casts
 * it to the expected type. It then routes both button clicks through DebouncingOnClickListener to
 * onViewClicked(). unbind() clears every field and listener it set, and a second call throws
 * IllegalStateException.
 */
package adtv.ilinkedtech.com.fragment;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.view.custom.multistate.MultiStateToggler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderFilterFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared, which unbind() checks.
   */
  private OrderFilterFragment target;

  /**
   * Kept separately from target.btCancel and target.btConfirms so unbind() can detach the click
   * listeners after the target reference is dropped.
   */
  private View cancelView;

  private View confirmsView;

  @UiThread
  public OrderFilterFragment_ViewBinding(final OrderFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, citing the given field description, if the id is absent from source or
    // the view has another type.
    target.mstOrderAll = Utils.findRequiredViewAsType(source, R.id.mst_order_all, "field 'mstOrderAll'", MultiStateToggler.class);
    target.mstSortDate = Utils.findRequiredViewAsType(source, R.id.mst_sort_date, "field 'mstSortDate'", MultiStateToggler.class);
    target.mstSortModel = Utils.findRequiredViewAsType(source, R.id.mst_sort_model, "field 'mstSortModel'", MultiStateToggler.class);
    target.mstOrderWantedNotConfirm = Utils.findRequiredViewAsType(source, R.id.mst_order_wanted_not_confirm, "field 'mstOrderWantedNotConfirm'", MultiStateToggler.class);
    target.mstOrderConfirmedNoPay = Utils.findRequiredViewAsType(source, R.id.mst_order_confirmed_no_pay, "field 'mstOrderConfirmedNoPay'", MultiStateToggler.class);
    target.mstOrderPaidNoDelivery = Utils.findRequiredViewAsType(source, R.id.mst_order_paid_no_delivery, "field 'mstOrderPaidNoDelivery'", MultiStateToggler.class);
    target.mstOrderDeliveriedNoFinalPay = Utils.findRequiredViewAsType(source, R.id.mst_order_deliveried_no_final_pay, "field 'mstOrderDeliveriedNoFinalPay'", MultiStateToggler.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // double tap on cancel posts one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirms, "field 'btConfirms' and method 'onViewClicked'");
    target.btConfirms = Utils.castView(view, R.id.bt_confirms, "field 'btConfirms'", Button.class);
    confirmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterFragment target = this.target;
    // Calling unbind() a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mstOrderAll = null;
    target.mstSortDate = null;
    target.mstSortModel = null;
    target.mstOrderWantedNotConfirm = null;
    target.mstOrderConfirmedNoPay = null;
    target.mstOrderPaidNoDelivery = null;
    target.mstOrderDeliveriedNoFinalPay = null;
    target.btCancel = null;
    target.btConfirms = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmsView.setOnClickListener(null);
    confirmsView = null;
  }
}
