package backend;

import app.core.AppHolder;
import app.router.RedDotRouteTest;
import app.router.Router;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * One backend stand-in for all the tests of a run, with the app's hosts pointed at it
 * (backend.url): the app keeps some URLs once built (AdvertisingApi), so a backend that a test
 * stopped would leave them pointing at a closed port.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {}

    public static synchronized Backend start() throws IOException {
        if (backend == null) backend = new Backend();
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        // The device's memory page size, which Robolectric's Os leaves unanswered (-1): the Zego
        // SDK's FileUtils reads its zips in pages of it.
        org.robolectric.shadows.ShadowOs.setSysconfValue(android.system.OsConstants._SC_PAGE_SIZE, 4096);
        return backend;
    }

    /** The run's one backend back to no splash ad: later starts from the splash see none. */
    public static void noSplashAd() {
        backend.answer("/config/app/splash_screen", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
    }

    /**
     * Runs the main looper until done holds, for up to 10 s (a loaded machine is slow): the
     * backend's answers reach the app on OkHttp's threads and come back to the main thread.
     */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * start(), within a test (not @BeforeClass): the app's start creates the manifest's providers,
     * utilcode's among them, which hands utilcode the Application; Robolectric creates none.
     */
    public static Backend startWithProviders() throws IOException {
        org.robolectric.Robolectric.setupContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class);
        return start();
    }

    /**
     * start(), with a signed-out login provider in ARouter's provider index (RedDotRouteTest.SignedOut)
     * in place of the account part's, which the app's requests ask for the token.
     */
    public static Backend startSignedOut() throws Exception {
        RedDotRouteTest.provide(ILoginService.class, RedDotRouteTest.SignedOut.class);
        return start();
    }

    /** startSignedOut(), with the app's holder and router on this Application, as APP sets them. */
    public static Backend startSignedOut(android.app.Application application) throws Exception {
        AppHolder.getInstance().app = application;
        Router.init(application);
        return startSignedOut();
    }

    /**
     * ARouter keeps the Application it was started with: in one test run that may be an earlier
     * test's, so it is pointed at this test's, as the app has a single one.
     */
    public static void pointRouterAt(android.app.Application app) throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }
}
