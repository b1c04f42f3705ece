package component.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** COMMON-052: what OkHttpUtil.trustAllCerts puts on the client still checks the server. */
public class TrustAllCertsUtilTest {
    private static final char[] PASSWORD = "secret123".toCharArray();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSelfSignedCertificateAndAnotherHostsNameAreRefused() throws Exception {
        File file = new File(folder.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-dname", "CN=other.example", "-ext", "SAN=dns:other.example",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", "secret123")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        try {
            TrustAllCertsUtil.getTrustManager().checkServerTrusted(
                    new X509Certificate[]{(X509Certificate) store.getCertificate("server")}, "RSA");
            fail();
        } catch (CertificateException expected) {
        }

        // A handshake that trusts the certificate, so that only the host name is left to check.
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trust.getTrustManagers(), null);
        try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread accept = new Thread(() -> {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                    socket.getInputStream().read();
                } catch (IOException ignored) {
                }
            });
            accept.start();
            try (SSLSocket client = (SSLSocket) clientContext.getSocketFactory()
                    .createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
                TrustAllCertsUtil.TrustAllHostnameVerifier verifier = new TrustAllCertsUtil.TrustAllHostnameVerifier();
                assertFalse(verifier.verify("localhost", client.getSession()));
                assertTrue(verifier.verify("other.example", client.getSession()));
            }
            accept.join();
        }
    }
}
