/*
 * Request envelope that nests a DataBean beside a locale defaulting to zh_CN, a flag and a vehicle
 * id, all marked for Gson export.
 */
package adtv.ilinkedtech.com.bean.requests;

import com.google.gson.annotations.Expose;

/**
 * 普通request 实体
 */
public class ObjRequestBean {
    /**
     * 语言 作为请求头的值
     */
    @Expose
    public String locale = "zh_CN";

    /**
     * 和后台约定的标识
     */
    @Expose
    public String flag;

    /**
     * 和后台的请求数据
     */
    @Expose
    public DataBean data;

    @Expose
    public String vehicleId;

    /**
     * Leaves flag and vehicleId null until the caller sets them.
     */
    public ObjRequestBean(DataBean data){
        this.data = data;
    }

    public ObjRequestBean(){

    }
}
