/*
 * Environment choices, each with a two-letter site code, an order number and a Chinese
 * description. getWebsiteEnum maps a site code back to its constant, and toString returns the
 * code.
 */
package adtv.ilinkedtech.com.consts;

public enum WebsiteEnum {


    WEB_DE("DE",0,"开发环境"),
    WEB_TE("TE",1,"测试环境"),
    WEB_PR("PR",2,"生产环境"),
    WEB_CU("CU",3,"自定义环境");

    private String site;    //环境站点
    /**
     * This field is separate from the built-in ordinal(): it starts equal to declaration order,
     * but setOrdinal can change it.
     */
    private int ordinal;    //顺序
    private String desc;    //描述

    private WebsiteEnum(String site, int ordinal,String desc){
        this.site = site;
        this.ordinal = ordinal;
        this.desc = desc;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return site;
    }

    /**
     * The match is exact and case-sensitive: "PR" gives WEB_PR, while "pr", an unknown code or
     * null gives null, since equals is called on each constant's site.
     */
    public static WebsiteEnum getWebsiteEnum(String environment){

        WebsiteEnum  websiteEnum = null;

        if (WEB_PR.site.equals(environment)){
            websiteEnum = WEB_PR;
        } else  if (WEB_DE.site.equals(environment)){
            websiteEnum = WEB_DE;
        } else if (WEB_CU.site.equals(environment)){
            websiteEnum = WEB_CU;
        } else if (WEB_TE.site.equals(environment)){
            websiteEnum = WEB_TE;
        }

        return websiteEnum;
    }

}
