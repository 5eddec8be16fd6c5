/*
 * Carries the current search text after it changes, in one public field.
 */
package adtv.ilinkedtech.com.bean;

/**
 * 类描述：搜索文本变更<br/>
 */
public class MessageSearchTextChange {

    public String searchText;

    public MessageSearchTextChange(String searchText) {
        this.searchText = searchText;
    }
}
