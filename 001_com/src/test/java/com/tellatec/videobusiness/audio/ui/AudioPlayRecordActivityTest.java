package com.tellatec.videobusiness.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;

import backend.Backend;
import backend.Microphone;
import com.component.audioplayer.manager.AudioPlayer;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.videobusiness.audio.view.AudioExitDialog;
import com.tellatec.videobusiness.audio.view.AudioPermissionDialog;
import com.tellatec.videobusiness.utils.AudioDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * VIDEO-003: a lesson link (/open/audioReading) opens the listen-and-read-along lesson; it loads the
 * lesson, plays its audio, reports the start of listening and lets the user record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayRecordActivityTest {

    // VIDEO-003: the lesson link plays the lesson audio and reports the start.
    // SHELL-069: AudioPlayer plays the lesson
    // COMMON-062: MediaPlayerImpl audio engine
    @Test
    public void lessonLinkPlaysTheLessonAudioAndReportsTheStart() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);

        PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        assertEquals("t3", SignedIn.since(backend, from, "/audio_course/task_info").params.get("lesson_task_id"));
        PassServices.await(() -> SignedIn.since(backend, from, "/study/report/audio_progress") != null);
        Backend.Received report = SignedIn.since(backend, from, "/study/report/audio_progress");
        assertEquals("start", report.params.get("report_type"));
        assertEquals("tr-t3", report.params.get("task_resource_id"));
        assertTrue(controller.get().findViewById(R.id.audio_play_record_btn).isEnabled());
        controller.pause().stop().destroy();
    }

    // VIDEO-022, VIDEO-021: the record button first explains why the microphone is needed
    // (AudioPermissionDialog) and pauses the lesson; with the microphone granted it records, and back
    // then asks before the recording is given up (AudioExitDialog): "continue" stays, "give up" leaves.
    @Test
    public void recordingExplainsTheMicrophoneAndBackAsksBeforeGivingItUp() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);
        AudioPlayRecordActivity activity = controller.get();
        PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        View record = activity.findViewById(R.id.audio_play_record_btn);
        record.performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof AudioPermissionDialog);
        assertTrue(explain.isShowing());
        assertFalse(Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        explain.findViewById(R.id.tv_permissionx_negative).performClick();
        assertFalse(explain.isShowing());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Thread.sleep(550); // the record button takes one tap in 500 ms
        record.performClick();
        View back = activity.findViewById(R.id.audio_play_record_header_view);
        ((CommonHeaderView) back).backView.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AudioExitDialog);
        assertEquals("放弃录音", ((TextView) ask.findViewById(R.id.audio_exit_dialog_left)).getText().toString());
        ask.findViewById(R.id.audio_exit_dialog_right).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        ((CommonHeaderView) back).backView.performClick();
        assertSame(ask, ShadowDialog.getLatestDialog());
        ask.findViewById(R.id.audio_exit_dialog_left).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    // VIDEO-048: a finished recording is uploaded under the keys the backend gives for the lesson's
    // task, and the upload is then submitted with its file id.
    @Test
    @Config(shadows = Microphone.class)
    public void aFinishedRecordingIsUploadedAndSubmitted() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);
        AudioPlayRecordActivity activity = controller.get();
        PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.audio_play_record_btn).performClick();
        activity.findViewById(R.id.audio_stop_center_btn).performClick();
        activity.findViewById(R.id.audio_stop_right_finish_btn).performClick();

        PassServices.await(() -> SignedIn.since(backend, from, "/study/submitFollowUpAudio") != null);
        assertEquals("t3", SignedIn.since(backend, from, "/study/getFollowUpAudioUploadParam").params.get("lesson_task_id"));
        Backend.Received submit = SignedIn.since(backend, from, "/study/submitFollowUpAudio");
        assertEquals("1", submit.params.get("upload_res"));
        assertEquals("follow-up/t3/audio_record.aac", submit.params.get("file_id"));
        controller.pause().stop().destroy();
    }

    // VIDEO-048: when the upload keys can't be had, the recording's upload ends on the failure
    // layer with its retry instead of staying on "录音生成中".
    @Test
    @Config(shadows = Microphone.class)
    public void aRecordingWhoseUploadKeysFailOffersARetry() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        backend.answer("/study/getFollowUpAudioUploadParam", r -> "{\"code\":500,\"msg\":\"busy\"}");
        try {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
            ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                    "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);
            AudioPlayRecordActivity activity = controller.get();
            PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            activity.findViewById(R.id.audio_play_record_btn).performClick();
            activity.findViewById(R.id.audio_stop_center_btn).performClick();
            activity.findViewById(R.id.audio_stop_right_finish_btn).performClick();

            PassServices.await(() -> SignedIn.since(backend, from, "/study/getFollowUpAudioUploadParam") != null);
            PassServices.await(() -> activity.findViewById(R.id.audio_uploading_retry_btn).getVisibility() == View.VISIBLE);
            assertEquals("录音生成失败", ((TextView) activity.findViewById(R.id.audio_uploading_text_tv)).getText().toString());
            controller.pause().stop().destroy();
        } finally {
            backend.answer("/study/getFollowUpAudioUploadParam", (java.util.function.Function<Backend.Received, String>) null);
        }
    }

    // VIDEO-050: the lesson's lyrics (lrc_url) are downloaded to the cache while the lesson plays,
    // and shown; a tap on the shown line seeks the lesson audio to it.
    @Test
    public void theLyricsAreDownloadedAndATapOnTheLineSeeksToIt() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "/media/spring.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<AudioPlayRecordActivity> controller = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/audioReading?course_id=c1&lesson_id=l1&lesson_task_id=t3", AudioPlayRecordActivity.class);
        PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()) && AudioPlayer.INSTANCE.getProgress() >= 12_000L);
        // The cached file shows as soon as it is created: wait for its whole text.
        String lrcUrl = backend.url() + "/media/spring.lrc";
        PassServices.await(() -> cachedText(lrcUrl).startsWith("[00:00.50]Spring is here"));

        View lyrics = controller.get().findViewById(R.id.mLrcView);
        // The lesson resumes at its last_time (12 s), past both lines: a tap on the shown line
        // (once the lyrics are in) seeks back to its start.
        PassServices.await(() -> {
            lyrics.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0));
            return AudioPlayer.INSTANCE.getProgress() < 3_000L;
        });
        controller.pause().stop().destroy();
    }

    private static String cachedText(String url) {
        String path = new AudioDownloader().findCachedFile(url);
        try {
            return path.isEmpty() ? "" : new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
