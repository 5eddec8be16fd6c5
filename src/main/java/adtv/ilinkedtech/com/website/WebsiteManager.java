/*
 * Keeps the list of backend sites in local storage and sets ApiConfig.UrlHolder.url, the base URL
 * in use, from it. initWebsiteSetting is the entry point: it seeds defaults on first use and
 * rewrites the stored URLs once per process or after markUrlResetPending. Entities go through
 * WebsiteInfoRepository, and WebsiteInfoMapper converts them to and from models for callers.
 */
package adtv.ilinkedtech.com.website;

import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.consts.WebsiteEnum;
import adtv.ilinkedtech.com.database.website.WebsiteInfoRepository;
import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;
import adtv.ilinkedtech.com.entity.mapper.WebsiteInfoMapper;
import adtv.ilinkedtech.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 網址線路設置管理
 */
public class WebsiteManager {

    private static final String logTag = WebsiteManager.class.getSimpleName();
    /**
     * Static and true at start, so the first initWebsiteSetting in each process rewrites the
     * stored URLs and then clears it.
     */
    private static boolean urlResetPending = true;
    private static WebsiteManager instance;
    private WebsiteInfoMapper websiteMapper = new WebsiteInfoMapper();
    private WebsiteInfoRepository localStore = new WebsiteInfoRepository();

    private WebsiteManager() {
    }

    public void markUrlResetPending() {
        urlResetPending = true;
    }

    public static synchronized WebsiteManager getInstance() {
        if (null == instance) {
            instance = new WebsiteManager();
        }

        return instance;
    }

    public void initWebsiteSetting() {

        // Read before any rewrite below, so the URL applied at the end of the else branch is the
        // value stored before this call.
        WebsiteInfoEntity websiteEntity = localStore.getActiveWebsite();
        List<WebsiteInfoEntity> websites = new ArrayList<>();

        // With no active site stored, everything is wiped and three sites are seeded; only the
        // production one is active, and it becomes the current URL.
        if (null == websiteEntity) {
            clearWebsites();

            ApiConfig.UrlHolder.url = "https://www.store.example";

            WebsiteInfoEntity prdWebsite = new WebsiteInfoEntity(WebsiteEnum.WEB_PR.getSite(), "https://www.store.example", true);
            websites.add(prdWebsite);
            websites.add(new WebsiteInfoEntity(WebsiteEnum.WEB_DE.getSite(), "https://test.backend.example:444", false));
            websites.add(new WebsiteInfoEntity(WebsiteEnum.WEB_CU.getSite(), "https://test.backend.example", false));

            saveWebsiteEntities(websites);

            ApiConfig.UrlHolder.url = prdWebsite.getUrl();
            Logger.debug(logTag, "initWebsiteSetting : 111 " + ApiConfig.UrlHolder.url);
        } else {
            // Only the primary and secondary entries are rewritten; a missing one is skipped, and
            // the list is saved even if it ends up empty.
            if (urlResetPending) {
                WebsiteInfoEntity primary = getPrimaryWebsite();
                if (primary != null) {
                    primary.setUrl("https://www.store.example");
                    websites.add(primary);
                }
                WebsiteInfoEntity second = getSecondaryWebsite();
                if (second != null) {
                    second.setUrl("https://test.backend.example:444");
                    websites.add(second);
                }
                saveWebsiteEntities(websites);
                urlResetPending = false;
            }
            ApiConfig.UrlHolder.url = websiteEntity.getUrl();
            Logger.debug(logTag, "initWebsiteSetting : 222 " + ApiConfig.UrlHolder.url);
        }
    }

    /**
     * 獲取主要網址
     */
    public WebsiteInfoEntity getPrimaryWebsite() {
        return localStore.getPrimaryWebsite();
    }

    /**
     * 獲取次要網址
     */
    public WebsiteInfoEntity getSecondaryWebsite() {
        return localStore.getDefaultWebsite();
    }

    /**
     * 清空所有已設置網址設定
     */
    public void clearWebsites() {
        localStore.clearAll();
    }

    /**
     * 獲取所有網址設定
     */
    public List<WebsiteInfoModel> getWebsiteModels() {

        // Entities go through the JSON round trip, so only exposed fields reach the models.
        return websiteMapper.toModelList(localStore.getAllWebsites());
    }

    public void saveWebsiteModels(List<WebsiteInfoModel> models) {

        localStore.saveWebsites(websiteMapper.toEntityList(models));
    }

    public void saveWebsiteEntities(List<WebsiteInfoEntity> entities) {
        localStore.saveWebsites(entities);
    }
}
