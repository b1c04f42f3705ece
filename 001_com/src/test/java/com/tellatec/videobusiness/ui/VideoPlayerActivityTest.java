/*
 * Checks the full-screen player from both ends. One test follows the introduction link through a
 * tap into VideoPlayerActivity and reads the address the managed player was given. Two tests build
 * the player directly with requireLogin set to 1 and check that it finishes during setup and
 * creates no player. Each test runs the shared setup first, and tearDown destroys the player
 * manager singleton so no player carries across tests.
 */
package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.component.videoplayer.manager.VideoPlayerManager;
import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-006 and VIDEO-005: an introduction link (/open/introduction) opens the introduction page;
 * a tap on its image opens the full-screen player (/open/fullScreenVideoPlayer) on the same
 * address, which it starts (behind the player's refused licence nothing plays). A player that
 * requires login closes for a signed-out user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerActivityTest {

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    // SHELL-071: VideoPlayerManager plays the video
    @Test
    public void introductionTapPlaysTheVideoFullScreen() throws Exception {
        VideoTestSupport.startShared();
        VideoIntroductionActivity intro = VideoTestSupport.openLink(
                "dyxc://com.dbj.app/view/in/open/introduction?url=https%3A%2F%2Fmedia.example%2Fintro.mp4", VideoIntroductionActivity.class).get();

        intro.findViewById(R.id.video_introduction_image).performClick();
        // started() is called after the click, because the tap is what launches the player
        // activity.
        ActivityController<VideoPlayerActivity> controller = VideoTestSupport.started(VideoPlayerActivity.class);
        assertEquals("https://media.example/intro.mp4", LicensedPlays.url(VideoTestSupport.managedPlayer()));
        assertFalse(((CommonVideoPlayerUi) controller.get().findViewById(R.id.videoUi)).getBaseBottomView().isSelected());
        // This test tears its own controller down, as there is no field for tearDown to reach it.
        controller.pause().stop().destroy();
    }

    @Test
    public void playerThatRequiresLoginClosesForASignedOutUser() throws Exception {
        VideoTestSupport.startShared();
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("url", "https://media.example/intro.mp4").putExtra("requireLogin", 1);
        VideoPlayerActivity page = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // With requireLogin 1 and nobody signed in, the activity finishes during setup.
        assertTrue(page.isFinishing());
    }

    @Test
    public void playerThatRequiresLoginLoadsNothingForASignedOutUser() throws Exception {
        VideoTestSupport.startShared();
        // Destroying the manager first clears any player left by setup, so a non-null player
        // afterwards could only come from this activity.
        VideoPlayerManager.INSTANCE.destroy();
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("url", "https://media.example/intro.mp4").putExtra("requireLogin", 1);
        Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        // Null shows that the page closed before handing the address to any player.
        assertNull(VideoTestSupport.managedPlayer());
    }
}
