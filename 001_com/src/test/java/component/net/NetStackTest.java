package component.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tellatec.commonservice.AppOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppHolder;
import app.http.HttpClient;
import backend.Backend;
import component.net.callback.NetWorkCallback;
import component.net.exception.NetWorkException;

/** The common config and the older component.net stack against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetStackTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        backend = new Backend();
        System.setProperty(Backend.URL_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(Backend.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void commonConfigSendsCommonParamsToTheConfiguredBackend() throws Exception {
        backend.answer("/study/user_study", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        AppOptions.CommonConfig.Companion.setMode("2");

        HttpClient.getInstance().doGet().config(AppOptions.CommonConfig.Companion.getConfig())
                .url("/study/user_study").execute();

        Backend.Received received = backend.last("/study/user_study");
        assertNotNull(received);
        assertEquals("3", received.params.get("platform"));
        assertEquals("2", received.params.get("preview_new_series"));
    }

    // A host set on the client takes the place of the URL's own.
    @Test
    public void aHostSetOnTheClientRedirectsTheRequest() throws Exception {
        backend.answer("/study/user_study", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        HttpClient.getInstance().setHost(java.net.URI.create(backend.url()).getAuthority());
        try {
            HttpClient.getInstance().doGet().url("http://api.example/study/user_study?grade=3").execute();
        } finally {
            HttpClient.getInstance().setHost(null);
        }
        assertEquals("3", backend.last("/study/user_study").params.get("grade"));
    }

    // COMMON-052: NetHelper/OkHttpUtil
    @Test
    public void legacyStackDeliversHttpFailureAsNetWorkException() {
        backend.answer("/base/report/client", 500, "{}");
        final Exception[] error = new Exception[1];

        NetHelper.getInstance().newPostRequest().addParam("kind", "net").addHeader("Authorization", "t1")
                .url(backend.url() + "/base/report/client").build()
                .execute(new NetWorkCallback<String>() {
                    @Override
                    public void onError(Exception e) {
                        error[0] = e;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(error[0] instanceof NetWorkException);
        assertEquals(500, ((NetWorkException) error[0]).getCode());
        Backend.Received received = backend.last("/base/report/client");
        assertEquals("net", received.params.get("kind"));
        assertEquals("t1", received.header("Authorization"));
    }

    // COMMON-052: a synchronous request answered with an HTTP error throws it instead of returning null
    @Test
    public void legacyStackThrowsHttpFailureOfASynchronousRequest() throws Exception {
        backend.answer("/base/report/client", 500, "{}");
        try {
            NetHelper.getInstance().newPostRequest().addParam("kind", "net")
                    .url(backend.url() + "/base/report/client").build().execute(String.class);
            fail();
        } catch (NetWorkException e) {
            assertEquals(500, e.getCode());
        }
    }
}
