/*
 * Two constants with fixed page indices: getPosition gives 0 for BASE and 1 for SEARCH.
 */
package adtv.ilinkedtech.com.consts;

/**
 * Order list kinds; position is the page of each in OrderListActivity's fragment navigator.
 */
public enum OrderSearchType {

    BASE(0),
    SEARCH(1);

    private int position;

    private OrderSearchType(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
