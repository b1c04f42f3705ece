package com.tellatec.talnonor.mimemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.kvstore.KeyValueStore;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.mimemex.dialog.TalkCompleteDialog;
import com.tellatec.talnonor.mimemex.view.GuideMimeMexView;
import io.agora.mediaplayer.MediaPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * STUDY-058/059/063: a talk-show link opens the challenge; it loads the show, fetches its video and
 * subtitles, joins the RTC channel and, on a first visit, shows the guide; at the guide's end cloud
 * recording starts and the countdown runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MimeMexActivityTest {
    private ActivityController<MimeMexActivity> controller;

    /** The challenge leaves the RTC channel that the next one joins. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    // STUDY-058, STUDY-059, STUDY-063: the challenge loads, its first-visit guide (GuideMimeMexView)
    // leads to cloud recording and the countdown (TalkCountDownView).
    @Test
    public void linkOpensTheChallengeAndTheGuideLeadsToRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The guide re-places its image on every global layout: frames come at the display's
        // pace, not all at once, as on a device.
        ShadowChoreographer.setPaused(true);
        Backend backend = SignedIn.as("t-5");
        int from = backend.received().size();
        TestBackend.pointRouterAt(app);
        // utilcodex's own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(app);
        AppRouter.INSTANCE.dispatchUrl(app,
                "dyxc://com.dbj.app/view/in/study/mimeMex?mimeMexId=7&source=1&lessonTaskId=3&taskResourceId=9");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MimeMexActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MimeMexActivity.class, intent).setup();
        MimeMexActivity page = controller.get();

        GuideMimeMexView guide = page.findViewById(R.id.mGuideMimeMexView);
        PassServices.await(() -> guide.getVisibility() == View.VISIBLE);
        assertEquals("7", SignedIn.since(backend, from, "/course/v1/mimemex/info").params.get("talk_show_id"));
        for (int step = 0; step < 4; step++) {
            guide.advance();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        PassServices.await(() -> SignedIn.since(backend, from, "/course/v1/mimemex/interact/record/start") != null);
        assertEquals("70", SignedIn.since(backend, from, "/course/v1/mimemex/interact/record/start").params.get("interact_id"));
        View countDown = page.findViewById(R.id.talkCountDownView);
        PassServices.await(() -> countDown.getVisibility() == View.VISIBLE);
    }

    /**
     * STUDY-060: a later visit (guide seen) starts recording and the countdown at once; the show
     * played to its end is reported and the completion overlay opens, whose "check result" opens
     * this show's result page and closes the challenge. STUDY-090: the box sound on the way.
     */
    @Test
    public void showPlayedToItsEndIsReportedAndTheCompletionOpensItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = SignedIn.as("t-5");
        int from = backend.received().size();
        TestBackend.pointRouterAt(app);
        com.blankj.utilcode.util.Utils.init(app);
        KeyValueStore.INSTANCE.putBoolean("isShowTalkGuide", true);
        // Players that earlier tests left playing end first.
        MediaPlayer.playToEnd();
        // The completion overlay animates for as long as it shows: frames at the display's pace.
        ShadowChoreographer.setPaused(true);
        // The countdown's voice lasts its three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AppRouter.INSTANCE.dispatchUrl(app,
                "dyxc://com.dbj.app/view/in/study/mimeMex?mimeMexId=7&source=1&lessonTaskId=3&taskResourceId=9");
        controller = Robolectric.buildActivity(MimeMexActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        MimeMexActivity page = controller.get();
        // The show plays once the countdown's voice is over.
        View countDown = page.findViewById(R.id.talkCountDownView);
        PassServices.await(() -> countDown.getVisibility() == View.VISIBLE);
        PassServices.await(() -> countDown.getVisibility() == View.GONE);
        // STUDY-090: when its subtitle reaches the last word (1 s in), the box opens with its sound
        // (AudioPlayer on the RTC media player): two players play, the show and the box sound, and
        // both run to their end.
        long played = System.currentTimeMillis();
        PassServices.await(() -> System.currentTimeMillis() - played > 2000);
        assertEquals(2, MediaPlayer.playToEnd());
        Fragment[] complete = new Fragment[1];
        PassServices.await(() -> (complete[0] = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TalkCompleteDialog).findAny().orElse(null)) != null);
        PassServices.await(() -> SignedIn.since(backend, from, "/course/v1/mimemex/interact/report") != null);
        String report = SignedIn.since(backend, from, "/course/v1/mimemex/interact/report").body;
        assertTrue(report, report.contains("\"interact_id\":70") && report.contains("\"task_resource_id\":9"));

        complete[0].requireView().findViewById(R.id.checkButton).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(MimeMexResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("url"), result.getStringExtra("url").endsWith("?mimeMexId=7&taskResourceId=9&lessonTaskId=3"));
        assertTrue(page.isFinishing());
    }

    /** STUDY-061: the result page, as the completion dialog opens it, shows the result H5 in its web view. */
    @Test
    public void resultRouteLoadsTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("t-5");
        TestBackend.pointRouterAt(app);
        String url = UrlConfig.UrlConfigImpl.getMimeMexResultUrl() + "?mimeMexId=7&taskResourceId=9&lessonTaskId=3";
        Router.getInstance().build("/study/mimeMexResult").withString("url", url).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MimeMexResultActivity page = Robolectric.buildActivity(MimeMexResultActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** STUDY-062: the topic picker's link opens the landscape H5 page with the link's url. */
    @Test
    public void topicLinkOpensThePickerPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = SignedIn.as("t-5");
        TestBackend.pointRouterAt(app);
        String url = backend.url() + "/mimemex/topics.html";
        AppRouter.INSTANCE.dispatchUrl(app,
                "dyxc://com.dbj.app/view/in/study/mimeMexSelectTopic?url=" + android.net.Uri.encode(url));
        Intent intent = shadowOf(app).getNextStartedActivity();
        MimeMexTopicActivity page = Robolectric.buildActivity(MimeMexTopicActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
