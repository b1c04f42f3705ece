package com.tellatec.videobusiness.tseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.VideoTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-004: a lesson link (/open/baseSingleVideo) opens the single-video player, which plays the
 * lesson task's video from the saved study progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TSeriesVideoActivityTest {

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    @Test
    public void lessonLinkPlaysTheTaskVideoFromItsProgress() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ActivityController<TSeriesVideoActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/baseSingleVideo?course_id=c1&lesson_id=l1&lesson_task_id=t2", TSeriesVideoActivity.class);

        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        assertEquals("t2", backend.last("/ai/study/lesson_video").params.get("lesson_task_id"));
        assertEquals(backend.url() + "/media/aiu.mp4", PlayListManager.INSTANCE.getCurrentEntity().getUri());
        assertTrue(VideoPlayerManager.INSTANCE.getProgress() >= 30_000L);
        controller.pause().stop().destroy();
    }
}
