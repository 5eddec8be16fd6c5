/*
 * Plain holder for a stored site row, with getters and setters for all three fields; the
 * no-argument constructor leaves both strings null and isSelected false.
 */
package adtv.ilinkedtech.com.entity;

import com.google.gson.annotations.Expose;

/**
 * One stored site row (table website_info, keyed by site). WebsiteInfoMapper converts it to and
 * from WebsiteInfoModel through JSON, so the exposed field names must match the model's.
 */
public class WebsiteInfoEntity {

    @Expose
    private String site;
    @Expose
    private String url;
    /**
     * Primitive, so it is never null and defaults to false when not set.
     */
    @Expose
    private boolean isSelected;

    public WebsiteInfoEntity(String site, String url, boolean isSelected) {
        this.site = site;
        this.url = url;
        this.isSelected = isSelected;
    }

    public WebsiteInfoEntity() {
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
