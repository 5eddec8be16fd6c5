/*
 * Deprecated carrier that pairs a selected order search type with a selected sub-type.
 */
package adtv.ilinkedtech.com.bean;

import adtv.ilinkedtech.com.consts.OrderSearchSubType;
import adtv.ilinkedtech.com.consts.OrderSearchType;

/**
 * 类描述：更新筛选<br/>
 */
@Deprecated
public class MessageOrderFilterUpdate {

    public OrderSearchType statusSelected;
    public OrderSearchSubType subStatusSelected;

}
