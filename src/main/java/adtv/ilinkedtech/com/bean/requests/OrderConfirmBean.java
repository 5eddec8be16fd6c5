/*
 * Confirmation payload holding a check flag and a vehicle UID, plus nested opportunity and
 * customer views that carry a customer's last name and gender; unlike the request beans, no field
 * has an Expose annotation.
 */
package adtv.ilinkedtech.com.bean.requests;

/**
 * 确认 javabean
 */

public class OrderConfirmBean {

    /*flag*/
    public int check;

    /*车辆的UUID*/
    public String vehicleUid;

    /**
     * pro存放的数据
     */
    public OpportunityViewBean opportunityView;

    public static class OpportunityViewBean {
        public CustomerViewBean customerView;

        public static class CustomerViewBean {
            /*last name显示*/
            public String lastName;

            /*性别显示*/
            public String gender;
        }
    }
}
