package com.tellatec.report.txbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import analytics.AnalyticsEvents;
import app.core.SpHelper;
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo;
import com.component.videoplayer.player.tx.bean.VideoCommonBean;
import com.tellatec.passservice.PassServices;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Playback diagnostics as the players start them (StudyViewModel, the replay and AIU players):
 * with the remote switch on, a play that has not started within the configured time is reported;
 * a play that starts cancels its timer. The pings go to the backend stand-in's host (backend.url).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoWriteErrorUtilTest {

    // SHELL-041: VideoWriteErrorUtil's timeout report (the cancelled timer reports nothing)
    @Test
    public void aPlayNotStartedInTimeIsReportedOnce() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        // As StudyViewModel does before it starts the report: the lesson that is to play.
        FlowPathSaveInfo.getInstance().setVideoCommonBean(new VideoCommonBean("5", "7", "71", "", "", "", "http://127.0.0.1/v.mp4"));
        SpHelper config = SpHelper.Companion.getInstance("config");
        String kept = config.getString("dbj_android_app_config", "");
        config.putString("dbj_android_app_config", "{\"playErrorIsReport\":true,\"playbackTimeoutReportingTime\":\"1\"}");
        try {
            int from = MobclickAgent.getEvents().size();
            VideoWriteErrorUtil.INSTANCE.startErrorReport("StudyViewModel");
            VideoWriteErrorUtil.INSTANCE.cancelTimer();
            Thread.sleep(1500);
            assertEquals(0, reports(from));

            VideoWriteErrorUtil.INSTANCE.startErrorReport("StudyViewModel");
            for (int i = 0; i < 100 && reports(from) == 0; i++) Thread.sleep(50);
            Thread.sleep(1200);
            assertEquals(1, reports(from));
        } finally {
            VideoWriteErrorUtil.INSTANCE.cancelTimer();
            config.putString("dbj_android_app_config", kept);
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
