/*
 * Looks up the banner, pager and tip views in an inflated layout and assigns them to a
 * PictureViewActivity's fields, then clears those fields on unbind.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class PictureViewActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here afterwards marks the binding as spent.
     */
    private PictureViewActivity target;
    
    @UiThread 
    public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
        this.target = target;
        // Each lookup fails with its quoted field description if the id is missing or the view has
        // another type.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", Banner.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        PictureViewActivity target = this.target;
        // A second unbind call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
        target.mViewPager = null;
        target.mTvTip = null;
    }
    
}
