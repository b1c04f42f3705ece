package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.question.KQuestionView101;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-001: /interactive/video loads the lesson's tasks from the backend, plays the first task's
 * main video and, at the second its action names, pauses it for the question overlay.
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
    public void routePlaysTheTaskVideoAndStopsForItsQuestion() throws Exception {
        Postcard postcard = Router.getInstance().build("/interactive/video").withString("url", "pre_")
                .withString("course_id", "c1").withString("lesson_id", "l1").withInt("current_task_index", 0);
        ActivityController<DemoKPlayerActivity> controller = VideoTestSupport.open(postcard, DemoKPlayerActivity.class);

        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        assertEquals("l1", backend.last("/study/interactive/pre_video").params.get("lesson_id"));
        assertEquals(backend.url() + "/media/default.mp4", PlayListManager.INSTANCE.getCurrentEntity().getUri());

        // The main video's action "101" starts at 3 s: the player pauses under the question view.
        ViewGroup questions = controller.get().findViewById(R.id.mKQuestionView);
        PassServices.await(() -> questions.getChildCount() > 0);
        assertTrue(questions.getChildAt(0) instanceof KQuestionView101);
        assertTrue(!Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        controller.pause().stop().destroy();
    }
}
