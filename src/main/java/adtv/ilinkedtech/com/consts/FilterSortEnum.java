/*
 * Sort choices by date or model, descending or ascending, each holding an order number, the sort
 * code and a Chinese label that toString returns for display.
 */
package adtv.ilinkedtech.com.consts;

public enum  FilterSortEnum {

    DATE_DESC(0,"DATE_DESC", "按日期降序"),
    DATE_ASC(1,"DATE_ASC", "按日期生序"),
    MODEL_DESC(2,"MODEL_DESC", "按型号降序"),
    MODEL_ASC(3,"MODEL_ASC", "按型号生序");

    private int type;               //顺序
    private String filter;          //过滤标识
    private String filterDesc;      //过滤描述

    private FilterSortEnum(int type,String filter,String filterDesc){
        this.type = type;
        this.filter = filter;
        this.filterDesc = filterDesc;
    }

    public int getType() {
        return type;
    }

    /**
     * Like the other setters here, this changes the single shared constant for every user of it.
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
