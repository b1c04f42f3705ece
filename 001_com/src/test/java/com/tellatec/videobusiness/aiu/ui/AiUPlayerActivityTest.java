package com.tellatec.videobusiness.aiu.ui;

import static com.tellatec.videobusiness.VideoTestSupport.managedPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.aiu.aiumsg.CardAiSelfMsgView;
import com.tellatec.videobusiness.aiu.aiumsg.CardAiTeacherMsgView;
import com.tellatec.videobusiness.aiu.view.ClassExerciseView;
import com.tellatec.videobusiness.view.AiuNoteView;
import com.tellatec.videobusiness.view.InputSuspensionView;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;
import androidx.fragment.app.Fragment;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * VIDEO-002: a lesson link (/open/AIUVideo) opens the AIU player; it loads the lesson video, starts
 * it from the saved study progress, loads its subtitles and the lesson's timed AI messages. The
 * player's licence is refused, so nothing plays: the tests of what the lesson does as it plays
 * hand the app's player listener the events the SDK sends once licensed (LicensedPlays).
 * VIDEO-041: the lesson's class exercise takes the option tapped while it counts down.
 * VIDEO-043: the lesson's handout slides in over the paused lesson. VIDEO-044, 016: the star-line
 * strip holds the lesson's knowledge page. VIDEO-042: a question typed in the input box goes to the AI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiUPlayerActivityTest {

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    // VIDEO-002: the lesson link starts the AI lesson from its progress, with subtitles and timed messages.
    // COMMON-064: AiuMessageDispatcher
    @Test
    public void lessonLinkPlaysTheAiLessonWithItsSubtitles() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c31&lesson_id=l3&lesson_task_id=t33&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> managedPlayer() != null && LicensedPlays.url(managedPlayer()) != null);
        assertEquals("t33", SignedIn.since(backend, from, "/ai/study/lesson_video").params.get("lesson_task_id"));
        assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(managedPlayer()));
        // It is to resume at the study progress (30 s), sought once the play begins, and it loads the lesson's timed messages.
        assertEquals(30_000L, PlayListManager.INSTANCE.getCurrentEntity().getLastPlayProgressRecord());
        PassServices.await(() -> SignedIn.since(backend, from, "/ai/study/video") != null);
        assertEquals("r-t33", SignedIn.since(backend, from, "/ai/study/video").params.get("lesson_task_resource_id"));
        // Behind the refused licence no subtitle shows; once the video passes 31 s, the line of 31-40 s does.
        TextView subtitle = controller.get().findViewById(R.id.aiu_subtitle_tv);
        PassServices.await(() -> controller.get().getMViewModel().getSubtitleResp().getValue() != null);
        assertEquals("", subtitle.getText().toString());
        LicensedPlays.send(managedPlayer(), LicensedPlays.BEGIN);
        LicensedPlays.progress(managedPlayer(), 31_000, 600_000);
        PassServices.await(() -> "Hello, class".contentEquals(subtitle.getText()));
        controller.pause().stop().destroy();
    }

    // VIDEO-041: the class exercise's tapped option is answered and its branch video is started.
    @Test
    public void classExerciseSendsTheTappedOptionAndPlaysItsBranch() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        // Frames (the countdown ring's animation) run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        try {
            ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
            PassServices.await(() -> controller.get().getMViewModel().getMAiMsgBeans().getValue() != null);
            assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(managedPlayer()));
            // Once licensed, the lesson plays to its exercise (33-37 s), which counts down from there.
            LicensedPlays.send(managedPlayer(), LicensedPlays.BEGIN);
            LicensedPlays.progress(managedPlayer(), 33_000, 600_000);
            View decor = controller.get().getWindow().getDecorView();
            PassServices.await(() -> find(decor, ClassExerciseView.class) != null
                    && ((RecyclerView) find(find(decor, ClassExerciseView.class), RecyclerView.class)).getChildCount() == 2);
            RecyclerView options = (RecyclerView) find(find(decor, ClassExerciseView.class), RecyclerView.class);
            assertEquals("5", ((TextView) options.getChildAt(1)).getText().toString());
            options.getChildAt(1).performClick();

            // When the countdown ends, the tapped option is answered and its branch video is started
            // (behind the refused licence it doesn't play: the play button stays off).
            PassServices.await(() -> SignedIn.since(backend, from, "/ai/userChats/answer") != null);
            Backend.Received answer = SignedIn.since(backend, from, "/ai/userChats/answer");
            assertEquals("2", answer.params.get("option_id"));
            assertEquals("5", answer.params.get("content"));
            assertEquals("k-r-t1", answer.params.get("ks_exercises_id"));
            assertEquals("l1", answer.params.get("lesson_id"));
            assertEquals("r-t1", answer.params.get("lesson_task_resource_id"));
            assertEquals(1, VideoPlayerManager.INSTANCE.getCurrentIndex());
            assertEquals(backend.url() + "/media/wrong.mp4", LicensedPlays.url(managedPlayer()));
            assertFalse(controller.get().findViewById(R.id.bottom_replay_play_iv).isSelected());
            assertEquals(null, find(decor, ClassExerciseView.class));
            controller.pause().stop().destroy();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    // VIDEO-043: the handout drawer.
    /**
     * The handout (handout_file) slides in from the note button and pauses the begun lesson; its mask
     * closes it and asks the lesson to play on (audio focus first, then the player's resume).
     */
    @Test
    public void theHandoutSlidesInOverThePausedLessonAndItsMaskClosesIt() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> managedPlayer() != null && LicensedPlays.url(managedPlayer()) != null);
        assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(managedPlayer()));
        LicensedPlays.send(managedPlayer(), LicensedPlays.BEGIN);
        PassServices.await(() -> controller.get().findViewById(R.id.bottom_replay_play_iv).isSelected());
        controller.get().findViewById(R.id.note_switch_image).performClick();
        AiuNoteView note = (AiuNoteView) find(controller.get().getWindow().getDecorView(), AiuNoteView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, note.getmNoteOuterBgRelay().getX(), 0.5f);
        assertEquals(View.VISIBLE, note.maskView.getVisibility());
        assertEquals(1, note.getPager().getAdapter().getItemCount());
        assertFalse(controller.get().findViewById(R.id.bottom_replay_play_iv).isSelected());

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        Object focus = shadowOf(audio).getLastAudioFocusRequest();
        note.maskView.performClick();
        assertEquals(View.GONE, note.maskView.getVisibility());
        assertNotSame(focus, shadowOf(audio).getLastAudioFocusRequest());
        controller.pause().stop().destroy();
    }

    // VIDEO-044, VIDEO-016: the star-line strip hosts AiuScrollLineWebFragment with the lesson's knowledge page.
    /** Lesson 7, which the to-learn card lists under course 11: the lesson answer's course reaches the page and online_user. */
    @Test
    public void theStarLineStripLoadsTheLessonsKnowledgePage() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=11&lesson_id=7&lesson_task_id=1&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AiuScrollLineWebFragment));
        Fragment line = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AiuScrollLineWebFragment) line = f;
        }
        assertNotNull(line);
        WebView web = NormalWebActivityTest.findWebView(line.getView());
        PassServices.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(UrlConfig.UrlConfigImpl.getScrollLineUrl() + "?courseId=11&lessonId=7&lessonTaskId=1", shadowOf(web).getLastLoadedUrl());
        PassServices.await(() -> SignedIn.since(backend, from, "/ai/study/lesson/online_user") != null);
        assertEquals("11", SignedIn.since(backend, from, "/ai/study/lesson/online_user").params.get("course_id"));
        controller.pause().stop().destroy();
    }

    // VIDEO-042: the floating input box. VIDEO-049, VIDEO-040: the AI teacher's polled reply shows
    // in the message column as the question's card.
    /** The lesson's speech area is on (online_user's speech_area_switch): the input bar opens the input box; its question goes to ai/userChats/aiAsk. */
    @Test
    public void aQuestionTypedInTheInputBoxGoesToTheAiTeacherAndItsReplyShows() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        // The reply's card rises through the danmu column at the clock's pace.
        ShadowChoreographer.setPaused(true);
        try {
            ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
            PassServices.await(() -> controller.get().findViewById(R.id.mAiuInput) != null
                    && controller.get().findViewById(R.id.mAiuInput).getAlpha() == 1.0f);
            View input = controller.get().findViewById(R.id.mAiuInput);
            input.performClick();
            InputSuspensionView box = controller.get().findViewById(R.id.view_input_suspension);
            assertEquals(View.VISIBLE, box.getVisibility());
            ((TextView) box.findViewById(R.id.top_view_et)).setText("天为什么是蓝的");
            box.findViewById(R.id.top_view_commit_tv).performClick();
            PassServices.await(() -> SignedIn.since(backend, from, "/ai/userChats/aiAsk") != null);
            assertEquals("天为什么是蓝的", SignedIn.since(backend, from, "/ai/userChats/aiAsk").params.get("content"));
            assertEquals("l1", SignedIn.since(backend, from, "/ai/userChats/aiAsk").params.get("lesson_id"));
            PassServices.await(() -> SignedIn.since(backend, from, "/ai/userChats/aiAnswer") != null);
            assertEquals("1", SignedIn.since(backend, from, "/ai/userChats/aiAnswer").params.get("id"));
            View decor = controller.get().getWindow().getDecorView();
            PassServices.await(() -> find(decor, CardAiSelfMsgView.class) != null
                    && hasText(find(decor, CardAiSelfMsgView.class), "好问题！答案就在这节课里，我们接着往下看。"));
            controller.pause().stop().destroy();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    // VIDEO-040: the AI teacher's timed message (type 1001 at 31 s) comes up in the message column
    // (AiuMsgListNewView, built by AiuMessageDispatcher) as the teacher's card, typed out, once the
    // lesson plays to 31 s.
    @Test
    public void theAiTeachersTimedMessageShowsAsItsCard() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> controller.get().getMViewModel().getMAiMsgBeans().getValue() != null);
        assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(managedPlayer()));
        View decor = controller.get().getWindow().getDecorView();
        LicensedPlays.send(managedPlayer(), LicensedPlays.BEGIN);
        LicensedPlays.progress(managedPlayer(), 30_000, 600_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(decor, CardAiTeacherMsgView.class));
        LicensedPlays.progress(managedPlayer(), 31_000, 600_000);
        PassServices.await(() -> find(decor, CardAiTeacherMsgView.class) != null);
        View card = find(decor, CardAiTeacherMsgView.class);
        PassServices.await(() -> hasText(card, "Teacher:Welcome!"));
        controller.pause().stop().destroy();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
