/*
 * Carries the text for a search that is to be run.
 */
package adtv.ilinkedtech.com.bean;

/**
 * 目的：搜索执行消息<br/>
 */

public class MessageSearchEvent {

    public String searchText;

    public MessageSearchEvent(String searchText) {
        this.searchText = searchText;
    }
}
