package com.tellatec.videobusiness.aiu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import androidx.fragment.app.Fragment;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * VIDEO-002: a lesson link (/open/AIUVideo) opens the AIU player; it loads the lesson video, plays
 * it from the saved study progress with its subtitles and loads the lesson's timed AI messages.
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

    // VIDEO-002: the lesson link plays the AI lesson from its progress, with subtitles and timed messages.
    // COMMON-064: AiuMessageDispatcher
    @Test
    public void lessonLinkPlaysTheAiLessonWithItsSubtitles() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c31&lesson_id=l3&lesson_task_id=t33&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        assertEquals("t33", SignedIn.since(backend, from, "/ai/study/lesson_video").params.get("lesson_task_id"));
        assertEquals(backend.url() + "/media/aiu.mp4", PlayListManager.INSTANCE.getCurrentEntity().getUri());
        // It resumes at the study progress (30 s) and loads the lesson's timed messages.
        assertTrue(VideoPlayerManager.INSTANCE.getProgress() >= 30_000L);
        PassServices.await(() -> SignedIn.since(backend, from, "/ai/study/video") != null);
        assertEquals("r-t33", SignedIn.since(backend, from, "/ai/study/video").params.get("lesson_task_resource_id"));
        // The subtitle line of 31-40 s shows as the video passes it.
        TextView subtitle = controller.get().findViewById(R.id.aiu_subtitle_tv);
        PassServices.await(() -> "Hello, class".contentEquals(subtitle.getText()));
        controller.pause().stop().destroy();
    }

    // VIDEO-041: the class exercise's tapped option is answered and its branch video plays.
    @Test
    public void classExerciseSendsTheTappedOptionAndPlaysItsBranch() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        // Frames (the countdown ring's animation) run only as the clock is moved on, in small
        // steps, so that the option is tapped while the exercise (33-37 s) is open.
        ShadowChoreographer.setPaused(true);
        try {
            ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
            RecyclerView options = null;
            for (int i = 0; i < 1000 && (options == null || options.getChildCount() < 2); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View exercise = find(controller.get().getWindow().getDecorView(), ClassExerciseView.class);
                options = exercise == null ? null : (RecyclerView) find(exercise, RecyclerView.class);
            }
            assertNotNull(options);
            assertTrue(VideoPlayerManager.INSTANCE.getProgress() < 37_000L);
            assertEquals("5", ((TextView) options.getChildAt(1)).getText().toString());
            options.getChildAt(1).performClick();

            // When the countdown ends, the tapped option is answered and its branch video plays.
            PassServices.await(() -> SignedIn.since(backend, from, "/ai/userChats/answer") != null);
            Backend.Received answer = SignedIn.since(backend, from, "/ai/userChats/answer");
            assertEquals("2", answer.params.get("option_id"));
            assertEquals("5", answer.params.get("content"));
            assertEquals("k-r-t1", answer.params.get("ks_exercises_id"));
            assertEquals("l1", answer.params.get("lesson_id"));
            assertEquals("r-t1", answer.params.get("lesson_task_resource_id"));
            assertEquals(1, VideoPlayerManager.INSTANCE.getCurrentIndex());
            assertEquals(null, find(controller.get().getWindow().getDecorView(), ClassExerciseView.class));
            controller.pause().stop().destroy();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    // VIDEO-043: the handout drawer.
    /** The handout (handout_file) slides in from the note button and pauses the lesson; its mask closes it and the lesson plays on. */
    @Test
    public void theHandoutSlidesInOverThePausedLessonAndItsMaskClosesIt() throws Exception {
        VideoTestSupport.startShared();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        controller.get().findViewById(R.id.note_switch_image).performClick();
        AiuNoteView note = (AiuNoteView) find(controller.get().getWindow().getDecorView(), AiuNoteView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, note.getmNoteOuterBgRelay().getX(), 0.5f);
        assertEquals(View.VISIBLE, note.maskView.getVisibility());
        assertEquals(1, note.getPager().getAdapter().getItemCount());
        assertTrue(!Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));

        note.maskView.performClick();
        assertEquals(View.GONE, note.maskView.getVisibility());
        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        controller.pause().stop().destroy();
    }

    // VIDEO-044, VIDEO-016: the star-line strip hosts AiuScrollLineWebFragment with the lesson's knowledge page.
    /** Lesson 7, which the to-learn card lists under course 11: the lesson answer's course reaches the page and online_user. */
    @Test
    public void theStarLineStripLoadsTheLessonsKnowledgePage() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=11&lesson_id=7&lesson_task_id=1&title=AI", AiUPlayerActivity.class);
        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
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
    // (AiuMsgListNewView, built by AiuMessageDispatcher) as the teacher's card, typed out.
    @Test
    public void theAiTeachersTimedMessageShowsAsItsCard() throws Exception {
        VideoTestSupport.startShared();
        ActivityController<AiUPlayerActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/AIUVideo?course_id=c1&lesson_id=l1&lesson_task_id=t1&title=AI", AiUPlayerActivity.class);
        View decor = controller.get().getWindow().getDecorView();
        PassServices.await(() -> find(decor, CardAiTeacherMsgView.class) != null);
        assertTrue(VideoPlayerManager.INSTANCE.getProgress() >= 31_000L);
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
