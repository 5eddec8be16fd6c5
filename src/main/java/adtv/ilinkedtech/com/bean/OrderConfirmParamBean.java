/*
 * Builds the payload for an order confirmation upload: a vehicle id, a check flag, and a nested
 * opportunity view that holds a customer view with gender and last name. Every field carries
 * Gson's @Expose, so all of them are serialized when Gson is set to exclude fields without that
 * annotation. newInstance creates the nested objects, which the plain constructor leaves null.
 */
package adtv.ilinkedtech.com.bean;

import com.google.gson.annotations.Expose;

/**
 * 订单确认上传参数
 */

public class OrderConfirmParamBean {

    /**
     * 新车id
     */
    @Expose
    private String vehicleUid;
    /**
     * Defaults to 1, so it is sent as 1 unless setCheck changes it.
     */
    @Expose
    private int check = 1;
    /**
     * gender : 3
     * lastName :
     */
    @Expose
    private OpportunityViewBean opportunityView;

    public static OrderConfirmParamBean newInstance() {
        OrderConfirmParamBean orderConfirmParamBean = new OrderConfirmParamBean();
        OpportunityViewBean opportunityViewBean = new OpportunityViewBean();
        // The customer view starts with gender "3" and a null last name.
        OpportunityViewBean.CustomerViewBean customerViewBean = new OpportunityViewBean.CustomerViewBean("3", null);
        // The view is attached before its customer view is set. This works because both objects
        // share the same reference, so the later setter is visible through orderConfirmParamBean.
        orderConfirmParamBean.setOpportunityView(opportunityViewBean);
        opportunityViewBean.setCustomerView(customerViewBean);
        return orderConfirmParamBean;
    }

    public String getVehicleUid() {
        return vehicleUid;
    }

    public void setVehicleUid(String vehicleUid) {
        this.vehicleUid = vehicleUid;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public OpportunityViewBean getOpportunityView() {
        return opportunityView;
    }

    public void setOpportunityView(OpportunityViewBean opportunityView) {
        this.opportunityView = opportunityView;
    }

    public static class OpportunityViewBean {


        /**
         * gender : 3
         * lastName :
         */
        @Expose
        private CustomerViewBean customerView;

        public CustomerViewBean getCustomerView() {
            return customerView;
        }

        public void setCustomerView(CustomerViewBean customerView) {
            this.customerView = customerView;
        }

        public static class CustomerViewBean {
            @Expose
            private String gender;
            @Expose
            private String lastName;

            /**
             * There is no no-arg constructor, so code that builds an instance must supply both
             * values up front.
             */
            public CustomerViewBean(String gender, String lastName) {
                this.gender = gender;
                this.lastName = lastName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

        }
    }
}
