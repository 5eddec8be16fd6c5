/*
 * Stateless bean whose factory hands back a new, separate instance on each call.
 */
package adtv.ilinkedtech.com.bean.events;

public class JPushBean{

    public JPushBean(){

    }

    public static JPushBean getInstance(){

        return new JPushBean();
    }

}
