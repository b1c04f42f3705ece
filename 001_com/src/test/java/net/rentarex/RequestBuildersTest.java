package net.rentarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.http.HttpClient;
import backend.Backend;
import backend.TestBackend;
import okhttp3.Response;

/**
 * The request builders over HttpClient's host override: a multipart upload of a Triple2 file part
 * reaches the configured host, its addParam values as headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestBuildersTest {

    // COMMON-053: net/rentarex request builders (no caller in the tree: the app's requests go through
    // app.http.HttpRequest, which takes the same Triple2 parts; see SettingsScreensTest's log upload)
    @Test
    public void multipartFilePartGoesToTheOverriddenHost() throws Exception {
        Backend backend = TestBackend.start();
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "net-41.log");
        Files.write(log.toPath(), "url = /course/list, Code: 500".getBytes());
        HttpClient client = HttpClient.getInstance();
        String host = client.getHost();
        client.setHost(new URL(backend.url()).getAuthority());
        int before = backend.received().size();
        try {
            Response response = client.getClient().newCall(new MultipartRequestBuilder()
                    .addFilePart(new Triple2<>("zip_name", "text/plain", log.getPath()))
                    .addQueryParam("scene", "help")
                    .addParam("Authorization", "token-41")
                    .setUrl("http://upload.example/base/report/client")
                    .build().getRequest()).execute();
            response.close();

            Backend.Received sent = null;
            List<Backend.Received> received = backend.received();
            for (Backend.Received r : received.subList(before, received.size())) {
                if (r.path.equals("/base/report/client")) sent = r;
            }
            assertEquals("token-41", sent.header("Authorization"));
            assertTrue(sent.body, sent.body.contains("name=\"zip_name\"; filename=\"net-41.log\"")
                    && sent.body.contains("Code: 500") && sent.body.contains("name=\"scene\""));
            // A part whose file is gone fails the build before anything is sent.
            log.delete();
            assertThrows(RuntimeException.class, () -> new MultipartRequestBuilder()
                    .addFilePart(new Triple2<>("zip_name", "text/plain", log.getPath()))
                    .setUrl("http://upload.example/base/report/client").build());
        } finally {
            client.setHost(host);
        }
    }
}
