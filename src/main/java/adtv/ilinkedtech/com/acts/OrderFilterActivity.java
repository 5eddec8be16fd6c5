/*
 * Filter screen that only sets its layout and status bar colour; pressing back always ends it with
 * RESULT_CANCELED, so the caller never receives data from it.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.base.LinkBaseActivity;

import android.app.Activity;

import com.jaeger.library.StatusBarUtil;

/**
 * Filter activity
 */
@Deprecated
public class OrderFilterActivity extends LinkBaseActivity  {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_filter;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);

    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
