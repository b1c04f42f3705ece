/*
 * Resolves IRedDotService through AppServiceManager after Router.init, checks that it is
 * RedDotServiceImpl, then calls requestRedDot and waits for event 1048583. A Backend answers
 * /home/badges with one dot of id 7. With SignedOut as the login provider, the test expects a GET
 * to /home/badges with the common params and no request to /users/userBadges. provide writes into
 * ARouter's Warehouse maps by reflection, so any test can swap in a provider class.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import app.core.AppHolder;
import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.reddot.RedDotServiceImpl;
import com.tellatec.reddotinterface.model.RedDotInfoResponse;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.tellatec.serviceinterface.interfacc.IRedDotService;
import component.event.EventDispatcher;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own reddot route table, through AppServiceManager (jobs SHELL-043/044). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedDotRouteTest {

    /**
     * A signed-out login provider in ARouter's provider index, in place of the pass module's, whose
     * sign-in earlier test classes of the same run may have stored; the real one answers so with no
     * stored token.
     */
    public static class SignedOut implements ILoginService {
        @Override public void init(Context context) {}
        @Override public String getToken() { return ""; }
        @Override public boolean isLoggedIn() { return false; }
        @Override public void gotoLogin(Activity activity, String bindPage) {}
        @Override public void setRemoteLogin(boolean remote) {}
        @Override public boolean isInLoginFlow() { return false; }
        @Override public void setUserInfo(Object userInfo) {}
    }

    private Backend backend;

    @After
    public void tearDown() {
        // Clearing the URL property and stopping this backend keep later tests from sending
        // requests to this test's port.
        System.clearProperty(Backend.URL_PROPERTY);
        if (backend != null) backend.stop();
    }

    /** Puts impl into ARouter's provider index as the provider of service (also for other parts' tests). */
    @SuppressWarnings("unchecked")
    public static void provide(Class<?> service, Class<?> impl) throws Exception {
        // Every call uses the fixed path /test/login, so the routes map keeps only the last impl
        // provided under it. The provider index holds one entry per service name.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, impl, "/test/login", "test", null, -1, Integer.MIN_VALUE);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field providers = warehouse.getDeclaredField("providersIndex");
        Field routes = warehouse.getDeclaredField("routes");
        // providersIndex and routes are static fields, so they are read with get(null) once made
        // accessible.
        providers.setAccessible(true);
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) providers.get(null)).put(service.getName(), meta);
        ((Map<String, RouteMeta>) routes.get(null)).put(meta.getPath(), meta);
    }

    // SHELL-035, SHELL-044: AppServiceManager -> red-dot provider -> RedDotManager
    @Test
    public void redDotServiceResolvesThroughTheRouterAndLoadsTheCommonDots() throws Exception {
        backend = new Backend().answer("/home/badges",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"7\"}]}}");
        // The property is set before the service is resolved and asked, so the request that
        // follows goes to this backend.
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // AppHolder gets the Application before Router.init, the same order
        // TestBackend.startSignedOut uses.
        AppHolder.getInstance().app = app;
        Router.init(app);
        // The signed-out provider sends the request down the signed-out branch that the asserts
        // below check.
        provide(ILoginService.class, SignedOut.class);

        IRedDotService service = AppServiceManager.INSTANCE.getRedDotService();
        assertTrue(service instanceof RedDotServiceImpl);

        List<EventMessage> got = new ArrayList<>();
        EventListener2 listener = got::add;
        EventDispatcher.getInstance().register(1048583, listener);
        service.requestRedDot();
        // The loop allows up to 250 rounds of 20 ms, about 5 s. The answer arrives on another
        // thread, and the event is delivered only when the main looper is idled.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is removed right after waiting so it cannot catch later tests' events, and
        // got is checked below whether or not it filled.
        EventDispatcher.getInstance().unregister(1048583, listener);

        // Signed out: only the common dots are asked for, with the common params.
        Backend.Received common = backend.last("/home/badges");
        // A null here would mean no /home/badges request was recorded at all, for example if the
        // URL property was not read.
        assertNotNull(common);
        assertEquals("GET", common.method);
        assertEquals("1", common.params.get("preview_new_series"));
        // SHELL-027, SHELL-066: AppOptions' common params, from DeviceUtil (the APK carries no Walle channel here)
        assertEquals(app.getPackageName(), common.params.get("package_name"));
        assertEquals(android.os.Build.VERSION.RELEASE, common.params.get("sys_v"));
        assertEquals(android.os.Build.BRAND + "_" + android.os.Build.MODEL, common.params.get("dev"));
        assertEquals("online", common.params.get("from"));
        assertEquals("3", common.params.get("platform"));
        // No request to the per-user path shows that the signed-out branch skipped it.
        assertNull(backend.last("/users/userBadges"));
        assertEquals(1, got.size());
        // The event's data is the parsed response, and the one dot from the answer above must come
        // through with id "7".
        RedDotInfoResponse dots = (RedDotInfoResponse) got.get(0).getData();
        assertEquals("7", dots.getList().get(0).getId());
    }
}
