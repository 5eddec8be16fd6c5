/*
 * Gson holder for one site's name, url and selection flag; site has no setter here.
 */
package adtv.ilinkedtech.com.bean;

import com.google.gson.annotations.Expose;

/**
 * A site as the website screen shows and edits it. WebsiteInfoMapper converts it to and from
 * WebsiteInfoEntity through JSON, so the exposed field names must match the entity's.
 */
public class WebsiteInfoModel implements IWebsiteItem {

    @Expose
    private String site;
    @Expose
    private String url;
    /**
     * Boxed, so it can be null where the entity's field is a primitive that cannot.
     */
    @Expose
    private Boolean isSelected;

    public String getSite() {
        return site;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
