/*
 * Connects OrderListActivity's toolbar, search and filter views to the given root by id and routes
 * clicks on the search, close and filter buttons to onSearchOpen, onSearchClose and
 * onFilterClicked. The findRequired lookups fail straight away when a view is missing or has the
 * wrong type. unbind nulls every field, removes the three click listeners and may run only once.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.view.custom.FilterItemNewView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind to mark the bindings as cleared.
   */
  private OrderListActivity target;

  /**
   * Each of these three views is kept only so unbind can detach its click listener.
   */
  private View viewIbSearch;

  private View viewIvSearchClose;

  private View viewIbFilter;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The search button is both stored in the field and wired to onSearchOpen, with debouncing so
    // a rapid double tap runs it once.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onSearchOpen'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    viewIbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchOpen();
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The close icon calls onSearchClose, debounced in the same way.
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onSearchClose'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    viewIvSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClose();
      }
    });
    target.llSearchPart = Utils.findRequiredViewAsType(source, R.id.ll_search_part, "field 'llSearchPart'", LinearLayout.class);
    target.fivFilterView = Utils.findRequiredViewAsType(source, R.id.fiv_filter_view, "field 'fivFilterView'", FilterItemNewView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The filter button calls onFilterClicked, which switches to navigator position 2.
    view = Utils.findRequiredView(source, R.id.ib_filter, "field 'ibFilter' and method 'onFilterClicked'");
    target.ibFilter = Utils.castView(view, R.id.ib_filter, "field 'ibFilter'", ImageButton.class);
    viewIbFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
    target.llOrderFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_order_bar_container, "field 'llOrderFilterBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so its fields can still be cleared after the member is
    // set to null.
    OrderListActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ibSearch = null;
    target.rlToolbar = null;
    target.etSearch = null;
    target.ivSearchClose = null;
    target.llSearchPart = null;
    target.fivFilterView = null;
    target.flContainer = null;
    target.progressBar = null;
    target.ibFilter = null;
    target.llOrderFilterBar = null;

    // Detaching listeners stops these views from holding the activity through their click
    // handlers.
    viewIbSearch.setOnClickListener(null);
    viewIbSearch = null;
    viewIvSearchClose.setOnClickListener(null);
    viewIvSearchClose = null;
    viewIbFilter.setOnClickListener(null);
    viewIbFilter = null;
  }
}
