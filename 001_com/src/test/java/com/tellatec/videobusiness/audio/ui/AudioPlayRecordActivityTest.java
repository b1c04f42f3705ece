package com.tellatec.videobusiness.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.component.audioplayer.manager.AudioPlayer;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * VIDEO-003: a lesson link (/open/audioReading) opens the listen-and-read-along lesson; it loads the
 * lesson, plays its audio, reports the start of listening and lets the user record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayRecordActivityTest {

    // COMMON-062: MediaPlayerImpl audio engine
    @Test
    public void lessonLinkPlaysTheLessonAudioAndReportsTheStart() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);

        PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        assertEquals("t3", backend.last("/audio_course/task_info").params.get("lesson_task_id"));
        PassServices.await(() -> backend.last("/study/report/audio_progress") != null);
        Backend.Received report = backend.last("/study/report/audio_progress");
        assertEquals("start", report.params.get("report_type"));
        assertEquals("tr1", report.params.get("task_resource_id"));
        assertTrue(controller.get().findViewById(R.id.audio_play_record_btn).isEnabled());
        controller.pause().stop().destroy();
    }
}
