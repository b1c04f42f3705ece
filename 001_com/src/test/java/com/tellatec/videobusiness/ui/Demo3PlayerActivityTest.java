package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.component.videoplayer.manager.VideoPlayerManager;
import com.iflytek.cloud.SpeechRecognizer;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.router.Router;

/** The branching demo player (/open/demo3VideoPlayer) over its bundled video_000_all.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Demo3PlayerActivityTest {

    private ActivityController<Demo3PlayerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        VideoPlayerManager.INSTANCE.destroy();
    }

    // VIDEO-008: the start video is handed to the player (behind the licence nothing plays); as the player reports
    // progress the timed knowledge dialog shows at its time; at the video's end the question is asked, and the answer
    // heard by voice, matched by its pinyin, plays its branch.
    @Test
    public void timedDialogThenHeardAnswerPlaysItsBranch() throws Exception {
        VideoTestSupport.startShared();
        Router.getInstance().build("/open/demo3VideoPlayer").navigation();
        controller = VideoTestSupport.started(Demo3PlayerActivity.class);
        Demo3PlayerActivity page = controller.get();
        View dialog = page.findViewById(R.id.ll_dialog);
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        assertEquals("https://media.example/demo/v100.mp4", LicensedPlays.url(player));
        idle(7);
        assertEquals(View.GONE, dialog.getVisibility());

        LicensedPlays.progress(player, 5000, 60000);
        idle(0);
        assertEquals(View.GONE, dialog.getVisibility());
        LicensedPlays.progress(player, 7000, 60000);
        idle(0);
        assertEquals(View.VISIBLE, dialog.getVisibility());

        LicensedPlays.send(player, LicensedPlays.END);
        idle(0);
        View question = page.findViewById(R.id.ll_recognizer);
        assertEquals(View.VISIBLE, question.getVisibility());
        View mic = page.findViewById(R.id.ll_recong_mic);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
        assertTrue(SpeechRecognizer.hear("香蕉"));
        idle(0); // the heard answer first: its branch starts 3 s after it
        idle(3);
        assertEquals("https://media.example/demo/v102.mp4", LicensedPlays.url(player));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
