/*
 * Drives HttpClient's builder chains against a local Backend that records each request it receives
 * and answers paths with set bodies. The tests cover a POST with params and headers parsed into a
 * wrapped model, a GET where addParam lands in the headers, a 500 status raised as
 * NetWorkException, and a download written to disk with its callbacks on the main thread. A fresh
 * Backend is made before each test and stopped after it, so answers and recorded requests never
 * carry over between tests.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tellatec.archservice.data.ov.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import component.net.exception.NetWorkException;
import downloadcallback.DownloadListener;

/** HttpClient against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {
    /**
     * Plan is the data part of the wrapped reply, and BaseModel supplies the code and data fields
     * that the asserts read.
     */
    public static class Plan extends BaseModel<Plan> {
        public String name;
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void postSendsParamsAndHeadersAndParsesWrappedResponse() throws Exception {
        // The body uses the code/msg/data wrapper that parse(Plan.class) reads, so code 200 and
        // data.name "plan A" come back on the model.
        backend.answer("/study_plan/make", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"plan A\"}}");

        // The base URL and path are given separately and joined into backend.url() +
        // "/study_plan/make". Both params(map) and addParam end up as request params, while
        // addHeader goes to the headers.
        Plan plan = HttpClient.getInstance().doPost()
                .setBaseUrl(backend.url())
                .params(Collections.singletonMap("app_v", "1.0"))
                .addParam("course_id", "7")
                .addHeader("Authorization", "token-1")
                .setUrl("/study_plan/make")
                .build()
                .parse(Plan.class);

        assertEquals(200, plan.code);
        assertEquals("plan A", plan.data.name);
        // last(path) returns the latest request recorded for that path, so the asserts see what
        // the builder actually sent.
        Backend.Received got = backend.last("/study_plan/make");
        assertEquals("POST", got.method);
        assertEquals("1.0", got.params.get("app_v"));
        assertEquals("7", got.params.get("course_id"));
        assertEquals("token-1", got.header("Authorization"));
    }

    // With the query-param names (net.rentarex style) addParam adds a header, not a param.
    @Test
    public void addParamIsAHeaderOnQueryStyleRequests() throws Exception {
        // Only the recorded request is checked here, and the value returned by execute is not
        // used.
        HttpClient.getInstance().doGet()
                .addQueryParams(Collections.singletonMap("page", "2"))
                .addParam("Authorization", "token-2")
                .setUrl(backend.url() + "/study/learning_center/lasted_list")
                .build()
                .execute(Plan.class);

        Backend.Received got = backend.last("/study/learning_center/lasted_list");
        assertEquals("GET", got.method);
        assertEquals("2", got.params.get("page"));
        assertNull(got.params.get("Authorization"));
        assertEquals("token-2", got.header("Authorization"));
    }

    @Test
    public void errorStatusIsReportedAsNetWorkException() throws Exception {
        backend.answer("/config/main", 500, "{}");
        try {
            // post().url(...) takes the full URL in one call, unlike setBaseUrl/setUrl above.
            // execute must throw for the 500 before fail() is reached, and the exception carries
            // the HTTP status in code.
            HttpClient.getInstance().post().url(backend.url() + "/config/main").build().execute(Plan.class);
            fail("a 500 answer must throw");
        } catch (NetWorkException e) {
            assertEquals(500, e.code);
        }
    }

    @Test
    public void downloadSavesTheBodyAndReportsSuccessOnTheMainThread() throws Exception {
        backend.answer("/files/a.json", "{\"k\":1}");
        File dir = tmp.newFolder();
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener write a result that the test thread
        // reads afterwards.
        final boolean[] ok = {false};

        // The body is saved as saveDir/fileName, which the last assert reads back and compares
        // with the answer text.
        HttpClient.getInstance().download().url(backend.url() + "/files/a.json")
                .fileName("a.json").saveDir(dir.getAbsolutePath()).build().overwrite(true)
                .enqueue(new DownloadListener() {
                    @Override
                    public void onComplete() {
                        ok[0] = Looper.myLooper() == Looper.getMainLooper();
                    }

                    @Override
                    public void onFinish() {
                        done.countDown();
                    }
                });

        // The callbacks come back through the main looper, so it is idled (up to TestBackend's
        // limit) until onFinish counts the latch down. The next assert fails if that never
        // happened.
        TestBackend.idleUntil(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
        assertTrue(ok[0]);
        assertEquals("{\"k\":1}", new String(Files.readAllBytes(new File(dir, "a.json").toPath()), StandardCharsets.UTF_8));
    }
}
