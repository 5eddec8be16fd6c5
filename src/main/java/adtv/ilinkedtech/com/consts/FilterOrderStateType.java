/*
 * Order-status filter options, each pairing an order number, a backend filter code and a Chinese
 * label. toString returns the label, so the constants display as that text.
 */
package adtv.ilinkedtech.com.consts;

public enum  FilterOrderStateType {

    STATE_WANTED_NO_CONFIRMED(0,"WANTED_NO_CONFIRMED","有意向，待确认"),
    STATE_CONFIRMED_NO_PAY(1,"CONFIRMED_NO_PAY","已确认，待订金"),
    STATE_PAID_NO_DELIVERY(2,"PAID_NO_DELIVERY","已交订金，待发货"),
    STATE_DELIVERIED_NO_FINAL_PAY(3,"DELIVERIED_NO_FINAL_PAY","已发货，待尾款"),
    STATE_ALL(4,"ALL","全部");

    private int type;               //顺序
    private String filter;          //过滤标识
    private String filterDesc;      //过滤描述

    private FilterOrderStateType(int type, String filter, String filterDesc){
        this.type = type;
        this.filter = filter;
        this.filterDesc = filterDesc;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters change the shared enum constant itself, so the new value is seen everywhere in the
     * process from then on.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilterDesc() {
        return filterDesc;
    }

    public void setFilterDesc(String filterDesc) {
        this.filterDesc = filterDesc;
    }

    @Override
    public String toString() {
        return filterDesc;
    }
}
