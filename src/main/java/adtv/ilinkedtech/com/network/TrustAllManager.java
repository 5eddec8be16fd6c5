/*
 * X509 trust manager that hands every client check, server check and issuer list to the platform's
 * default trust manager. That manager is found when the instance is created. A rejected
 * certificate is rethrown unchanged even though the overriding methods declare no checked
 * exceptions.
 */
package adtv.ilinkedtech.com.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
	/**
	 * Built per instance, so a missing default manager makes construction throw
	 * IllegalStateException.
	 */
	private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

	@Override
	public void checkClientTrusted(X509Certificate[] x509Certificates,
			String s) {
		try {
			platformTrustManager.checkClientTrusted(x509Certificates, s);
		} catch (CertificateException e) {
			// Rethrows the original CertificateException itself, not a wrapper, so callers still
			// see the rejection.
			TrustAllManager.<RuntimeException>throwUnchecked(e);
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] x509Certificates,
			String s) {
		try {
			platformTrustManager.checkServerTrusted(x509Certificates, s);
		} catch (CertificateException e) {
			TrustAllManager.<RuntimeException>throwUnchecked(e);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}

	private static X509TrustManager loadPlatformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trusted certificates.
			factory.init((KeyStore) null);
			// Returns the first X509TrustManager the factory offers.
			for (TrustManager tm : factory.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// Reached only when the factory offers no X509TrustManager.
		throw new IllegalStateException("No X509TrustManager available");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
		// The cast to T is erased at runtime, so any Throwable passes through unwrapped.
		throw (T) t;
	}
}
