package com.sydetra.aiclassroom.replay;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.core.AppHolder;
import app.course2.ScreenCastHelper;
import backend.Backend;
import backend.TestBackend;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.SignedInClassroom;
import com.sydetra.component.player.sdk.manager.PlayControlManager;
import com.sydetra.component.player.ui.constant.StateType;
import com.sydetra.component.player.ui.control.view.ReplayCenterView;
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.tellatec.banxue.InitManager;
import com.tellatec.talnonor.SignedIn;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

import norrevan.dialog.TvPicker;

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

/** CLASSROOM-043: the replay opened by ClassroomManager.enterReplayVideo fetches its video and watermark, reports what was watched when it closes, and casts from its top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplayVideoActivityTest {

    /** The replay of room 11, subclass 13, as ClassroomManager.enterReplayVideo opens it. */
    private static ActivityController<ReplayVideoActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        ClassroomManager.Companion.getInstance().enterReplayVideo(app, new EnterReplayParamsBean("11", "13"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ReplayVideoActivity.class, intent).setup();
    }

    @Test
    public void theReplayShowsItsWatermarkAndReportsTheWatchOnClose() throws Exception {
        Backend backend = SignedInClassroom.start();
        ActivityController<ReplayVideoActivity> controller = open();
        ReplayVideoActivity replay = controller.get();

        TestBackend.idleUntil(() -> replay.getWatermarkView().config != null);
        assertEquals("11", backend.last("/live/v1/classroom/playback").params.get("classroom_id"));
        assertEquals("小禾 1001", replay.getWatermarkView().config.dynamicWatermarkTip);

        // Licensed, the play begins at the room's resume point (120 s) and runs to 132 s: the first
        // stretch reported starts there.
        int from = backend.received().size();
        List<?> players = PlayControlManager.INSTANCE.getPlayerList();
        TXVodPlayer player = LicensedPlays.playerOf(players.get(players.size() - 1));
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        LicensedPlays.progress(player, 132_000, 2_700_000);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        TestBackend.idleUntil(() -> SignedIn.since(backend, from, "/live/v1/classroom/report/process") != null);
        String report = SignedIn.since(backend, from, "/live/v1/classroom/report/process").body;
        assertTrue(report, report.contains("roomId") && report.contains("\\\"subclassId\\\":\\\"13\\\"")
                && report.contains("\\\"totalDuration\\\":\\\"2700\\\"")
                && report.contains("\\\"videoStartTime\\\":\\\"120\\\"")
                && report.contains("\\\"videoEndTime\\\":\\\"132\\\""));
    }

    // CLASSROOM-043: after a failed play, the error view's retry goes on from where the play had reached
    @Test
    public void aRetryAfterAFailedPlayGoesOnFromWhereThePlayReached() throws Exception {
        Backend backend = SignedInClassroom.start();
        ActivityController<ReplayVideoActivity> controller = open();
        ReplayVideoActivity replay = controller.get();
        TestBackend.idleUntil(() -> replay.getViewModel().getReplayVideoLiveData().getValue() != null);
        List<?> players = PlayControlManager.INSTANCE.getPlayerList();
        TXVodPlayer player = LicensedPlays.playerOf(players.get(players.size() - 1));
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        LicensedPlays.progress(player, 132_000, 2_700_000);
        shadowOf(Looper.getMainLooper()).idle();

        ReplayCenterView center = (ReplayCenterView) replay.getPlayerUi().getControlView().getOperationStateView().getCenterView();
        center.showLesson(StateType.STATE_NET_ERROR);
        center.findViewById(com.sydetra.component.player.R.id.lesson_btn).performClick();
        int from = backend.received().size();
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // The stretch before the retry (120 to 132) is reported too, in no set order with this one.
        java.util.function.BooleanSupplier resumedAt132 = () -> backend.received().stream().skip(from)
                .anyMatch(r -> r.path.equals("/live/v1/classroom/report/process")
                        && r.body.contains("\\\"videoStartTime\\\":\\\"132\\\""));
        TestBackend.idleUntil(resumedAt132);
        assertTrue(resumedAt132.getAsBoolean());
    }

    // CLASSROOM-043's cast (CLASSROOM-044): the top bar's cast button lists the TV; the picked one is given
    // the replay's cast address (/live/v1/classroom/playback/stream/url, decrypted by CryptoUtils2): it names the room.
    @Test
    public void theTopBarsCastButtonCastsTheReplaysAddressToThePickedTv() throws Exception {
        Backend backend = SignedInClassroom.start();
        // The start after consent, on the app's holder as APP sets it, hands the cast SDK the app's keys.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        InitManager.initSdks(RuntimeEnvironment.getApplication());
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "tv-1", false);
        LelinkSourceSDK.getInstance().addReceiver(tv);
        try {
            ReplayVideoActivity replay = open().get();
            TestBackend.idleUntil(() -> replay.getViewModel().getReplayVideoLiveData().getValue() != null);
            replay.findViewById(R.id.top_view_norre_van).performClick();
            TvPicker.pickFirst();
            TestBackend.idleUntil(() -> !ScreenCastHelper.castUrl.isEmpty());
            assertEquals("11", backend.last("/live/v1/classroom/playback/stream/url").params.get("classroom_id"));
            assertEquals("rtmp://127.0.0.1/live/playback-11", ScreenCastHelper.castUrl);
            assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().contains(tv));
        } finally {
            ScreenCastHelper.castUrl = "";
            LelinkSourceSDK.getInstance().disconnect(tv);
            LelinkSourceSDK.getInstance().removeReceiver(tv);
        }
    }
}
