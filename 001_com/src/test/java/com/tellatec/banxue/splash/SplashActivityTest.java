package com.tellatec.banxue.splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.banxue.PrivacyProtocolDialog;
import com.tellatec.banxue.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the privacy gate of the launcher activity (jobs SHELL-001..003). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The backend stand-in, which the app's hosts point at (backend.url) while these tests run. */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.startSignedOut();
    }

    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .getBoolean("main_showPrivacy_v2", false);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingStoresTheFlagAndMovesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtocolDialog);
        assertTrue(dialog.isShowing());
        assertFalse(agreed());

        dialog.findViewById(R.id.privacy_tv_confirm).performClick();
        idle(1000 + 500 + 100);

        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingTheDialogFinishesWithoutStoringTheFlag() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_close).performClick();
        idle(2000);
        assertFalse(agreed());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartSkipsTheDialogAndGoesOnAfterHalfASecondAndAsksForThePopup() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .edit().putBoolean("main_showPrivacy_v2", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        idle(400);
        assertFalse(controller.get().isFinishing());
        idle(200);
        assertTrue(controller.get().isFinishing());

        // Going on asks the backend for the cold-start operation pop-up (launch scenario 1).
        Backend.Received popup = null;
        for (int i = 0; i < 250 && popup == null; i++) {
            Thread.sleep(20);
            popup = backend.last("/config/app/spring_frame");
        }
        assertNotNull(popup);
        assertEquals("1", popup.params.get("launchScenario"));
    }
}
