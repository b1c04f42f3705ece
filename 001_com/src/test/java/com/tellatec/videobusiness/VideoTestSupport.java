package com.tellatec.videobusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.tellatec.report.ReportManager;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.router.AppRouter;
import com.tellatec.serviceinterface.interfacc.ILoginService;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.core.AppHolder;
import app.report.ReportApi;
import app.router.RedDotRouteTest;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import producer.AsyncProducerClient;

/** Starts the backend stand-in and the router with a signed-out login provider, as the app has them. */
public final class VideoTestSupport {
    private VideoTestSupport() {}

    public static Backend start() throws Exception {
        Backend backend = new Backend();
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        RedDotRouteTest.provide(ILoginService.class, RedDotRouteTest.SignedOut.class);
        return backend;
    }

    /**
     * The shared backend, with the router and the progress reports set up as the app's start
     * leaves them once the privacy terms are accepted (InitManager.initSdks).
     */
    public static Backend startShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        TestBackend.pointRouterAt(app);
        Backend backend = TestBackend.startSignedOut();
        ReportManager.INSTANCE.init(ReportApi.INSTANCE.getClientReportUrl(), ReportApi.INSTANCE.getLiveReportUrl());
        return backend;
    }

    /** Starts the screen that the route resolves to, with the route's extras, as ARouter does. */
    public static <T extends Activity> ActivityController<T> open(Postcard postcard, Class<T> screen) {
        LogisticsCenter.completion(postcard);
        assertEquals(screen, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(postcard.getExtras());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens a server link as the app does (AppRouter.dispatchUrl) and starts the screen it routes to. */
    public static <T extends Activity> ActivityController<T> openLink(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        AppRouter.INSTANCE.dispatchUrl(app, link);
        return started(screen);
    }

    /** Starts the screen that the app has just asked to start, which must be screen. */
    public static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** What backend/video.json answers for path, for a test that answers otherwise and puts it back. */
    public static String storedAnswer(String path) throws java.io.IOException {
        try (java.io.InputStream in = VideoTestSupport.class.getClassLoader().getResourceAsStream("backend/video.json")) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().get(path).toString();
        }
    }

    /** The LiteAV player that VideoPlayerManager plays on: the manager keeps it in a static field, which playerOf skips. */
    public static TXVodPlayer managedPlayer() {
        try {
            java.lang.reflect.Field current = VideoPlayerManager.class.getDeclaredField("currentPlayer");
            current.setAccessible(true);
            return LicensedPlays.playerOf(current.get(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stop(Backend backend) {
        System.clearProperty(Backend.URL_PROPERTY);
        if (backend != null) backend.stop();
    }

    /**
     * Waits until the speech keys (purpose 3) have been asked for since request number asked and
     * the one-sentence recogniser has been set up with them, which it logs to CLS (after line logged
     * of the app's topic).
     */
    public static void awaitSpeechKeys(Backend backend, int asked, int logged) throws InterruptedException {
        PassServices.await(() -> AsyncProducerClient.stored("YOUR_TOPIC_ID").stream().skip(logged)
                .anyMatch(i -> String.valueOf(i.get("detail")).contains("一句话识别初始化")));
        assertTrue(backend.received().stream().skip(asked).anyMatch(
                r -> r.path.equals("/common/tencent/getSignature") && "3".equals(r.params.get("purpose"))));
    }
}
