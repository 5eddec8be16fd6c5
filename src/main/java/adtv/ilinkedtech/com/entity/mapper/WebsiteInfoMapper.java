/*
 * Binds the generic JSON-based converter to WebsiteInfoEntity and WebsiteInfoModel, so stored
 * website records can be turned into models and back, one at a time or as lists.
 */
package adtv.ilinkedtech.com.entity.mapper;

import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;
import adtv.ilinkedtech.com.entity.mapper.base.BaseItemMapper;

public class WebsiteInfoMapper extends BaseItemMapper<WebsiteInfoEntity, WebsiteInfoModel> {

    @Override
    public Class<WebsiteInfoEntity> provideGenericClassT() {
        return WebsiteInfoEntity.class;
    }

    @Override
    public Class<WebsiteInfoModel> provideGenericClassR() {
        return WebsiteInfoModel.class;
    }
}
