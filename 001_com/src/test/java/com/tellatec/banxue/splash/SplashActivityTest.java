package com.tellatec.banxue.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.banxue.PrivacyProtocolDialog;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.banxue.R;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.webservice.normal.NormalWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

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
        // Runs once per class; every test shares this signed-out backend.
        backend = TestBackend.startSignedOut();
    }

    private static boolean agreed() {
        // Reads the stored privacy flag; false when it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .getBoolean("main_showPrivacy_v2", false);
    }

    private static void idle(long ms) {
        // Moves the main looper's fake clock forward by ms and runs the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // SHELL-002, SHELL-003: the launch screen's privacy gate; agreeing goes on
    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingStoresTheFlagAndMovesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the dialog show before it is looked for.
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtocolDialog);
        assertTrue(dialog.isShowing());
        assertFalse(agreed());

        dialog.findViewById(R.id.privacy_tv_confirm).performClick();
        // Idles 1600 ms in all, so whatever the confirm click posts has run before the dialog, the
        // flag and finishing are checked.
        idle(1000 + 500 + 100);

        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        assertTrue(splash.isFinishing());
    }

    // SHELL-003, SHELL-027: the privacy dialog's user-agreement link opens UrlConfig's agreement page
    @Test
    public void theUserAgreementLinkOpensTheAgreementPage() throws Exception {
        // Points the router at the app so the link's route can start a page.
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are three links; sorting them by start makes links[0] the first link in the text.
        assertEquals(3, links.length);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(tips.getContext().getString(R.string.privacy_user_agreement),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString().replaceAll("[《》]", ""));
        links[0].onClick(tips);
        // ARouter runs the app's interceptor on its own thread before it starts the page.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Polls up to 250 times, sleeping 20 ms of real time and idling 20 ms each round, which is
        // at most about 5 s. The sleep lets the interceptor's thread finish, and the idle runs
        // what it posts back.
        for (int i = 0; i < 250 && page == null; i++) {
            Thread.sleep(20);
            idle(20);
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlConfig.UrlConfigImpl.userAgreementUrl(), page.getStringExtra("url"));
        // Besides matching UrlConfig, the URL must end with the user-service agreement path.
        assertTrue(page.getStringExtra("url").endsWith("/agreement/userservice/v2"));
    }

    // SHELL-003: closing the privacy dialog leaves the app
    @Test
    public void closingTheDialogFinishesWithoutStoringTheFlag() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_tv_close).performClick();
        // Idles 2000 ms so any delayed finish has run; the flag must stay unset.
        idle(2000);
        assertFalse(agreed());
        assertTrue(splash.isFinishing());
    }

    // SHELL-002, SHELL-020: a later start goes to the main screen and asks for the cold-boot pop-up
    @Test
    public void laterStartSkipsTheDialogAndGoesOnAfterHalfASecondAndAsksForThePopup() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .edit().putBoolean("main_showPrivacy_v2", true).commit();
        // The request count before this start, so only requests sent afterwards are searched.
        int from = backend.received().size();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // With the flag set, no dialog shows at all.
        assertNull(ShadowDialog.getLatestDialog());
        idle(400);
        assertFalse(controller.get().isFinishing());
        idle(200);
        // After 400 ms the splash is still open, and it finishes by 600 ms, so it goes on
        // somewhere between the two.
        assertTrue(controller.get().isFinishing());

        // Going on asks the backend for the cold-start operation pop-up (launch scenario 1).
        Backend.Received popup = null;
        // Waits up to about 5 s of real time for a spring_frame request sent after index from;
        // SignedIn.since gives null until one arrives.
        for (int i = 0; i < 250 && popup == null; i++) {
            Thread.sleep(20);
            popup = SignedIn.since(backend, from, "/config/app/spring_frame");
        }
        assertNotNull(popup);
        // The cold start asks with launch scenario "1", while a tab switch asks with "2".
        assertEquals("1", popup.params.get("launchScenario"));
    }

    /**
     * A wake-up link (OpenInstall: its channelCode and bindData) reports the channel bind
     * (ConfigManager, /promotion/channel/bind) and opens the bind data's router a second later.
     */
    // SHELL-002, SHELL-031: OpenInstall wake-up -> ConfigManager's channel bind and router
    @Test
    public void wakeUpLinkReportsTheChannelBindAndOpensItsRouter() throws Exception {
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_main", Context.MODE_PRIVATE)
                .edit().putBoolean("main_showPrivacy_v2", true).commit();
        String bindData = "{\"router\":\"dyxc://com.dbj.app/view/home/videoAlbum/intro?course_id=11\"}";
        int from = backend.received().size();
        // The wake link carries channelCode c9 and the URL-encoded bindData JSON as query params.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://link.example/wake?channelCode=c9&bindData=" + Uri.encode(bindData)))).setup();
        TestBackend.idleUntil(() -> SignedIn.since(backend, from, "/promotion/channel/bind") != null);
        // The bind request sends the bindData JSON unchanged as channel_param, with bind_type "2".
        assertEquals(bindData, SignedIn.since(backend, from, "/promotion/channel/bind").params.get("channel_param"));
        assertEquals("2", SignedIn.since(backend, from, "/promotion/channel/bind").params.get("bind_type"));

        // Idles 1100 ms, a little more than the one-second delay before the router opens.
        idle(1100);
        boolean opened = false;
        // Drains the started activities in order until the album page turns up, because other
        // pages may start first.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && !opened;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            opened = i.getComponent() != null && i.getComponent().getClassName().equals(AlbumListActivity.class.getName());
        }
        assertTrue(opened);
    }
}
