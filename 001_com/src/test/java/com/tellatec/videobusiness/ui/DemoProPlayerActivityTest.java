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
import com.component.videoplayer.manager.VideoPlayerManager;
import com.iflytek.cloud.SpeechRecognizer;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import java.time.Duration;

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

    // VIDEO-009: /open/demoProVideoPlayer hands the player the asset's start video (behind the licence nothing plays); as
    // the player reports its progress the tip chip and the knowledge picture show at their times and the question met
    // on the way shows its answers when the video ends; an answer spoken while the mic is held (pinyin match) picks its
    // button, which plays the video that answer links.
    @Test
    public void routeStartsTheDemoAndASpokenAnswerPlaysItsVideo() throws Exception {
        controller = openDemo();
        DemoProPlayerActivity screen = controller.get();
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        assertEquals("https://media.example/demo/v100.mp4", LicensedPlays.url(player));
        ViewGroup chips = screen.findViewById(R.id.demo_ll_dm_expand);
        idle(2000);
        assertEquals(0, chips.getChildCount());

        LicensedPlays.progress(player, 2000, 60000);
        idle(0);
        assertEquals(1, chips.getChildCount());
        assertEquals("知识点", ((TextView) chips.getChildAt(0)).getText().toString());
        View knowledge = screen.findViewById(R.id.ll_dialog);
        LicensedPlays.progress(player, 7000, 60000);
        idle(0);
        assertEquals(View.VISIBLE, knowledge.getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_knowledge)).getDrawable());

        ViewGroup answers = screen.findViewById(R.id.ll_recong_btn);
        LicensedPlays.send(player, LicensedPlays.END);
        idle(0);
        assertEquals(2, answers.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_recognizer).getVisibility());
        assertEquals("哪个是苹果？", ((TextView) screen.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("香蕉", ((Button) answers.getChildAt(1)).getText().toString());

        screen.findViewById(R.id.ll_recong_mic).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(SpeechRecognizer.hear("香蕉"));
        idle(0); // the heard answer first: its video starts 3 s after it
        idle(3000);
        assertEquals("https://media.example/demo/v102.mp4", LicensedPlays.url(player));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_recognizer).getVisibility());
    }

    // VIDEO-009: a question takes one answer: a second tap changes nothing, and the first tapped answer's video plays.
    @Test
    public void aQuestionTakesOneAnswer() throws Exception {
        controller = openDemo();
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        LicensedPlays.progress(player, 11000, 60000);
        LicensedPlays.send(player, LicensedPlays.END);
        idle(0);

        ViewGroup answers = controller.get().findViewById(R.id.ll_recong_btn);
        answers.getChildAt(0).performClick();
        answers.getChildAt(1).performClick();
        idle(3000);
        assertEquals("https://media.example/demo/v101.mp4", LicensedPlays.url(player));
    }

    /** Opens the demo by its route, as the app would. */
    private static ActivityController<DemoProPlayerActivity> openDemo() {
        Router.getInstance().build("/open/demoProVideoPlayer").navigation();
        return VideoTestSupport.started(DemoProPlayerActivity.class);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
