/*
 * Reads and writes stored website entries through the shared greenDAO session. Lookups go either
 * by the selected flag or by the site string that a WebsiteEnum carries; the primary and default
 * helpers are fixed lookups for two enum values. Saving replaces rows with matching keys instead
 * of failing on duplicates.
 */
package adtv.ilinkedtech.com.database.website;

import adtv.ilinkedtech.com.consts.WebsiteEnum;
import adtv.ilinkedtech.com.database.DatabaseManager;
import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;
import adtv.ilinkedtech.com.greendao.dao.WebsiteInfoEntityDao;

import java.util.List;

public class WebsiteInfoRepository {

    WebsiteInfoEntityDao dao;

    public WebsiteInfoRepository() {
        // Fetches the DAO from the shared session, so building this repository also opens the
        // database on first use.
        this.dao = DatabaseManager.getInstance().getDaoSession().getWebsiteInfoEntityDao();
    }

    public void clearAll() {
        this.dao.deleteAll();
    }

    public List<WebsiteInfoEntity> getAllWebsites() {
        return this.dao.queryBuilder().build().list();
    }

    /**
     * 返回当前激活的网站模块
     */
    public WebsiteInfoEntity getActiveWebsite() {
        List<WebsiteInfoEntity> list = this.dao
                .queryBuilder()
                .where(WebsiteInfoEntityDao.Properties.isSelectedProperty.eq(true))
                .build()
                .list();
        // Only exactly one selected row counts as active; with none, or two or more selected, this
        // returns null.
        if (list != null && list.size() == 1) {
            return list.get(0);
        }
        return null;
    }

    public WebsiteInfoEntity findWebsite(WebsiteEnum webEnum) {
        String site = webEnum.getSite();
        List<WebsiteInfoEntity> list = this.dao
                .queryBuilder()
                .where(WebsiteInfoEntityDao.Properties.siteProperty.eq(site))
                .build()
                .list();
        // If several rows share the site string, the first one the query returns is used; no match
        // gives null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void saveWebsites(List<WebsiteInfoEntity> websites) {
        // One transaction covers the whole list, and rows whose key already exists are replaced.
        this.dao.insertOrReplaceInTx(websites);
    }

    /**
     * 返回 WEB_PR 对应的网站
     */
    public WebsiteInfoEntity getPrimaryWebsite() {
        return this.findWebsite(WebsiteEnum.WEB_PR);
    }

    /**
     * 返回 WEB_DE 对应的网站
     */
    public WebsiteInfoEntity getDefaultWebsite() {
        return this.findWebsite(WebsiteEnum.WEB_DE);
    }
}
