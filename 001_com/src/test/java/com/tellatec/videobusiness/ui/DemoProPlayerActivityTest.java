package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import app.router.Router;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.iflytek.cloud.SpeechRecognizer;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoProPlayerActivityTest {
    private ActivityController<DemoProPlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.startShared();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        VideoPlayerManager.INSTANCE.destroy();
    }

    // VIDEO-009: /open/demoProVideoPlayer plays the asset's start video; as the player reports its progress the tip
    // chip and the knowledge picture show at their times and the question met on the way shows its answers when the
    // video ends; an answer spoken while the mic is held (pinyin match) picks its button, which plays the video that
    // answer links.
    @Test
    public void routePlaysTheDemoAndASpokenAnswerPlaysItsVideo() throws Exception {
        controller = openDemo();
        DemoProPlayerActivity screen = controller.get();
        assertEquals("https://media.example/demo/v100.mp4", PlayListManager.INSTANCE.getCurrentEntity().getUri());

        ViewGroup chips = screen.findViewById(R.id.demo_ll_dm_expand);
        play(() -> chips.getChildCount() == 1);
        assertEquals("知识点", ((TextView) chips.getChildAt(0)).getText().toString());
        View knowledge = screen.findViewById(R.id.ll_dialog);
        play(() -> knowledge.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_knowledge)).getDrawable());

        ViewGroup answers = screen.findViewById(R.id.ll_recong_btn);
        play(() -> answers.getChildCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_recognizer).getVisibility());
        assertEquals("哪个是苹果？", ((TextView) screen.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("香蕉", ((Button) answers.getChildAt(1)).getText().toString());

        screen.findViewById(R.id.ll_recong_mic).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(SpeechRecognizer.hear("香蕉"));
        play(() -> "https://media.example/demo/v102.mp4".equals(PlayListManager.INSTANCE.getCurrentEntity().getUri()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_recognizer).getVisibility());
    }

    // VIDEO-009: the control bar's play/pause button pauses the playing demo and plays it again (its listener splits
    // the bar's one event into play and pause); a question takes one answer: a second tap changes nothing, and the
    // first tapped answer's video plays.
    @Test
    public void playPauseTogglesAndAQuestionTakesOneAnswer() throws Exception {
        controller = openDemo();
        DemoProPlayerActivity screen = controller.get();

        View playPause = screen.findViewById(com.alvobex.videoliveui.R.id.bottom_replay_play_iv);
        playPause.performClick();
        play(() -> Boolean.FALSE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        playPause.performClick();
        play(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));

        ViewGroup answers = screen.findViewById(R.id.ll_recong_btn);
        play(() -> answers.getChildCount() == 2);
        answers.getChildAt(0).performClick();
        answers.getChildAt(1).performClick();
        play(() -> "https://media.example/demo/v101.mp4".equals(PlayListManager.INSTANCE.getCurrentEntity().getUri()));
    }

    /** Opens the demo by its route, as the app would, once its start video plays. */
    private static ActivityController<DemoProPlayerActivity> openDemo() throws InterruptedException {
        Router.getInstance().build("/open/demoProVideoPlayer").navigation();
        ActivityController<DemoProPlayerActivity> controller = VideoTestSupport.started(DemoProPlayerActivity.class);
        PassServices.await(() -> Boolean.TRUE.equals(VideoPlayerManager.INSTANCE.isPlaying()));
        return controller;
    }

    /** Lets the player stand-in run (its progress ticks on the main looper) until the condition holds, at most 90 s. */
    private static void play(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 180 && !condition.getAsBoolean(); i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(condition.getAsBoolean());
    }
}
