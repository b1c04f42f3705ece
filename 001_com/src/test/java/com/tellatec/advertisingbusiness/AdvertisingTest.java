/*
 * Checks the splash-ad and bottom-tip managers against a local test backend started once for the
 * class, signed out. Each test scripts an answer for one endpoint, triggers the manager, and calls
 * waitFor, which sleeps and drains the main looper in turns, until a background result shows. The
 * splash test follows the cached ad config through a back and front switch to the started
 * AdvertisingActivity, its countdown label, its report call and its finish. The tip test checks
 * that tips are offered one at a time as each is clicked.
 */
package com.tellatec.advertisingbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.core.SpHelper;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.advertisingbusiness.data.model.BottomTip;
import com.tellatec.advertisingbusiness.ui.AdvertisingActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Splash ads on a warm start (jobs SHELL-018/019) and the bottom tips (SHELL-021), from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    /**
     * Started once in startBackend and shared by both tests.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.startSignedOut();
    }

    /**
     * A condition for waitFor to poll.
     */
    private interface Check {
        boolean done();
    }

    /**
     * Polls up to 250 times at 20 ms each, about five seconds, idling the main looper after each
     * sleep so posted results land; it returns quietly on timeout, leaving the failure to the
     * following assertions.
     */
    private static void waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 250 && !check.done(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void noSplashAd() {
        TestBackend.noSplashAd();
    }

    // SHELL-019: AdvertisingManager's cached ad after the background time
    // COMMON-025: AdvertisingApi splash ad
    @Test
    public void backFromTheBackgroundOpensTheCachedSplashAdWithItsCountdown() throws Exception {
        // A single open splash ad whose image is served by the backend; its seconds value of 3
        // drives the countdown label checked below.
        backend.answer("/config/app/splash_screen", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_open\":true,"
                + "\"splashs\":[{\"id\":\"9\",\"image\":\"" + backend.url() + "/ad.png\",\"url\":\"\","
                + "\"start_time\":0,\"end_time\":4102444800,\"seconds\":3,\"background_seconds\":-1}]}}");
        AdvertisingManager.INSTANCE.loadAdvertisingInfo();
        // Loading is asynchronous; the raw JSON cached in the sp_advertising preferences marks it
        // as done.
        waitFor(() -> !SpHelper.getSp("sp_advertising").getString("advertising_raw_json", "").isEmpty());
        // The router is pointed at the test app before the back and front calls that start the ad
        // screen.
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        // Going to the background and then back, in this order, makes the manager start
        // AdvertisingActivity, which Robolectric records as the next started activity.
        AdvertisingManager.INSTANCE.onBack();
        AdvertisingManager.INSTANCE.onFront();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric does not launch started activities itself, so the recorded intent is used to
        // build the ad activity.
        AdvertisingActivity ad = Robolectric.buildActivity(AdvertisingActivity.class, next).setup().get();
        TextView close = ad.findViewById(com.tellatec.advertisingbusiness.R.id.tv_close);
        // Right after setup the close label shows the full 3 seconds.
        assertEquals("跳过 3", close.getText().toString());
        // Showing the ad reports its id 9 to /config/app/report in the background.
        waitFor(() -> backend.last("/config/app/report") != null && "9".equals(backend.last("/config/app/report").params.get("id")));
        assertEquals("9", backend.last("/config/app/report").params.get("id"));
        // Advancing the looper clock by the 3 countdown seconds must finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.isFinishing());
    }

    // COMMON-025: AdvertisingApi bottom tips
    @Test
    public void bottomTipsComeOneAfterAnotherAsEachIsClicked() throws Exception {
        // Two tips for scene 1, first and then second.
        backend.answer("/config/bottom/bottomTips", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tips\":["
                + "{\"id\":1,\"remark\":\"first\",\"scenes\":[\"1\"]},{\"id\":2,\"remark\":\"second\",\"scenes\":[\"1\"]}]}}");
        List<BottomTip> prepared = new ArrayList<>();
        AppBottomTipManager.INSTANCE.setObserver(new BottomTipObserver() {
            @Override public void onBottomTipViewPrepare(BottomTip data) { prepared.add(data); }
            @Override public void onFloatMarkViewPrepare(BottomTip data) {}
            @Override public void onBottomTipVisibleChange(BottomTip data, boolean visible) {}
            @Override public void onFloatMarkVisibleChange(BottomTip data, boolean visible) {}
        });
        // The fetch is throttled to one per 3 s of the uptime clock, which Robolectric starts anew for each
        // test while the manager keeps the time and the pending request of an earlier test's main screen.
        ReflectionHelpers.setStaticField(AppBottomTipManager.class, "lastRequestTime", 0L);
        ReflectionHelpers.setStaticField(AppBottomTipManager.class, "requesting", false);
        // Moves the uptime clock 3 s past zero, so with lastRequestTime reset to 0 the next
        // request falls outside the throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppBottomTipManager.INSTANCE.requestBottomTips();
        waitFor(() -> !prepared.isEmpty());
        assertNotNull(backend.last("/config/bottom/bottomTips"));
        assertEquals("first", prepared.get(0).getRemark());
        // Scene 1 is listed in the tips' scenes strings.
        assertTrue(AppBottomTipManager.INSTANCE.hasTipForScene("1"));

        // A click moves on to the next tip, prepared synchronously, since no wait comes before the
        // check.
        AppBottomTipManager.INSTANCE.onTipClick();
        assertEquals("second", prepared.get(1).getRemark());
        // Clearing the observer keeps the singleton manager from writing into this test's list
        // later.
        AppBottomTipManager.INSTANCE.setObserver(null);
    }
}
