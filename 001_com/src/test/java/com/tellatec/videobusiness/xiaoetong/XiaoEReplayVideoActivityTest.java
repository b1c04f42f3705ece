/*
 * Drives the full-screen replay route end to end against the shared test backend. The route's
 * liveId goes to the live-info endpoint, the media address the backend answers with is handed to
 * the managed video player, and an entry report for the same live is then expected. Checks read
 * only requests received after setUp, so earlier traffic on the shared backend cannot satisfy
 * them. Destroying the activity must clear the player's address again.
 */
package com.tellatec.videobusiness.xiaoetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.router.Router;
import backend.Backend;
import com.tellatec.talnonor.SignedIn;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIDEO-007: /openVideo/fullScreen loads the replay of a live session by its liveId, starts the
 * replay's address on the player (behind its refused licence nothing plays) and reports the entry.
 * MiriToApi fixes the replay-info URL at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"mirito"})
public class XiaoEReplayVideoActivityTest {
    private Backend backend;
    // Count of backend requests already received before this test; both since(...) and skip(from)
    // look only past it, because the backend is shared across test classes.
    private int from;

    @Before
    public void setUp() throws Exception {
        backend = VideoTestSupport.startShared();
        from = backend.received().size();
    }

    @After
    public void tearDown() {
        // Destroys the managed player after each test so a later test's managedPlayer() cannot
        // return this test's player.
        VideoPlayerManager.INSTANCE.destroy();
    }

    // COMMON-046: MiriToApi live info
    @Test
    public void routePlaysTheReplayOfTheLive() throws Exception {
        Postcard postcard = Router.getInstance().build("/openVideo/fullScreen").withString("liveId", "x1");
        ActivityController<XiaoEReplayVideoActivity> controller = VideoTestSupport.open(postcard, XiaoEReplayVideoActivity.class);

        // The player exists right after opening, but its address is set only once the live info
        // has come back, hence the await before any check.
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        PassServices.await(() -> LicensedPlays.url(player) != null);
        assertEquals("x1", SignedIn.since(backend, from, "/live/info").params.get("live_id"));
        assertEquals(backend.url() + "/media/aiu.mp4", LicensedPlays.url(player));
        // The player's bottom control is expected to start unselected when the replay begins.
        assertFalse(((CommonVideoPlayerUi) controller.get().findViewById(R.id.videoUi)).getBaseBottomView().isSelected());
        // The entry report: live type 2 (replay), action 1 (enter).
        PassServices.await(() -> backend.received().stream().skip(from).anyMatch(r -> r.path.equals("/live/report")
                && "x1".equals(r.params.get("live_id")) && "1".equals(r.params.get("action_type"))
                && "2".equals(r.params.get("live_type"))));
        controller.pause().stop().destroy();
        // A null address after destroy shows the activity releases the player's source when it is
        // torn down.
        assertNull(LicensedPlays.url(player));
    }
}
