package com.tellatec.passservice;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import com.tellatec.manager.AppServiceManager;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.tellatec.passservice.login.LoginServiceImpl;
import com.tellatec.passservice.login.ui.LoginActivity;
import com.tellatec.passservice.user.UserInfoServiceImpl;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.tellatec.serviceinterface.interfacc.IUserInfoService;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the router and enters the pass module's two providers again as its provider table
 * (ARouter$$Providers$$passservice) names them: tests of other parts, run earlier in the same
 * sandbox, may have put a stand-in login provider in their place.
 */
public final class PassServices {
    private PassServices() {
    }

    /**
     * The run's one backend (TestBackend): the account APIs build their URLs once, when first used.
     */
    public static Backend backend() throws Exception {
        return backend.TestBackend.start();
    }

    public static void start(Application app) throws Exception {
        backend();
        AppHolder.getInstance().app = app;
        Router.init(app);
        provide(ILoginService.class, LoginServiceImpl.class, "/pass/login_service");
        provide(IUserInfoService.class, UserInfoServiceImpl.class, "/pass/userinfo_service");
        // Tests of other parts may have put their own login provider into AppServiceManager's
        // lazy fields first (one JVM runs them all): hand it the app's providers.
        Router router = Router.getInstance();
        setLazy("loginService$delegate", router.navigation(ILoginService.class));
        setLazy("userInfoService$delegate", router.navigation(IUserInfoService.class));
    }

    private static void setLazy(String name, Object value) throws Exception {
        Field delegate = AppServiceManager.class.getDeclaredField(name);
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field cached = lazy.getClass().getDeclaredField("_value");
        cached.setAccessible(true);
        cached.set(lazy, value);
    }

    @SuppressWarnings("unchecked")
    private static void provide(Class<?> service, Class<?> impl, String path) throws Exception {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, impl, path, "pass", null, -1, Integer.MIN_VALUE);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field providers = warehouse.getDeclaredField("providersIndex");
        Field routes = warehouse.getDeclaredField("routes");
        providers.setAccessible(true);
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) providers.get(null)).put(service.getName(), meta);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, meta);
    }

    /**
     * Signs in as a user does: the login screen (/pass/login), its terms ticked, this phone's
     * password; waits until the screen closes, the backend's profile stored.
     */
    public static void signIn(Application app, String phone, String password) throws Exception {
        start(app);
        backend.TestBackend.pointRouterAt(app);
        Router.getInstance().build("/pass/login").navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((CheckBox) login.findViewById(R.id.passCheckBox)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_num_input)).setText(phone);
        login.findViewById(R.id.tvLoginModeSwitching).performClick();
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tv_login_common).performClick();
        await(login::isFinishing);
    }

    /** Runs the main looper until the condition holds (background requests finish meanwhile). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** WeChat installed, as the served SDK checks it: its package, under the signature the SDK expects. */
    public static void installWeChat(Application app) throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }
}
