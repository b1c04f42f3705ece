package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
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
import com.tellatec.passservice.PassServices;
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

    private Backend backend;

    @Test
    public void redDotServiceResolvesThroughTheRouterAndLoadsTheCommonDots() throws Exception {
        backend = PassServices.backend().answer("/home/badges",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"7\"}]}}");
        // The app's own login provider, signed out (no stored token).
        PassServices.start(RuntimeEnvironment.getApplication());

        IRedDotService service = AppServiceManager.INSTANCE.getRedDotService();
        assertTrue(service instanceof RedDotServiceImpl);

        List<EventMessage> got = new ArrayList<>();
        EventListener2 listener = got::add;
        EventDispatcher.getInstance().register(1048583, listener);
        int before = backend.received().size();
        service.requestRedDot();
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventDispatcher.getInstance().unregister(1048583, listener);

        // Signed out: only the common dots are asked for, with the common params.
        Backend.Received common = backend.last("/home/badges");
        assertNotNull(common);
        assertEquals("GET", common.method);
        assertEquals("1", common.params.get("preview_new_series"));
        for (Backend.Received r : backend.received().subList(before, backend.received().size())) {
            assertNotEquals("/users/userBadges", r.path);
        }
        assertEquals(1, got.size());
        RedDotInfoResponse dots = (RedDotInfoResponse) got.get(0).getData();
        assertEquals("7", dots.getList().get(0).getId());
    }
}
