/*
 * Opens the demo page through the router, then feeds fake progress reports to the page's player
 * and checks which overlay each position shows: first the tip, then the dialog, then the branch
 * choices. A tap on a choice leaves the page holding another player for that branch. That player's
 * progress then drives the same tip view with the branch's text.
 */
package com.tellatec.videobusiness.ui;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.component.videoplayer.manager.VideoPlayerManager;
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
import org.robolectric.shadows.ShadowLooper;

import app.router.Router;

/**
 * VIDEO-011: /open/demoFullScreenMultipleVideoPlayer hands video_temp.json's video to a raw
 * TXVodPlayer (behind the licence nothing plays); each overlay shows in its window as the player
 * reports progress, and a branch button starts that branch's preloaded segment, whose own
 * overlays then follow its progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoMultipleVideoPlayerActivityTest {
    /**
     * Kept as a field so that tearDown can close the activity even when an assertion fails partway
     * through.
     */
    private ActivityController<DemoMultipleVideoPlayerActivity> controller;

    @After
    public void tearDown() {
        // The activity is closed first, and then the player manager singleton is cleared, so the
        // next test starts without a leftover player.
        if (controller != null) controller.pause().stop().destroy();
        VideoPlayerManager.INSTANCE.destroy();
    }

    // VIDEO-011
    @Test
    public void overlaysFollowProgressAndABranchPlaysItsSegment() throws Exception {
        // Starts the shared test backend before the page is opened.
        VideoTestSupport.startShared();
        Router.getInstance().build("/open/demoFullScreenMultipleVideoPlayer").navigation();
        controller = VideoTestSupport.started(DemoMultipleVideoPlayerActivity.class);
        DemoMultipleVideoPlayerActivity page = controller.get();
        View tip = page.findViewById(R.id.ll_two);
        View dialog = page.findViewById(R.id.ll_dialog);
        LinearLayout choices = page.findViewById(R.id.ll_one);
        TextView tipText = page.findViewById(R.id.tv_txt);
        // The player is read from the page itself. It is read again after the branch tap because
        // the page then holds a different one.
        TXVodPlayer player = LicensedPlays.playerOf(page);
        assertEquals("https://media.example/demo/main.mp4", LicensedPlays.url(player));
        // Five seconds pass with no progress report and the tip stays hidden, so the overlays
        // follow reported progress, not elapsed time.
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(View.GONE, tip.getVisibility());

        // At 1600 ms of 60000 the tip's window is open and the dialog's is not.
        LicensedPlays.progress(player, 1600, 60000);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("小熊今天要去郊游", tipText.getText().toString());
        assertEquals(View.GONE, dialog.getVisibility());

        // At 4600 ms the tip's window has closed and the dialog's has opened, so the two do not
        // overlap at these positions.
        LicensedPlays.progress(player, 4600, 60000);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("小熊：我们去哪里玩呢？", ((TextView) page.findViewById(R.id.tv_txt_dialog)).getText().toString());

        // At 7600 ms the choices show as two children, and child 1 holds the second branch's
        // label.
        LicensedPlays.progress(player, 7600, 60000);
        assertEquals(View.VISIBLE, choices.getVisibility());
        assertEquals(2, choices.getChildCount());
        assertEquals("去海边", ((TextView) choices.getChildAt(1)).getText().toString());

        // The tap hides the choices. The branch segment's URL is then checked on the page's newly
        // fetched player.
        choices.getChildAt(1).performClick();
        assertEquals(View.GONE, choices.getVisibility());
        TXVodPlayer branch = LicensedPlays.playerOf(page);
        assertEquals("https://media.example/demo/sea.mp4", LicensedPlays.url(branch));
        // The branch's own progress, 1600 of 30000, reopens the same tip view with the branch's
        // text, so overlays now follow the new segment's timeline.
        LicensedPlays.progress(branch, 1600, 30000);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("海边的浪花真大", tipText.getText().toString());
    }
}
