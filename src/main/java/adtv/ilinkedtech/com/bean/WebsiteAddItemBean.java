package adtv.ilinkedtech.com.bean;

/**
 * 网站界面显示的网站列表项
 */
public class WebsiteAddItemBean implements IWebsiteItem {
}
