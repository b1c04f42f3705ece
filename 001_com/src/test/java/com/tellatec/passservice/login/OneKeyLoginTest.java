package com.tellatec.passservice.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import com.rich.oauth.core.RichAuth;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.login.ui.LoginLoadingActivity;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import component.event.EventDispatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Login through the app's login service (ACCOUNT-002..005): the loading screen starts the
 * carrier one-key login, the token goes to the backend, and the service answers logged in;
 * logging out clears it. The carrier SDK is a stand-in that is unavailable unless the test says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneKeyLoginTest {
    private Backend backend;
    private final List<EventMessage> events = new ArrayList<>();
    private final EventListener2 listener = events::add;

    @Before
    public void setUp() throws Exception {
        backend = PassServices.backend();
        PassServices.start(RuntimeEnvironment.getApplication());
        EventDispatcher.getInstance().register(5242880, listener);
        EventDispatcher.getInstance().register(5242881, listener);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().unregister(5242880, listener);
        EventDispatcher.getInstance().unregister(5242881, listener);
        RichAuth.getInstance().setAvailable(null, null);
    }

    private static boolean has(List<EventMessage> events, int code) {
        for (EventMessage e : new ArrayList<>(events)) if (e.getCode() == code) return true;
        return false;
    }

    // ACCOUNT-002, ACCOUNT-003, ACCOUNT-004, ACCOUNT-005, ACCOUNT-006, ACCOUNT-007: loading screen -> AuthUtils one-key login -> LoginManager -> login service; profile fetched, stored and cleared
    @Test
    public void carrierTokenLogsInThroughTheBackendAndLogoutClearsIt() throws Exception {
        ILoginService login = AppServiceManager.INSTANCE.getLoginService();
        assertTrue(login instanceof LoginServiceImpl);
        assertFalse(login.isLoggedIn());
        RichAuth.getInstance().setAvailable("carrier-13800000000", "1");

        LoginLoadingActivity loading = Robolectric.buildActivity(LoginLoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(loading.isFinishing());
        PassServices.await(() -> has(events, 5242880));

        Backend.Received auth = backend.last("/mobile/auth");
        assertEquals("carrier-13800000000", auth.params.get("mobile_token"));
        assertEquals("1", auth.params.get("carrier"));
        assertTrue(login.isLoggedIn());
        // The token's phone is 13800000000: its account is signed in, with a session of its own
        // (an earlier test of the run's one backend may have moved 小禾 to another phone).
        String token = login.getToken();
        assertTrue(token, token.startsWith("token-13800000000-"));
        assertEquals(backend.accounts().user("13800000000").get("username").getAsString(),
                AppServiceManager.INSTANCE.getUserInfoService().getUserName());

        login.setRemoteLogin(true);
        PassServices.await(() -> has(events, 5242881));
        assertEquals(token, backend.last("/passport/login/logout").header("Authorization"));
        assertFalse(login.isLoggedIn());
        assertEquals("", AppServiceManager.INSTANCE.getUserInfoService().getUserName());
    }

    // ACCOUNT-002, ACCOUNT-003: no carrier token, no login
    @Test
    public void withoutTheCarrierServiceTheLoadingScreenGivesUpAndNoLoginIsSent() throws Exception {
        ILoginService login = AppServiceManager.INSTANCE.getLoginService();
        int sent = backend.received().size();
        ActivityController<LoginLoadingActivity> loading = Robolectric.buildActivity(LoginLoadingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(loading.get().isFinishing());
        for (Backend.Received r : backend.received().subList(sent, backend.received().size())) {
            assertNotEquals("/mobile/auth", r.path);
        }
        assertFalse(login.isLoggedIn());
    }
}
