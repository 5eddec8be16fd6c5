/*
 * Connects a FilterItemView to its inflated layout. The constructor finds three rows, each made of
 * an image, a text and a LinearLayout container, and stores them in the target's fields. It gives
 * each container a debouncing click listener that forwards to target.onViewClicked. unbind
 * reverses this by nulling the nine fields and removing the three listeners; a second call finds
 * target null and throws.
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

public class FilterItemView_ViewBinding implements Unbinder {
  private FilterItemView target;

  /**
   * Container views are kept here so unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  private View viewItemDate;

  private View viewItemModel;

  private View viewItemUnchecked;

  @UiThread
  public FilterItemView_ViewBinding(final FilterItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivImageDate = Utils.findRequiredViewAsType(source, R.id.iv_image_date, "field 'ivImageDate'", ImageView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    // The container is looked up once as a plain View and then cast for the field. It is also kept
    // in viewItemDate because the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.ll_item_date, "field 'llItemDate' and method 'onViewClicked'");
    target.llItemDate = Utils.castView(view, R.id.ll_item_date, "field 'llItemDate'", LinearLayout.class);
    viewItemDate = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImageModel = Utils.findRequiredViewAsType(source, R.id.iv_image_model, "field 'ivImageModel'", ImageView.class);
    target.tvMessageModel = Utils.findRequiredViewAsType(source, R.id.tv_message_model, "field 'tvMessageModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_model, "field 'llItemModel' and method 'onViewClicked'");
    target.llItemModel = Utils.castView(view, R.id.ll_item_model, "field 'llItemModel'", LinearLayout.class);
    viewItemModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImageUnchecked = Utils.findRequiredViewAsType(source, R.id.iv_image_unchecked, "field 'ivImageUnchecked'", ImageView.class);
    target.tvMessageUnchecked = Utils.findRequiredViewAsType(source, R.id.tv_message_unchecked, "field 'tvMessageUnchecked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_unchecked, "field 'llItemUnchecked' and method 'onViewClicked'");
    target.llItemUnchecked = Utils.castView(view, R.id.ll_item_unchecked, "field 'llItemUnchecked'", LinearLayout.class);
    viewItemUnchecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemView target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewItemDate.setOnClickListener(null);
    viewItemDate = null;
    viewItemModel.setOnClickListener(null);
    viewItemModel = null;
    viewItemUnchecked.setOnClickListener(null);
    viewItemUnchecked = null;
  }
}
