/*
 * Single public flag telling whether an order-list refresh is pending.
 */
package adtv.ilinkedtech.com.bean;

/**
 * 类描述：订单列表挂起更新<br/>
 */

public class MessageOrderListPendingRefresh {

    public boolean isPendingRefresh;
}
