/*
 * Binds the holder's tvFeature field to the R.id.tv_feature view inside the source view, and
 * clears that field again on unbind, which may run only once per binding.
 */
package adtv.ilinkedtech.com.adapter;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeatureListAdapter$ViewHolderFeature_ViewBinding implements Unbinder {
  private FeatureListAdapter.ViewHolderFeature target;

  @UiThread
  public FeatureListAdapter$ViewHolderFeature_ViewBinding(FeatureListAdapter.ViewHolderFeature target, View source) {
    this.target = target;

    // Fails with an exception when the view is missing or is not a TextView, rather than leaving
    // tvFeature null.
    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tvFeature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureListAdapter.ViewHolderFeature target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeature = null;
  }
}
