/*
 * Starts MainActivity from the splash, switches the bottom navigation to the live tab, away and
 * back again, and inspects the LiveFragment's WebView through its Robolectric shadow. setUp starts
 * the services and points the router at the test backend before the activity exists.
 */
package com.tellatec.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellatec.banxue.MainActivity;
import com.tellatec.banxue.MainActivityTest;
import com.tellatec.banxue.R;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's live tab (LiveFragment): the live page, asked to refresh each time the tab comes back. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    @Before
    public void startServices() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
    }

    /**
     * Looks among the activity's fragments by type. A missing tab throws AssertionError, so the
     * test fails with a clear message.
     */
    private static LiveFragment liveTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) return (LiveFragment) f;
        }
        throw new AssertionError("no live tab");
    }

    // LIVE-025: the live tab loads the live page and fires onRefreshData whenever it is shown again.
    @Test
    public void theLiveTabLoadsTheLivePageAndAsksItToRefreshWhenShownAgain() {
        MainActivity main = MainActivityTest.startFromSplash();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_live_online);
        // 500 ms of idle time lets the tab switch and the page load run before the URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LiveFragment live = liveTab(main);
        String loaded = shadowOf(live.webView).getLastLoadedUrl();
        // Only the path of the configured live page is compared, so a different host or added
        // query parameters still pass.
        assertTrue(loaded, loaded.contains(Uri.parse(UrlConfig.UrlConfigImpl.getLivePageUrl()).getPath()));

        nav.setSelectedItemId(R.id.navigation_home);
        // Leaving the tab hides the fragment rather than removing it, so the same LiveFragment and
        // WebView are checked when it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(live.isHidden());
        nav.setSelectedItemId(R.id.navigation_live_online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The check is on the last evaluated script, so any script run after the refresh call
        // would make it fail.
        assertEquals("javascript:eventDispatchFunction('onRefreshData');",
                shadowOf(live.webView).getLastEvaluatedJavascript());
        // A page the shown live page opens is covered while it loads and shows once nearly loaded.
        shadowOf(live.webView).getWebChromeClient().onProgressChanged(live.webView, 95);
        // Progress of 95 reported before the page starts changes nothing: onPageStarted still
        // makes the view invisible, and only progress reported after the start shows it again.
        shadowOf(live.webView).getWebViewClient().onPageStarted(live.webView, loaded + "#/room", null);
        assertEquals(View.INVISIBLE, live.webView.getVisibility());
        shadowOf(live.webView).getWebChromeClient().onProgressChanged(live.webView, 95);
        assertEquals(View.VISIBLE, live.webView.getVisibility());
    }
}
