/*
 * Holds the single key that Gson writes out, through its Expose annotation, as a request payload.
 */
package adtv.ilinkedtech.com.bean.requests;

import com.google.gson.annotations.Expose;

/**
 * 请求实体
 */
public class DataBean {
    /**
     * jPushKey 请求的数据
     */
    @Expose
    public String jPushKey;

    public DataBean(String jPushKey){
        this.jPushKey = jPushKey;
    }
}
