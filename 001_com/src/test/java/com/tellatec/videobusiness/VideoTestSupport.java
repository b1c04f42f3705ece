package com.tellatec.videobusiness;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.tellatec.serviceinterface.interfacc.ILoginService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.core.AppHolder;
import app.router.RedDotRouteTest;
import app.router.Router;
import backend.Backend;

/** Starts the backend stand-in and the router with a signed-out login provider, as the app has them. */
public final class VideoTestSupport {
    private VideoTestSupport() {}

    @SuppressWarnings("unchecked")
    public static Backend start() throws Exception {
        Backend backend = new Backend();
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RedDotRouteTest.SignedOut.class, "/test/login", "test", null, -1, Integer.MIN_VALUE);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field providers = warehouse.getDeclaredField("providersIndex");
        Field routes = warehouse.getDeclaredField("routes");
        providers.setAccessible(true);
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) providers.get(null)).put(ILoginService.class.getName(), meta);
        ((Map<String, RouteMeta>) routes.get(null)).put(meta.getPath(), meta);
        return backend;
    }

    public static void stop(Backend backend) {
        System.clearProperty(Backend.URL_PROPERTY);
        if (backend != null) backend.stop();
    }
}
