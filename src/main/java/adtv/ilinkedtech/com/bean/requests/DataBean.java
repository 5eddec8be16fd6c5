package adtv.ilinkedtech.com.bean.requests;

/**
 * 请求实体
 */
public class DataBean {
    /**
     * jPushKey 请求的数据
     */
    public String jPushKey;

    /**
     * The key is stored as given; null is not rejected.
     */
    public DataBean(String jPushKey){
        this.jPushKey = jPushKey;
    }
}
