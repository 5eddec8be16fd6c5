/*
 * Shows OrderListItemBean entries in a RecyclerView using item_order_list rows. Every row holder
 * is built with the same OrderListItemListener passed to the constructor. Binding hands the item
 * at each position to the holder's bindOrder.
 */
package adtv.ilinkedtech.com.adapter;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.callback.OrderListItemListener;
import adtv.ilinkedtech.com.view.OrderListItemViewHolderNew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListItemViewHolderNew> {
    private List<OrderListItemBean> items;

    private OrderListItemListener listener;

    public OrderListAdapter(List<OrderListItemBean> items, OrderListItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public OrderListItemViewHolderNew onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_order_list, viewGroup, false);
        // One listener instance is shared by every row holder this adapter creates.
        return new OrderListItemViewHolderNew(view, listener);
    }

    @Override
    public void onBindViewHolder(OrderListItemViewHolderNew viewHolder, int i) {
        OrderListItemBean item = items.get(i);
        // A null entry skips bindOrder, so a recycled holder keeps showing whatever it last bound.
        if (item != null) {
            viewHolder.bindOrder(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (items != null) ? items.size() : 0;
    }
}
