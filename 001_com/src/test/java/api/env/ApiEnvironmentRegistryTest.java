package api.env;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppHolder;
import app.core.SpHelper;

/** A chosen environment is saved in sp_main; this release build still talks to the online hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiEnvironmentRegistryTest {

    /** The backend an earlier test of the run pointed the app at, set aside while this one runs. */
    private String backendUrl;

    @Before
    public void setUp() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        backendUrl = System.clearProperty("backend.url");
    }

    @After
    public void tearDown() {
        if (backendUrl == null) System.clearProperty("backend.url");
        else System.setProperty("backend.url", backendUrl);
    }

    // COMMON-051: ApiEnvironmentRegistry
    @Test
    public void chosenEnvironmentIsSavedButReleaseUsesOnline() {
        new MApiEnvironment().setEnv("custom", "my.host.example");
        assertEquals("custom|my.host.example", SpHelper.getInstance("sp_main").getString("m_api_host", ""));

        MApiEnvironment reopened = new MApiEnvironment();
        assertEquals("online", reopened.getCurrentEnv());
        assertEquals("mapi.appservice.example", reopened.getCurrentHost());

        ApiEnvironmentRegistry registry = ApiEnvironmentRegistry.Companion.getShared();
        assertEquals("https://mapi.appservice.example", registry.getMApiBaseUrl());
        System.setProperty("backend.url", "http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", registry.getMApiBaseUrl());
    }
}
