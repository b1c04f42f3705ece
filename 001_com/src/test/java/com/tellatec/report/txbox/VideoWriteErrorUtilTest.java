package com.tellatec.report.txbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import analytics.AnalyticsEvents;
import app.core.SpHelper;
import app.router.Router;
import com.component.videoplayer.manager.PlayCallBackManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.ui.VideoPlayerActivity;
import com.tencent.rtmp.LicensedPlays;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Playback diagnostics as the players start them (the full-screen player, StudyViewModel, the
 * replay and AIU players): with the remote switch on, a play that has not started within the
 * configured time is reported (the play stops at the refused licence), and so is a failed play, as
 * a licensed SDK reports it; a cancelled timer reports nothing. The pings go to the backend
 * stand-in's host (backend.url).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoWriteErrorUtilTest {

    /** Stores value as the remote app config and returns the one it replaces. */
    private static String storeConfig(String value) {
        SpHelper config = SpHelper.Companion.getInstance("config");
        String kept = config.getString("dbj_android_app_config", "");
        config.putString("dbj_android_app_config", value);
        return kept;
    }

    // SHELL-041: VideoWriteErrorUtil's error and timeout reports from VideoPlayerActivity (the cancelled timer reports nothing)
    @Test
    public void aFailedPlayIsReportedAndSoIsItsTimeout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        String kept = storeConfig("{\"playErrorIsReport\":true,\"playbackTimeoutReportingTime\":\"1\"}");
        String missing = new File(app.getFilesDir(), "missing.mp4").getPath();
        ActivityController<VideoPlayerActivity> player = null;
        // Screens that earlier tests opened and never destroyed (the replay player's) stay registered and
        // would report this player's error as their own: only this screen listens here.
        PlayCallBackManager.INSTANCE.getListeners().removeIf(l -> l != null && l.getClass().getEnclosingClass() != null
                && Activity.class.isAssignableFrom(l.getClass().getEnclosingClass()));
        try {
            int from = MobclickAgent.getEvents().size();
            Router.getInstance().build("/open/fullScreenVideoPlayer").withString("url", missing).navigation(app);
            player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            assertEquals(missing, LicensedPlays.url(VideoTestSupport.managedPlayer()));
            // The file isn't there: a licensed SDK sends -2303.
            LicensedPlays.send(VideoTestSupport.managedPlayer(), -2303);
            for (int i = 0; i < 100 && reports(from) < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Thread.sleep(1200);
            assertEquals(2, reports(from));

            VideoWriteErrorUtil.INSTANCE.startErrorReport("VideoPlayerActivity");
            VideoWriteErrorUtil.INSTANCE.cancelTimer();
            Thread.sleep(1500);
            assertEquals(2, reports(from));
        } finally {
            VideoWriteErrorUtil.INSTANCE.cancelTimer();
            storeConfig(kept);
            if (player != null) player.pause().stop().destroy();
            VideoPlayerManager.INSTANCE.destroy();
        }
    }

    // SHELL-041: a remote config whose timeout is empty starts the timer at the default time
    @Test
    public void anEmptyTimeoutInTheConfigStartsTheDefaultTimer() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        String kept = storeConfig("{\"playErrorIsReport\":true,\"playbackTimeoutReportingTime\":\"\"}");
        try {
            int from = MobclickAgent.getEvents().size();
            VideoWriteErrorUtil.INSTANCE.startErrorReport("VideoPlayerActivity");
            Thread.sleep(1500);
            assertEquals(0, reports(from));
        } finally {
            VideoWriteErrorUtil.INSTANCE.cancelTimer();
            storeConfig(kept);
        }
    }

    // SHELL-041: a stored config that is not JSON turns the error report off
    @Test
    public void aConfigThatIsNotJsonReportsNoError() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        String kept = storeConfig("playErrorIsReport=true");
        try {
            int from = MobclickAgent.getEvents().size();
            VideoWriteErrorUtil.INSTANCE.writeError("-2303", null, "VideoPlayerActivity");
            Thread.sleep(500);
            assertEquals(0, reports(from));
        } finally {
            storeConfig(kept);
        }
    }

    private static int reports(int from) {
        int count = 0;
        for (int i = from; i < MobclickAgent.getEvents().size(); i++) {
            if (AnalyticsEvents.keyTxSdkPlayError.equals(MobclickAgent.getEvents().get(i).getFirst())) count++;
        }
        return count;
    }
}
