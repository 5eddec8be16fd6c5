/*
 * Callback that receives the order list item bean the user selected.
 */
package adtv.ilinkedtech.com.callback;

import adtv.ilinkedtech.com.bean.OrderListItemBean;

/**
 * 订单列表子选项点击监听接口
 */
public interface OrderListItemListener {

    void onItemSelected(OrderListItemBean orderListItemBean);
}
