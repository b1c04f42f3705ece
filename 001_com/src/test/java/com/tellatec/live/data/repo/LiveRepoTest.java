/*
 * Runs the replay repository's two suspend calls with runBlocking on the IO dispatcher against a
 * signed-out test backend. It then checks the parsed answers and the recorded playback request.
 * AppHolder and Router are set before the calls are made.
 */
package com.tellatec.live.data.repo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.live.data.model.BjyReplayVideoBean;
import com.tellatec.live.data.model.LiveNorreVanUrlBean;
import com.tellatec.manager.AppServiceManager;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The replay's calls (LiveRepo through LivePlaybackApi) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRepoTest {

    // LIVE-029: replay info and stream URLs with the Authorization token.
    @Test
    public void replayInfoAndStreamUrlComeFromTheBackendWithTheToken() throws Exception {
        Backend backend = TestBackend.startSignedOut();
        // Requests recorded before this point are skipped by passing this count to since.
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);

        // The room, subclass and student ids go to both calls. Only room_id is checked on the
        // recorded request.
        Map<String, String> room = Map.of("room_id", "r-9", "subclass_id", "s-1", "student_id", "8");
        // Java calls the Kotlin suspend function by giving runBlocking a lambda that passes its
        // continuation straight in. It blocks until the result arrives.
        BjyReplayVideoBean replay = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                LiveRepo.INSTANCE.getLiveReplayVideo(room, Dispatchers.getIO(), c));
        LiveNorreVanUrlBean stream = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                LiveRepo.INSTANCE.getBjyLiveNorreVanUrl(room, Dispatchers.getIO(), c));

        assertEquals(2700, replay.duration);
        assertEquals(600, replay.study_duration);
        assertEquals("rtmp://127.0.0.1/live/room-1", stream.url);
        // The playback request is read only after both calls have returned, so both answers are in
        // before it is checked.
        Backend.Received sent = SignedIn.since(backend, from, "/live/playback/v2");
        assertEquals("r-9", sent.params.get("room_id"));
        assertEquals(AppServiceManager.INSTANCE.getLoginService().getToken(), sent.header("Authorization"));
    }
}
