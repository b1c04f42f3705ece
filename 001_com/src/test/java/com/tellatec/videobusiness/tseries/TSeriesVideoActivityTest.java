package com.tellatec.videobusiness.tseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-004: a lesson link (/open/baseSingleVideo) opens the single-video player, which starts the
 * lesson task's video and keeps the saved study progress to seek to once the play begins. Behind
 * the player's refused licence nothing plays; a licensed play past 80 % reports the task's progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TSeriesVideoActivityTest {

    @After
    public void tearDown() {
        VideoPlayerManager.INSTANCE.destroy();
    }

    @Test
    public void lessonLinkPlaysTheTaskVideoFromItsProgress() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        ActivityController<TSeriesVideoActivity> controller = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/baseSingleVideo?course_id=c1&lesson_id=l1&lesson_task_id=t2", TSeriesVideoActivity.class);

        TXVodPlayer player = VideoTestSupport.managedPlayer();
        PassServices.await(() -> LicensedPlays.url(player) != null);
        assertEquals("t2", backend.last("/ai/study/lesson_video").params.get("lesson_task_id"));
        assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(player));
        assertEquals(30_000L, PlayListManager.INSTANCE.getCurrentEntity().getLastPlayProgressRecord());
        assertFalse(((CommonVideoPlayerUi) controller.get().findViewById(R.id.videoUi)).getBaseBottomView().isSelected());

        // Licensed, a play past 80 % reports the lesson's progress, naming its course, lesson and task.
        int from = backend.received().size();
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        LicensedPlays.progress(player, 90_000, 100_000);
        PassServices.await(() -> reportSince(backend, from) != null);
        String report = reportSince(backend, from);
        assertTrue(report, report.contains("\"lessonId\":\"l1\"") && report.contains("\"lessonTaskId\":\"t2\""));
        controller.pause().stop().destroy();
    }

    /** The progress data of the first report for course c1 that the backend received after from, or null. */
    private static String reportSince(Backend backend, int from) {
        List<Backend.Received> received = backend.received();
        for (int i = from; i < received.size(); i++) {
            String data = received.get(i).params.get("reportData");
            if (received.get(i).path.equals("/base/report/client") && data.contains("\"courseId\":\"c1\"")) return data;
        }
        return null;
    }
}
