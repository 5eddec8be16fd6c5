package adtv.ilinkedtech.com.bean.requests;

/**
 * 普通request 实体
 */
public class ObjRequestBean {
    /**
     * 语言 作为请求头的值
     */
    public String locale = "zh_CN";

    /**
     * 和后台约定的标识
     */
    public String flag;

    /**
     * 和后台的请求数据
     */
    public DataBean data;

    public String vehicleId;

    /**
     * Sets only data; flag and vehicleId stay null, and locale stays zh_CN.
     */
    public ObjRequestBean(DataBean data){
        this.data = data;
    }

    public ObjRequestBean(){

    }
}
