package adtv.ilinkedtech.com.bean.response;

/**
 * 普通response 实体
 */
public class ObjResponseBean {
    /**
     * status 和服务器的数据的交互状态码
     */
    public String status;

    /**
     * 返回的提示语消息
     */
    public String message;

    /**
     * 返回的data 数据
     */
    public Object data;
}
