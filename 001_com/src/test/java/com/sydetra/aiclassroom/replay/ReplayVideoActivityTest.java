package com.sydetra.aiclassroom.replay;

import android.app.Application;
import android.content.Intent;

import app.course2.ScreenCastHelper;
import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.SignedInClassroom;
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.replay.vm.ReplayVideoViewModel;


import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-043: the replay opened by ClassroomManager.enterReplayVideo fetches its video and watermark, and reports what was watched when it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplayVideoActivityTest {


    @Test
    public void theReplayShowsItsWatermarkAndReportsTheWatchOnClose() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        Application app = RuntimeEnvironment.getApplication();
        ClassroomManager manager = ClassroomManager.Companion.getInstance();
        manager.init(app, false, option -> Unit.INSTANCE);
        manager.login("1001", backend.accounts().signIn("13800000000"));
        manager.enterReplayVideo(app, new EnterReplayParamsBean("11", "13"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ReplayVideoActivity> controller = Robolectric.buildActivity(ReplayVideoActivity.class, intent).setup();
        ReplayVideoActivity replay = controller.get();

        TestBackend.idleUntil(() -> replay.getWatermarkView().config != null);
        assertEquals("11", backend.last("/live/v1/classroom/playback").params.get("classroom_id"));
        assertEquals("小禾 1001", replay.getWatermarkView().config.dynamicWatermarkTip);

        controller.pause().stop().destroy();
        TestBackend.idleUntil(() -> backend.last("/live/v1/classroom/report/process") != null);
        String report = backend.last("/live/v1/classroom/report/process").body;
        assertTrue(report, report.contains("roomId") && report.contains("\\\"subclassId\\\":\\\"13\\\"")
                && report.contains("\\\"totalDuration\\\":\\\"2700\\\""));
    }

    // CLASSROOM-044, the replay's cast: ReplayVideoViewModel.getNorreVanUrl asks for the replay's cast
    // address, decrypts it (CryptoUtils2) and casts it: it names the room.
    @Test
    public void theReplaysCastAddressNamesTheRoom() throws Exception {
        Backend backend = SignedInClassroom.start();
        try {
            new ReplayVideoViewModel().getNorreVanUrl("11");
            TestBackend.idleUntil(() -> !ScreenCastHelper.castUrl.isEmpty());
            assertEquals("11", backend.last("/live/v1/classroom/playback/stream/url").params.get("classroom_id"));
            assertEquals("rtmp://127.0.0.1/live/playback-11", ScreenCastHelper.castUrl);
        } finally {
            ScreenCastHelper.castUrl = "";
        }
    }
}
