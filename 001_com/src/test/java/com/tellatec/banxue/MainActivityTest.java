package com.tellatec.banxue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.core.SpHelper;
import app.event.EventListener2;
import backend.Backend;
import backend.TestBackend;
import cn.jpush.android.api.JPushInterface;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.archservice.ui.GuideMineBottom;
import com.tellatec.banxue.splash.SplashActivity;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.config.ConfigManager;
import com.tellatec.diacrisisbusiness.IxnoriaHomeNewFragment;
import com.tellatec.homebusiness.message.MassageActivity;
import com.tellatec.homebusiness.secondarylist.ui.SecondaryListActivity;
import com.tellatec.homebusiness.ui.HomeFragment;
import com.tellatec.live.LiveFragment;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.minebusiness.ui.MineFragment;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.home.StudyFragment;
import com.tellatec.uicomponent.dialog.ImageDialog;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import component.event.EventDispatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (/root/main): reached from the splash, its five tabs and their fragments. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The pass module's providers as its route table names them (earlier test classes may have put stand-ins there). */
    @Before
    public void startServices() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A later start (privacy agreed before): the splash goes on to the main screen. */
    public static MainActivity startFromSplash() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .edit().putBoolean("main_showPrivacy_v2", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isAdded() && !f.isHidden()) {
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private static void assertTabShows(int itemId, Class<? extends Fragment> fragment) {
        MainActivity main = startFromSplash();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(itemId);
        idle(500);
        assertTrue(fragment.isInstance(shown(main)));
    }

    // SHELL-004: the start lands on the main screen with the home tab
    @Test
    public void startLandsOnTheMainScreenWithTheHomeTab() {
        MainActivity main = startFromSplash();
        assertTrue(shown(main) instanceof HomeFragment);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    /** A push or page that opens the main screen with a sub-page goes on to the hybrid web page. */
    @Test
    public void subPageOpensTheAdministrationWebPage() {
        MainActivity main = startFromSplash();
        main.onNewIntent(new Intent().putExtra("subPage", "administration"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), next.getComponent().getClassName());
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, next).setup().get();
        idle(500);
        String url = HostConfig.HostConfigImpl.getWebBaseUrl() + "/administration";
        assertEquals(url, shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    // SHELL-004: study tab
    @Test
    public void studyTabShowsStudyFragment() {
        assertTabShows(R.id.navigation_talnonor, StudyFragment.class);
    }

    // SHELL-004: live tab
    @Test
    public void liveTabShowsLiveFragment() {
        assertTabShows(R.id.navigation_live_online, LiveFragment.class);
    }

    // SHELL-004: training tab
    @Test
    public void ixnoriaTabShowsIxnoriaFragment() {
        assertTabShows(R.id.navigation_ixnoria, IxnoriaHomeNewFragment.class);
    }

    // SHELL-004: mine tab
    @Test
    public void mineTabShowsMineFragment() {
        assertTabShows(R.id.navigation_mine, MineFragment.class);
    }

    /** Tapping the home tab again, as a refresh, asks the backend for the home tabs again. */
    // SHELL-004: tab re-tap refresh
    @Test
    public void tappingTheHomeTabAgainRefreshesIt() throws Exception {
        Backend backend = TestBackend.start();
        MainActivity main = startFromSplash();
        java.util.function.LongSupplier asked = () -> backend.received().stream()
                .filter(r -> r.path.equals("/assembly/get_tab_list")).count();
        TestBackend.idleUntil(() -> asked.getAsLong() > 0);
        long before = asked.getAsLong();
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_home);
        TestBackend.idleUntil(() -> asked.getAsLong() > before);
        assertTrue(asked.getAsLong() > before);
    }

    /** The live tab's "new" mark shows until the live tab is first tapped, and stays away on later starts. */
    // SHELL-004: the live tab's new mark
    @Test
    public void theLiveTabsNewMarkGoesOnceTheTabIsTapped() throws Exception {
        MainActivity main = startFromSplash();
        View mark = main.findViewById(R.id.iv_tab_new_mark);
        TestBackend.idleUntil(() -> mark.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mark.getVisibility());
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_live_online);
        idle(300);
        assertEquals(View.GONE, mark.getVisibility());

        MainActivity later = startFromSplash();
        idle(500);
        assertEquals(View.GONE, later.findViewById(R.id.iv_tab_new_mark).getVisibility());
    }

    /** A tapped push notification opens the main screen with JPush's extra: its route opens and the badge clears. */
    // SHELL-004, SHELL-045: push click -> AppRouter route
    @Test
    public void aTappedPushOpensItsRoute() {
        MainActivity main = startFromSplash();
        JPushInterface.setBadgeNumber(main, 3);
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"58\",\"n_title\":\"学习提醒\",\"n_extras\":{\"route\":\"dyxc://com.dbj.app/view/in/home/message\"}}"));
        assertNotNull(ActivityStackManagerTest.nextStarted(MassageActivity.class));
        assertEquals(0, JPushInterface.getBadgeNumber());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** A tapped push whose message carries no extras opens the main screen on the study tab. */
    // SHELL-004: push click without n_extras
    @Test
    public void aTappedPushWithoutExtrasOpensTheStudyTab() {
        MainActivity main = startFromSplash();
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"59\",\"n_title\":\"学习提醒\"}"));
        assertEquals(R.id.navigation_talnonor, main.<BottomNavigationView>findViewById(R.id.nav_view).getSelectedItemId());
    }

    /**
     * The mine tab refreshes the remote config (/config/main): the floating ball shows and opens its
     * route; the service ball shows on the home tab from the next start on.
     */
    // SHELL-004, SHELL-031, SHELL-062: config/main floating balls (FloatingMagnetView) open their routes
    @Test
    public void floatingBallsOfTheRemoteConfigOpenTheirRoutes() throws Exception {
        MainActivity main = startFromSplash();
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_mine);
        View ball = main.findViewById(R.id.floatingRoot);
        TestBackend.idleUntil(() -> ball.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ball.getVisibility());
        main.findViewById(R.id.floatingImage).performClick();
        assertNotNull(ActivityStackManagerTest.nextStarted(SecondaryListActivity.class));
        main.findViewById(R.id.floatingClose).performClick();
        assertEquals(View.GONE, ball.getVisibility());

        MainActivity later = startFromSplash();
        assertEquals(View.VISIBLE, later.findViewById(R.id.floating_layout2).getVisibility());
        later.findViewById(R.id.floatingImageService).performClick();
        assertNotNull(ActivityStackManagerTest.nextStarted(HybridWebActivity.class));
    }

    /** A config answer that is not a JSON object leaves the stored configs as they were. */
    // SHELL-031: ConfigManager keeps its stored configs after a failed request
    @Test
    public void aFailedConfigRequestKeepsTheStoredConfigs() throws Exception {
        Backend backend = TestBackend.start();
        SpHelper.getSp("config").putString("dbj_video_config", "{\"speed\":1}");
        List<Object> done = new ArrayList<>();
        EventListener2 finished = done::add;
        EventDispatcher.getInstance().register(1048594, finished);
        backend.answer("/config/main", r -> "{\"code\":200,\"msg\":\"ok\",\"data\":\"busy\"}");
        try {
            ConfigManager.INSTANCE.setRequestUrl(HostConfig.HostConfigImpl.getCommonURL() + "/config/main")
                    .setName("config").addKey("dbj_video_config").requestConfig();
            TestBackend.idleUntil(() -> !done.isEmpty());
        } finally {
            backend.answer("/config/main", (Function<Backend.Received, String>) null);
            EventDispatcher.getInstance().unregister(1048594, finished);
        }
        assertEquals("{\"speed\":1}", SpHelper.getSp("config").getString("dbj_video_config", ""));
    }

    /** Once the remote config opens the switch, a tab switch asks for the operation pop-up and shows it; its picture opens the route. */
    // SHELL-020, SHELL-052, SHELL-036: tab-click pop-up, ImageDialog's picture opens its route
    @Test
    public void operationPopUpOfATabSwitchOpensItsRoute() throws Exception {
        Backend backend = TestBackend.start();
        MainActivity main = startFromSplash();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_mine);
        TestBackend.idleUntil(() -> !SpHelper.getSp("config").getString("dbj_android_app_config", "").isEmpty());
        idle(300);
        backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_Show\":true,\"operation\":"
                + "{\"id\":\"op9\",\"type\":2,\"bg_image\":\"/img/op9.png\",\"route\":\"dyxc://com.dbj.app/view/home/videoAlbum/intro?course_id=11\"}}}");
        try {
            nav.setSelectedItemId(R.id.navigation_talnonor);
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageDialog);
            assertEquals("2", backend.last("/config/app/spring_frame").params.get("launchScenario"));
            ImageDialog dialog = (ImageDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(com.tellatec.uicomponent.R.id.dialog_iv_pic).performClick();
            assertNotNull(ActivityStackManagerTest.nextStarted(AlbumListActivity.class));
            TestBackend.idleUntil(() -> backend.last("/config/app/report") != null
                    && "op9".equals(backend.last("/config/app/report").params.get("id")));
            assertEquals("2", backend.last("/config/app/report").params.get("type"));
        } finally {
            backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }

    /**
     * A network proxy on a signed-in device (SafeHelper, on the common params of any request the
     * main screen sends): the warning shows and the user's session is ended at the backend.
     */
    // SHELL-014: SafeHelper's proxy warning
    @Test
    public void aProxyWarnsTheSignedInUserAndSignsHimOut() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE)
                .edit().putString("token", "proxy-user").commit();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            startFromSplash();
            TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            android.app.AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(warning.isShowing());
            assertEquals("检测到您正在使用网络代理，为了保证您的数据安全，请关闭网络代理重新登录！",
                    shadowOf(warning).getMessage().toString());
            Backend backend = TestBackend.start();
            PassServices.await(() -> backend.last("/passport/login/logout") != null
                    && "proxy-user".equals(backend.last("/passport/login/logout").header("Authorization")));
            warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            assertFalse(warning.isShowing());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private static GuideMineBottom guide(View view) {
        if (view instanceof GuideMineBottom) return (GuideMineBottom) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GuideMineBottom found = guide(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The equity switch (/config/business_switch, asked again as the user signs out) on: the mine
     * tab shows the equity-centre guide (GuideMineBottom); a tap takes it away.
     */
    // SHELL-026, SHELL-031: equity switch -> GuideMineBottom on the mine tab
    @Test
    public void theMineTabShowsTheEquityGuideOnceTheSwitchIsOn() throws Exception {
        Backend backend = TestBackend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE)
                .edit().putString("token", "guide-user").commit();
        MainActivity main = startFromSplash();
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_mine);
        idle(300);
        backend.answer("/config/business_switch", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"equity_show_status\":\"2\"}}");
        try {
            AppServiceManager.INSTANCE.getLoginService().setRemoteLogin(false);
            TestBackend.idleUntil(() -> guide(main.getWindow().getDecorView()) != null
                    && guide(main.getWindow().getDecorView()).getVisibility() == View.VISIBLE);
            GuideMineBottom shown = guide(main.getWindow().getDecorView());
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals("会员权益升级为权益中心啦！点击查看即可了解！", shown.getGuideText().getText().toString());
            shown.getMaskView().performClick();
            assertEquals(View.GONE, shown.getVisibility());
        } finally {
            backend.answer("/config/business_switch", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }
}
