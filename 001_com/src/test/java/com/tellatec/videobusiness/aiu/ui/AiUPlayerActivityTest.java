package com.tellatec.videobusiness.aiu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import backend.Backend;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-002: a lesson link (/open/AIUVideo) opens the AIU player; it loads the lesson video, plays
 * it from the saved study progress with its subtitles and loads the lesson's timed AI messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiUPlayerActivityTest {

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    @Test
    public void lessonLinkPlaysTheAiLessonWithItsSubtitles() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        String stored = VideoTestSupport.storedAnswer("/ai/study/lesson_video");
        backend.answer("/ai/study/lesson_video", stored.replace("\"/media/aiu.srt\"", "\"" + backend.url() + "/media/aiu.srt\""));
        backend.answer("/media/aiu.srt", "1\n00:00:31,000 --> 00:00:40,000\nHello, class\n\n");
        try {
            ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);

            PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
            assertEquals("t1", backend.last("/ai/study/lesson_video").params.get("lesson_task_id"));
            assertEquals("/media/aiu.mp4", PlayListManager.INSTANCE.getCurrentEntity().getUri());
            // It resumes at the study progress (30 s) and loads the lesson's timed messages.
            assertTrue(VideoPlayerManager.INSTANCE.getProgress() >= 30_000L);
            PassServices.await(() -> backend.last("/ai/study/video") != null);
            assertEquals("r1", backend.last("/ai/study/video").params.get("lesson_task_resource_id"));
            // The subtitle line of 31-40 s shows as the video passes it.
            TextView subtitle = controller.get().findViewById(R.id.aiu_subtitle_tv);
            PassServices.await(() -> "Hello, class".contentEquals(subtitle.getText()));
            controller.pause().stop().destroy();
        } finally {
            backend.answer("/ai/study/lesson_video", stored);
        }
    }
}
