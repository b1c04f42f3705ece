/*
 * Drives the full-screen demo player through its route against a scripted player, checking that
 * answers depend on reported progress and that a voice answer is matched by pinyin. open() runs
 * the shared setup, routes to the page and returns the started activity. Each test then feeds
 * progress and end events through LicensedPlays and heard words through SpeechRecognizer.hear, and
 * reads the answer buttons, tip and recogniser panel. tearDown tears the activity down and
 * destroys the player manager singleton, so no player is carried into the next test.
 */
package com.tellatec.videobusiness.ui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.component.videoplayer.manager.VideoPlayerManager;
import com.iflytek.cloud.SpeechRecognizer;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.ydanmu.YDanmuViewLayout;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.router.Router;
import backend.TestBackend;
import danmu.DanmuItem;

/**
 * VIDEO-010: /open/demoFullScreenVideoPlayer hands video_temp.json's video to the player manager
 * (behind the licence nothing plays). The voice question whose window the progress passes shows
 * its answers when the video ends and starts the recogniser; heard words that are no answer are
 * asked for again, and words whose pinyin is an answer's key play that answer's segment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoVideoPlayerActivityTest {
    private ActivityController<DemoVideoPlayerActivity> controller;

    /**
     * The null check covers a test that failed before open() returned; the manager is destroyed
     * either way.
     */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        VideoPlayerManager.INSTANCE.destroy();
    }

    private static ActivityController<DemoVideoPlayerActivity> open() throws Exception {
        VideoTestSupport.startShared();
        Router.getInstance().build("/open/demoFullScreenVideoPlayer").navigation();
        return VideoTestSupport.started(DemoVideoPlayerActivity.class);
    }

    // VIDEO-010
    @Test
    public void aVoiceAnswerMatchedByPinyinPlaysItsSegment() throws Exception {
        controller = open();
        DemoVideoPlayerActivity page = controller.get();
        LinearLayout answers = page.findViewById(R.id.ll_recong_btn);
        TextView tip = page.findViewById(R.id.tv_txt_tip);
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        assertEquals("https://media.example/demo/main.mp4", LicensedPlays.url(player));
        // Sixty-one seconds with no progress report still shows no answers: the question is
        // reached through reported progress, not through time on the clock.
        ShadowLooper.idleMainLooper(61, SECONDS);
        assertEquals(0, answers.getChildCount());

        // 51 000 of 60 000 ms puts the progress past the question's window, so the end event that
        // follows brings up its two answers.
        LicensedPlays.progress(player, 51000, 60000);
        LicensedPlays.send(player, LicensedPlays.END);
        ShadowLooper.idleMainLooper();
        assertEquals(2, answers.getChildCount());
        assertEquals("香蕉", ((TextView) answers.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_recognizer).getVisibility());

        // A heard word that matches no answer key only changes the tip to its no-answer message;
        // the player keeps the main video.
        assertTrue(SpeechRecognizer.hear("橘子"));
        ShadowLooper.idleMainLooper();
        assertTrue(tip.getText().toString().contains("未识别到答案"));
        assertEquals("https://media.example/demo/main.mp4", LicensedPlays.url(player));

        // This word matches the first answer's key by pinyin, so that answer's segment replaces
        // the main video and the recogniser panel closes.
        assertTrue(SpeechRecognizer.hear("苹果"));
        ShadowLooper.idleMainLooper();
        assertEquals("https://media.example/demo/apple.mp4", LicensedPlays.url(player));
        assertEquals(View.GONE, page.findViewById(R.id.ll_recognizer).getVisibility());
    }

    // A danmaku that has scrolled off the left edge leaves the danmaku layout.
    @Test
    public void aDanmakuLeavesTheLayoutOnceItHasScrolledOff() throws Exception {
        controller = open();
        YDanmuViewLayout danmu = controller.get().findViewById(R.id.danmuContainerView);
        DanmuItem item = new DanmuItem();
        item.setContent("弹幕");
        danmu.addDanmuList(Collections.singletonList(item));
        // seekTo(0) puts the queued item on screen as one child view; idleUntil then runs the
        // clock until its scroll carries it past the left edge and the layout removes it.
        danmu.seekTo(0);
        assertEquals(1, danmu.getChildCount());
        TestBackend.idleUntil(() -> danmu.getChildCount() == 0);
        assertEquals(0, danmu.getChildCount());
    }
}
