package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.question.KQuestionView101;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-001: /interactive/video loads the lesson's tasks from the backend, hands the player the
 * first task's main video (behind the licence nothing plays) and, at the second its action names,
 * pauses it for the question overlay.
 * SignatureRequester (the speech keys) fixes its URL at first use: own sandbox, apart from
 * SignatureRequesterTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"signature", "com.tellatec.speech"})
public class DemoKPlayerActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = VideoTestSupport.startShared();
    }

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    @Test
    public void routeStartsTheTaskVideoAndStopsForItsQuestion() throws Exception {
        Postcard postcard = Router.getInstance().build("/interactive/video").withString("url", "pre_")
                .withString("course_id", "c1").withString("lesson_id", "l1").withInt("current_task_index", 0);
        ActivityController<DemoKPlayerActivity> controller = VideoTestSupport.open(postcard, DemoKPlayerActivity.class);
        TXVodPlayer player = VideoTestSupport.managedPlayer();

        PassServices.await(() -> (backend.url() + "/media/default.mp4").equals(LicensedPlays.url(player)));
        assertEquals("l1", backend.last("/study/interactive/pre_video").params.get("lesson_id"));
        ViewGroup questions = controller.get().findViewById(R.id.mKQuestionView);
        View playPause = controller.get().findViewById(com.alvobex.videoliveui.R.id.bottom_replay_play_iv);
        assertFalse(playPause.isSelected());
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, questions.getChildCount());
        assertTrue(playPause.isSelected());

        // The main video's action "101" starts at 3 s: the player pauses under the question view.
        LicensedPlays.progress(player, 3000, 60000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(questions.getChildAt(0) instanceof KQuestionView101);
        assertFalse(playPause.isSelected());
        controller.pause().stop().destroy();
    }
}
