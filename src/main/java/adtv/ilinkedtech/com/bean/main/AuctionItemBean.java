package adtv.ilinkedtech.com.bean.main;

/**
 * 竞价item javabean
 */

public class AuctionItemBean {

}
