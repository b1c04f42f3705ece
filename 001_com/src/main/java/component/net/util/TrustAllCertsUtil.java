/*
 * Builds TLS pieces from the platform's defaults. The trust manager comes from the default
 * TrustManagerFactory, the socket factory is a TLS context over that manager, and host names are
 * checked by OkHttp's own verifier.
 */
package component.net.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * For OkHttpUtil.trustAllCerts: the system's default trust manager, the socket factory over it,
 * and a verifier that checks the host name against the server's certificate.
 */
public class TrustAllCertsUtil {
    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // Takes the first manager the factory returns and casts it to X509TrustManager.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            // Any checked failure from the factory is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            context.init(null, new TrustManager[]{getTrustManager()}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Checks the name against the certificate of the peer in the session.
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }
}
