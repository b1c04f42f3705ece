/*
 * Checks that the live tab's web page opens app pages through its JS bridge. Each test adds a
 * LiveFragment to a bare FragmentActivity. It then feeds the fragment's chrome client a JS prompt
 * carrying a Common.exeRouter message with an app-scheme URL, and takes the intent the host
 * starts. That intent is launched to check the course page's loaded URL, the replay's playback
 * request and play list, or casting to a registered Lelink receiver. setUp prepares AppHolder, a
 * signed-out backend and the router before the fragment is added.
 */
package com.tellatec.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.core.AppHolder;
import app.playdata.PlayDataEntity2;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;
import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.component.videoplayer.manager.PlayListManager;
import com.tellatec.banxue.InitManager;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.commonservice.ScreenCastManager;
import com.tellatec.live.replay.BJYReplayVideoActivity;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import norrevan.dialog.TvPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live tab's page opens the `enter` routes (LIVE-026, LIVE-027): its Common.exeRouter message
 * goes through the app's router to the live course page and to the replay player, which casts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveEnterRoutesTest {
    /**
     * The prefix is the app's scheme and package. Route paths are appended to it so the router
     * message names an in-app page, not a web address.
     */
    private static final String APP_URL = AppRouterConf.Common.Companion.getPackageSchemeUrl();

    private Backend backend;
    private FragmentActivity host;
    private WebView page;

    @Before
    public void openTheLiveTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set first so that the backend and router setup that follows can reach the application
        // through AppHolder.
        AppHolder.getInstance().app = app;
        backend = TestBackend.startSignedOut();
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "");
        TestBackend.pointRouterAt(app);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        // commitNow attaches the fragment before returning, so the idle that follows runs its page
        // load and webView can be read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        ShadowLooper.idleMainLooper();
        page = live.webView;
    }

    /** What the live page sends to open one of the app's pages. */
    private Intent pageRoutesTo(String route) {
        // The page's WebView is the UC core type. Bridge messages from the page arrive at its
        // chrome client as JS prompts.
        com.uc.webview.export.WebChromeClient chrome = (com.uc.webview.export.WebChromeClient) shadowOf(page).getWebChromeClient();
        // The prompt text is the bridge's JSON message, with the target URL in params.url. No
        // JsPromptResult is passed, so nothing is answered back to the page.
        chrome.onJsPrompt((com.uc.webview.export.WebView) page, "", "{\"handler\":\"Common\",\"action\":\"exeRouter\",\"callbackId\":\"1\","
                + "\"params\":{\"url\":\"" + APP_URL + route + "\"}}", "", (com.uc.webview.export.JsPromptResult) null);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off the host's queue, so each call to this
        // helper sees only the activity its own message started.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(route, next);
        return next;
    }

    @Test
    public void courseDetailLinkOpensTheLiveCoursePage() {
        String course = backend.url() + "/live-course/31";
        // The course URL is encoded so its colon and slashes stay inside the url query value
        // instead of splitting the app route.
        Intent next = pageRoutesTo("/view/in/enter/liveCourseDetail?url=" + android.net.Uri.encode(course) + "&title=Live");
        assertEquals(LiveWebActivity.class.getName(), next.getComponent().getClassName());

        LiveWebActivity detail = Robolectric.buildActivity(LiveWebActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = NormalWebActivityTest.findWebView(detail.getWindow().getDecorView());
        // The detail page has to load exactly the course URL that was passed in, decoded back from
        // the route's query.
        assertEquals(course, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void replayLinkPlaysTheReplayFromTheStudyProgress() throws Exception {
        // Count taken before routing, so the playback lookup ignores earlier requests.
        int from = backend.received().size();
        Intent next = pageRoutesTo("/view/bjy/enter/liveReplay?roomId=r-9&subclassId=s-1&studentId=8");
        assertEquals(BJYReplayVideoActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(BJYReplayVideoActivity.class, next).setup();
        // Polls up to 100 times, 50 ms apart (about 5 s), until the play list has an entry and the
        // playback request is recorded. The sleep gives background work time, and idleMainLooper
        // runs what it posts to the main thread.
        for (int i = 0; i < 100 && (PlayListManager.INSTANCE.getPlayList().isEmpty()
                || SignedIn.since(backend, from, "/live/playback/v2") == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Backend.Received asked = SignedIn.since(backend, from, "/live/playback/v2");
        assertEquals("r-9", asked.params.get("classroom_id"));
        assertEquals(AppServiceManager.INSTANCE.getLoginService().getToken(), asked.header("Authorization"));
        PlayDataEntity2 playing = PlayListManager.INSTANCE.getPlayList().get(0);
        assertEquals("r-9", playing.getId());
        // The replay is expected to start from the study progress: 600_000 ms is 600 s.
        assertEquals(600_000L, playing.getLastPlayProgressRecord());
        assertEquals("psign-r9", playing.getTxPlayerVideoData().getPSign());
    }

    // LIVE-029's cast step: the replay's cast button (screen_cast_type) lists the TV; the picked one is
    // given the playback stream address (/live/playback/stream/url, decrypted)
    @Test
    public void replayCastButtonCastsThePlaybackStreamToThePickedTv() throws Exception {
        int from = backend.received().size();
        // SDK setup runs before the Lelink receiver is registered below.
        InitManager.initSdks(RuntimeEnvironment.getApplication());
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "tv-1", false);
        LelinkSourceSDK.getInstance().addReceiver(tv);
        // The finally block disconnects and removes the receiver whatever the outcome, so the
        // registered TV does not remain for later tests.
        try {
            Intent next = pageRoutesTo("/view/bjy/enter/liveReplay?roomId=r-9&subclassId=s-1&studentId=8");
            BJYReplayVideoActivity replay = Robolectric.buildActivity(BJYReplayVideoActivity.class, next).setup().get();
            CommonVideoPlayerUi ui = replay.findViewById(com.tellatec.live.R.id.videoUi);
            TestBackend.idleUntil(() -> ui.getNavRightView().getChildCount() > 0);
            // The cast button is taken as the last child of the nav bar's right area, which is why
            // the wait above is for at least one child.
            ui.getNavRightView().getChildAt(ui.getNavRightView().getChildCount() - 1).performClick();
            // Picks from the TV list the cast button opened. tv is the only receiver this test
            // added, and the connection check at the end expects it.
            TvPicker.pickFirst();
            // An empty cast URL means nothing has been handed to the cast controller yet. Waiting
            // until it is non-empty covers the stream-url request and its decryption.
            TestBackend.idleUntil(() -> !ScreenCastManager.ScreenCastController.getUrl().isEmpty());
            assertEquals("r-9", SignedIn.since(backend, from, "/live/playback/stream/url").params.get("classroom_id"));
            assertEquals("rtmp://127.0.0.1/live/replay-r-9", ScreenCastManager.ScreenCastController.getUrl());
            assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().contains(tv));
        } finally {
            LelinkSourceSDK.getInstance().disconnect(tv);
            LelinkSourceSDK.getInstance().removeReceiver(tv);
        }
    }
}
