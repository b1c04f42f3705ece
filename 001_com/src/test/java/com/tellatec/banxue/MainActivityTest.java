package com.tellatec.banxue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import backend.TestBackend;
import com.tellatec.banxue.splash.SplashActivity;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.diacrisisbusiness.IxnoriaHomeNewFragment;
import com.tellatec.homebusiness.ui.HomeFragment;
import com.tellatec.live.LiveFragment;
import com.tellatec.minebusiness.ui.MineFragment;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.home.StudyFragment;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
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
    private static MainActivity startFromSplash() {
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

    @Test
    public void studyTabShowsStudyFragment() {
        assertTabShows(R.id.navigation_talnonor, StudyFragment.class);
    }

    @Test
    public void liveTabShowsLiveFragment() {
        assertTabShows(R.id.navigation_live_online, LiveFragment.class);
    }

    @Test
    public void ixnoriaTabShowsIxnoriaFragment() {
        assertTabShows(R.id.navigation_ixnoria, IxnoriaHomeNewFragment.class);
    }

    @Test
    public void mineTabShowsMineFragment() {
        assertTabShows(R.id.navigation_mine, MineFragment.class);
    }
}
