package com.tellatec.banxue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.core.SpHelper;
import app.event.EventMessage;
import app.router.Router;
import app.service.AppLifeServiceKt;
import backend.Backend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydetra.component.player.sdk.player.DnsResolverRegistry;
import com.tellatec.advertisingbusiness.ui.AdvertisingActivity;
import com.tellatec.archservice.data.ov.WarningContent;
import com.tellatec.archservice.data.ov.WarningData;
import com.tellatec.banxue.splash.SplashActivity;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.login.ui.LoginActivity;
import com.tellatec.uicomponent.dialog.TextDialog;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import component.event.EventDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import producer.AsyncProducerClient;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's page stack (SHELL-012), as InitManager registers it once the user has agreed to the
 * privacy terms: its switch between foreground and background brings back the splash ad, a
 * request's warning shows over the page on top, and an unbound device goes back to login.
 * Own sandbox: the stack manager counts started pages in a static.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.tellatec.banxue"})
public class ActivityStackManagerTest {

    private Backend backend;

    @Before
    public void startServices() throws Exception {
        backend = PassServices.backend();
        PassServices.start(RuntimeEnvironment.getApplication());
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A first start: the user agrees to the privacy terms and the splash goes on to the main screen. */
    static ActivityController<MainActivity> firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_confirm).performClick();
        idle(1000 + 500 + 100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(1000);
        return main;
    }

    /** The next page started, skipping the ones the main screen opens by itself. */
    static Intent nextStarted(Class<?> page) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(page.getName())) return i;
        }
        return null;
    }

    // SHELL-019: warm-start splash ad
    @Test
    public void backFromTheBackgroundTheSplashAdOpens() throws Exception {
        backend.answer("/config/app/splash_screen", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_open\":true,"
                + "\"splashs\":[{\"id\":\"7\",\"image\":\"" + backend.url() + "/ad.png\",\"url\":\"\","
                + "\"start_time\":0,\"end_time\":4102444800,\"seconds\":3,\"background_seconds\":-1}]}}");
        try {
            ActivityController<MainActivity> main = firstStart();
            PassServices.await(() -> !SpHelper.getSp("sp_advertising").getString("advertising_raw_json", "").isEmpty());
            nextStarted(Void.class);

            main.pause().stop();
            assertEquals(null, nextStarted(AdvertisingActivity.class));
            main.restart().resume();
            Intent ad = nextStarted(AdvertisingActivity.class);
            assertEquals(1, ad.getIntExtra("advertisingType", 0));
            main.pause().stop();
        } finally {
            TestBackend.noSplashAd();
        }
    }

    /** A request answered with the warning code (NetLaunch: event 1048630) shows its notice on the page on top. */
    // SHELL-025, SHELL-020, SHELL-054: warning code -> global warning TextDialog
    @Test
    public void aWarningFromARequestShowsOverThePageOnTop() {
        ActivityController<MainActivity> main = firstStart();
        WarningContent content = new WarningContent();
        content.setId("w1");
        content.setType(1);
        content.setTitle("账号提醒");
        content.setText("您的账号在另一台设备登录");
        content.setSureTitle("知道了");
        content.setCancelTitle("取消");
        WarningData warning = new WarningData();
        warning.setShowWarning(true);
        warning.setWarningContent(content);

        EventDispatcher.getInstance().dispatch(new EventMessage(1048630, warning));
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TextDialog && dialog.isShowing());
        assertEquals("账号提醒", ((TextView) dialog.findViewById(com.tellatec.uicomponent.R.id.dialog_normal_tv_title)).getText().toString());
        main.pause().stop();
    }

    /** The device was unbound (5242886): the pages above the main screen close and the login page opens. */
    @Test
    public void anUnboundDeviceClosesThePagesAboveTheMainScreenAndOpensLogin() {
        ActivityController<MainActivity> main = firstStart();
        nextStarted(Void.class);
        HybridWebActivity web = Robolectric.buildActivity(HybridWebActivity.class,
                new Intent().putExtra("url", "https://h5.example/page")).setup().get();

        EventDispatcher.getInstance().dispatch(new EventMessage(5242886, null));
        assertTrue(web.isFinishing());
        assertFalse(main.get().isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));
        main.pause().stop();
    }

    /**
     * The page on top (/root/lifeService, AppLifeServiceImpl over CurrentActivityTracker, which
     * InitManager registers with the stack): a web page's openPermissionSetting opens the app's
     * notification settings from it.
     */
    // SHELL-006: /root/lifeService's top page
    // COMMON-077: getLifeService/getTopActivity (app/service/AppLifeService) find the page on top
    @Test
    public void theTopPageOpensTheNotificationSettingsThatAWebPageAsksFor() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = firstStart();
        nextStarted(Void.class);
        Router.getInstance().build("/web/hybrid").withString("url", "https://h5.example/page").navigation(app);
        ActivityController<HybridWebActivity> pageController = Robolectric.buildActivity(HybridWebActivity.class, nextStarted(HybridWebActivity.class)).setup();
        HybridWebActivity page = pageController.get();
        assertEquals(page, AppLifeServiceKt.getTopActivity());

        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, "https://h5.example/page",
                "{\"handler\":\"Common\",\"action\":\"openPermissionSetting\",\"callbackFunction\":\"window.cb\","
                        + "\"callbackId\":\"1\",\"params\":{\"type\":\"notification\"}}", "", new JsPromptResult(result -> { }));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        pageController.pause().stop().destroy();
        main.pause().stop();
    }

    // CLASSROOM-061: 同意 sets the classroom SDK up (InitManager) with its player licence and its web
    // core's key: the player SDK's set-up registers the resolver that the classroom names (none, so
    // one left from before is dropped), and the U4 core's failed start goes to the classroom's log
    // (WebLogs, sent to CLS under the topic that the classroom's keys name)
    @Test
    public void theFirstStartSetsUpTheClassroomsPlayerAndWebCore() throws Exception {
        DnsResolverRegistry.INSTANCE.register(host -> List.of("127.0.0.1"));
        ActivityController<MainActivity> main = firstStart();
        assertEquals(List.of(), DnsResolverRegistry.INSTANCE.resolve("live.example"));
        PassServices.await(() -> AsyncProducerClient.stored("YOUR_CLASSROOM_TOPIC_ID").stream().anyMatch(item ->
                "WebLoad".equals(item.get("theme")) && String.valueOf(item.get("detail")).contains("U4内核初始化失败")));
        main.pause().stop();
    }

    // SHELL-016: the remote config that the mine tab refreshes (ConfigManager) brings the XiaoE shop's ids
    // (dbj_android_xe_sdk_config); the next start after consent (InitManager) initialises its web SDK with them
    @Test
    public void theStartInitialisesTheShopSdkFromItsRemoteConfig() throws Exception {
        ActivityController<MainActivity> main = firstStart();
        main.get().<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_mine);
        PassServices.await(() -> !SpHelper.getSp("config").getString("dbj_android_xe_sdk_config", "").isEmpty());
        main.pause().stop();
        // The next start, as APP runs it once the consent is stored.
        InitManager.initSdks(RuntimeEnvironment.getApplication());
        java.util.function.Supplier<String> logged = () -> ShadowLog.getLogs().stream().map(l -> l.msg)
                .filter(text -> text.startsWith("initXiaoEWeb:::::") && text.contains("YOUR_XE_SDK_APP_ID")).findFirst().orElse("");
        PassServices.await(() -> !logged.get().isEmpty());
        assertTrue(logged.get(), logged.get().contains("YOUR_XE_SDK_CLIENT_ID"));
    }
}
