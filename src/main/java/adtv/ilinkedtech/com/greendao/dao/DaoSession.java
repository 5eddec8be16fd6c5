/*
 * Builds the website_info DAO for one session. It clones the config DaoMaster registered, gives
 * the clone the requested identity scope, and registers the DAO for WebsiteInfoEntity so the base
 * session's generic entity methods reach it.
 */
package adtv.ilinkedtech.com.greendao.dao;

import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig daoConfig;

    private final WebsiteInfoEntityDao websiteInfoEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps each session's identity scope apart from other sessions'.
        daoConfig = daoConfigMap.get(WebsiteInfoEntityDao.class).clone();
        daoConfig.initIdentityScope(type);

        websiteInfoEntityDao = new WebsiteInfoEntityDao(daoConfig, this);

        registerDao(WebsiteInfoEntity.class, websiteInfoEntityDao);
    }
    
    public WebsiteInfoEntityDao getWebsiteInfoEntityDao() {
        return websiteInfoEntityDao;
    }

}
