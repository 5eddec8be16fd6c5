/*
 * Hostname checks that defer every decision to the platform default verifier, so results match
 * HttpsURLConnection's own behaviour.
 */
package adtv.ilinkedtech.com.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
	/**
	 * Read once when the class loads, so later changes to the default verifier are not picked up.
	 */
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return PLATFORM_VERIFIER.verify(hostname, session);
	}
}
