package com.tellatec.videobusiness.tseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-004: a lesson link (/open/baseSingleVideo) opens the single-video player, which starts the
 * lesson task's video and keeps the saved study progress to seek to once the play begins. Behind
 * the player's refused licence nothing plays.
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
        controller.pause().stop().destroy();
    }
}
