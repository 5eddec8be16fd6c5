/*
 * Connects FilterItemNewView to its inflated layout. The constructor assigns the nine annotated
 * fields by id. It gives each of the three tab containers a debounced listener that passes the
 * clicked view to onViewClicked. unbind nulls the fields, removes the three listeners and fails if
 * called twice.
 */
package adtv.ilinkedtech.com.view.custom;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterItemNewView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as gone.
   */
  private FilterItemNewView target;

  /**
   * The three containers are kept so unbind can detach their listeners.
   */
  private View dateClickView;
  private View modelClickView;
  private View uncheckedClickView;

  @UiThread
  public FilterItemNewView_ViewBinding(final FilterItemNewView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from source or the view has another type.
    target.ivImageDate = Utils.findRequiredViewAsType(source, R.id.iv_image_date, "field 'ivImageDate'", ImageView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    // Each container is looked up once and used for both its field and its click handler.
    view = Utils.findRequiredView(source, R.id.ll_item_date, "field 'llItemDate' and method 'onViewClicked'");
    target.llItemDate = Utils.castView(view, R.id.ll_item_date, "field 'llItemDate'", LinearLayout.class);
    dateClickView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been re-enabled, so quick repeat taps do not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the tapped container's id.
        target.onViewClicked(p0);
      }
    });
    target.ivImageModel = Utils.findRequiredViewAsType(source, R.id.iv_image_model, "field 'ivImageModel'", ImageView.class);
    target.tvMessageModel = Utils.findRequiredViewAsType(source, R.id.tv_message_model, "field 'tvMessageModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_model, "field 'llItemModel' and method 'onViewClicked'");
    target.llItemModel = Utils.castView(view, R.id.ll_item_model, "field 'llItemModel'", LinearLayout.class);
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageUnchecked = Utils.findRequiredViewAsType(source, R.id.iv_image_unchecked, "field 'ivImageUnchecked'", ImageView.class);
    target.tvMessageUnchecked = Utils.findRequiredViewAsType(source, R.id.tv_message_unchecked, "field 'tvMessageUnchecked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_unchecked, "field 'llItemUnchecked' and method 'onViewClicked'");
    target.llItemUnchecked = Utils.castView(view, R.id.ll_item_unchecked, "field 'llItemUnchecked'", LinearLayout.class);
    uncheckedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemNewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind hits the exception above.
    this.target = null;

    target.ivImageDate = null;
    target.tvMessageDate = null;
    target.llItemDate = null;
    target.ivImageModel = null;
    target.tvMessageModel = null;
    target.llItemModel = null;
    target.ivImageUnchecked = null;
    target.tvMessageUnchecked = null;
    target.llItemUnchecked = null;

    // Removing the listeners drops their references to target.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    uncheckedClickView.setOnClickListener(null);
    uncheckedClickView = null;
  }
}
