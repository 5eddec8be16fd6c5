package adtv.ilinkedtech.com.bean.requests;

/**
 * 订单列表请求bean
 */
public class OrderListRequestBean {


    /**
     * 日期过滤(针对这个日期之前的数据进行处理)
     */
    public String DATE;

    /**
     * 型号过滤(按型号的升序和降序显示数据)
     */
    public String MODEL;

    /**
     * 车辆状态过滤(针对下拉列表点击后的数据进行过滤)
     */
    public int check;

    /**
     * 当前页
     */
    public int pageNumber;

    /**
     * 数据条数
     */
    public int maxResults;
}
