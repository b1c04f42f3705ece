/*
 * Robolectric test of the training intro video page opened through its route with videoPlayerId
 * "101". Once the stub detail answer arrives, the title bar shows the video's title and the
 * PlayListManager singleton holds a single entry for that video. Rotating to landscape then hides
 * the title bar. The test waits on the title text because the detail fetch finishes after setup.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.PlayListManager;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.CommonHeaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The training intro video (HOME-027), reached by /ixnoria/trainingVidwoPlayer as the training
 * page's module tiles open it: the video's detail by id gives the title and the one-entry play
 * list; landscape hides the title bar. TrainingVideoApi fixes its URL at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"ixnoria.training"})
public class TraniningVideoPlayerActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }

    // COMMON-033: TrainingVideoApi
    @Test
    public void theVideoOfTheTileIsListedUnderItsTitleAndLandscapeDropsTheTitleBar() throws Exception {
        Postcard postcard = Router.getInstance().build("/ixnoria/trainingVidwoPlayer").withString("videoPlayerId", "101");
        // completion resolves the destination and fills the postcard's extras without starting
        // anything, so the intent below carries the same extras the route would.
        LogisticsCenter.completion(postcard);
        assertEquals(TraniningVideoPlayerActivity.class, postcard.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraniningVideoPlayerActivity.class).putExtras(postcard.getExtras());
        ActivityController<TraniningVideoPlayerActivity> controller = Robolectric.buildActivity(TraniningVideoPlayerActivity.class, intent).setup();
        CommonHeaderView title = controller.get().findViewById(R.id.chvTitle);
        // contentEquals compares against the header's CharSequence directly; the await covers the
        // async detail fetch.
        PassServices.await(() -> "基础积累".contentEquals(title.centerTitleView.getText()));
        // The detail request carries the id from the route extra.
        assertEquals("101", backend.last("/ixnoria/home/detail").params.get("id"));
        assertEquals(1, PlayListManager.INSTANCE.getPlayList().size());
        // The single entry's uri ends with a path built from the id 101.
        assertTrue(PlayListManager.INSTANCE.getPlayList().get(0).getUri().endsWith("/video/ixnoria/101.mp4"));

        // Copies the current configuration so only the orientation changes when it is delivered to
        // the activity.
        Configuration land = new Configuration(controller.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // The same header view, found before rotation, is now GONE.
        assertEquals(View.GONE, title.getVisibility());
        controller.pause().stop().destroy();
    }
}
