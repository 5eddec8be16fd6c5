/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id under the
 * source view, and a missing view fails with the quoted field name. unbind nulls both fields and
 * the target, so calling it a second time throws IllegalStateException.
 */
package adtv.ilinkedtech.com.fragment;

import adtv.ilinkedtech.com.R;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListFragment_ViewBinding implements Unbinder{
    private OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'",
                RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.srl = null;
    }
}
