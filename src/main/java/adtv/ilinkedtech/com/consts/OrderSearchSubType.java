/*
 * Has a single constant, DESC; no ascending value exists.
 */
package adtv.ilinkedtech.com.consts;

/**
 * Sort direction of an order list.
 */
public enum OrderSearchSubType {

    DESC
}
