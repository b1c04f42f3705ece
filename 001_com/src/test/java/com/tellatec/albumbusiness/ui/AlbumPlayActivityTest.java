/*
 * Plays the first lesson of album 11 in AlbumPlayActivity, opened from the /videoAlbum/play route
 * against the PassServices backend. setUp records how many requests the backend has already
 * received, so since only sees requests made by this test. The test waits for the lesson video
 * request and a one-entry play list. It then checks the episode strip, the signed request and the
 * entry's uri, and waits for two recommended cards. Finally it reports the entry complete through
 * PlayCallBackManager and expects the purchase toast.
 */
package com.tellatec.albumbusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tellatec.talnonor.SignedIn.since;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playdata.PlayDataEntity2;
import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.PlayCallBackManager;
import com.component.videoplayer.manager.PlayListManager;
import com.tellatec.albumbusiness.R;
import com.tellatec.passservice.PassServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The album's player (HOME-010), reached by /videoAlbum/play as the album intro opens a lesson:
 * the episode strip, the chosen lesson's signed video request and its play entry, the recommended
 * card, and auto-next stopping at a lesson that is not bought. CourseRepository fixes its URLs,
 * the player managers their lists, at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.course", "com.component.videoplayer"})
public class AlbumPlayActivityTest {
    private Backend backend;
    // Count of requests the backend had received before this test; since searches only after it.
    private int from;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
        from = backend.received().size();
    }

    @Test
    public void theChosenLessonIsPlayedAndAutoNextStopsAtALockedOne() throws Exception {
        // play_index 0 chooses the first lesson, whose id 701 appears in the request and the video
        // uri below.
        Postcard postcard = Router.getInstance().build("/videoAlbum/play")
                .withInt("course_id", 11).withInt("goods_id", 31).withInt("play_index", 0);
        LogisticsCenter.completion(postcard);
        assertEquals(AlbumPlayActivity.class, postcard.getDestination());
        // The intent targets AlbumPlayActivity directly, carrying the extras of the resolved
        // postcard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPlayActivity.class).putExtras(postcard.getExtras());
        ActivityController<AlbumPlayActivity> controller = Robolectric.buildActivity(AlbumPlayActivity.class, intent).setup();
        AlbumPlayActivity page = controller.get();

        // Both the lesson video request and the play list's single entry must exist before the
        // checks, so none of them races the load.
        PassServices.await(() -> since(backend, from, "/study/course/lesson/video") != null && PlayListManager.INSTANCE.getSize() == 1);
        assertEquals("语文同步精讲", ((TextView) page.findViewById(R.id.albumPlayName)).getText().toString());
        RecyclerView strip = page.findViewById(R.id.albumPlayRecyclerView);
        assertEquals(3, strip.getAdapter().getItemCount());
        Backend.Received asked = since(backend, from, "/study/course/lesson/video");
        assertEquals("701", asked.params.get("lesson_id"));
        // Only the presence of the sign parameter is checked, not its value.
        assertNotNull(asked.params.get("sign"));
        PlayDataEntity2 entry = PlayListManager.INSTANCE.getPlayList().get(0);
        assertTrue(entry.getUri().endsWith("/video/album/701.mp4"));
        // The recommended root holds two children once its data has loaded.
        PassServices.await(() -> ((android.view.ViewGroup) page.findViewById(R.id.albumPlayRecommendRoot)).getChildCount() == 2);

        // The lesson ends: the next one (702) is neither bought nor a trial.
        PlayCallBackManager.INSTANCE.notifyOnComplete(entry);
        // Completing the entry tries to move on; the locked lesson 702 yields a toast instead of
        // playback.
        PassServices.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("购买后即可观看下一集", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
