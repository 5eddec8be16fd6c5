package adtv.ilinkedtech.com.greendao.dao;

import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final org.greenrobot.greendao.b.a daoConfig;

    private final WebsiteInfoEntityDao websiteInfoEntityDao;

    public DaoSession(org.greenrobot.greendao.a.a db, IdentityScopeType type,
            Map<Class<? extends a_2<?, ?>>, org.greenrobot.greendao.b.a> daoConfigMap) {
        super(db);

        // Throws NullPointerException if the map has no entry for WebsiteInfoEntityDao.class.
        daoConfig = daoConfigMap.get(WebsiteInfoEntityDao.class).a();
        // The caller's identity scope type is set on the config before the DAO is built from it.
        daoConfig.a(type);

        websiteInfoEntityDao = new WebsiteInfoEntityDao(daoConfig, this);

        a(WebsiteInfoEntity.class, websiteInfoEntityDao);
    }
    
    public WebsiteInfoEntityDao getWebsiteInfoEntityDao() {
        return websiteInfoEntityDao;
    }

}
