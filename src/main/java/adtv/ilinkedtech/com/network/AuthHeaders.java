/*
 * Builds the login headers from MainApp's login info: the token value under X-CustomToken and the
 * user name under X-USERNAME. With no login info it returns null, not an empty map, so callers
 * must check for null.
 */
package adtv.ilinkedtech.com.network;

import adtv.ilinkedtech.com.MainApp;

import java.util.HashMap;
import java.util.Map;

public class AuthHeaders {
	
	public static boolean enabled;
	public static Map<String, String> getAuthHeaders() {
		Map<String, String> headers = null;
		if (MainApp.getLoginInfo() == null) {
			headers = null;
		} else {
			headers = new HashMap<String, String>();
			headers.put("X-CustomToken", MainApp.getLoginInfo().getValue());
			headers.put("X-USERNAME", MainApp.getLoginInfo().getUserName());
		}
		return headers;
	}
}
