/*
 * Empty interface with no members, so it can serve only as a type marker.
 */
package adtv.ilinkedtech.com.bean;

public interface IWebsiteItem {
}
