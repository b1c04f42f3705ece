/*
 * Drives a VideoPlayerLifecycle observer through resume, stop and destroy on a bare
 * LifecycleRegistry while VideoPlayerManager plays one entity, and checks what the manager reports
 * to a recording PlayStateListener. Recorder appends one label per callback to the shared events
 * list and keeps the last progress position, and the test asserts on both after each main-looper
 * idle. The manager is initialised before the observer sees ON_RESUME. tearDown destroys the
 * manager after every test.
 */
package com.tellatec.videobusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.component.videoplayer.manager.VideoPlayerManager;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.playdata.PlayDataEntity2;
import app.player.callback.PlayStateListener;

/**
 * VIDEO-053: the lifecycle observer registers the play callbacks, pauses VideoPlayerManager on stop
 * and releases it, whose TxVideoPlayer runs on the LiteAV stand-in. Nothing plays behind the
 * refused licence, so the test hands the app's listener the events a licensed SDK sends; resume
 * restarts only a play the player reported playing at stop, which none is here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerLifecycleTest {
    /**
     * Labels in call order, filled by Recorder; cleared after destroy so the last check sees only
     * callbacks that arrive later.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set only by onProgress; the 1500 ms progress sent below is expected here.
     */
    private long lastPosition;

    @After
    public void tearDown() {
        // Runs even when the test fails, so the static manager singleton carries no player into
        // another test.
        VideoPlayerManager.INSTANCE.destroy();
    }

    // COMMON-063: TxVideoPlayer
    @Test
    public void reportsThePlayPausesOnStopAndReleases() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayerManager.INSTANCE.init(app, new TXCloudVideoView(app), null);
        LifecycleOwner owner = () -> null;
        // createUnsafe skips the registry's main-thread checks; the owner lambda returns a null
        // lifecycle, so only this registry drives the observer.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        lifecycle.addObserver(new VideoPlayerLifecycle(new Recorder()));
        // Jumping straight to ON_RESUME makes the registry deliver ON_CREATE and ON_START to the
        // observer first, in that order.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        PlayDataEntity2 entity = new PlayDataEntity2();
        entity.setUri("https://media.example/lesson.mp4");
        VideoPlayerManager.INSTANCE.loadEntity(entity);
        // Read by reflection from the manager's currentPlayer field, since the manager holds it
        // statically.
        TXVodPlayer player = VideoTestSupport.managedPlayer();
        assertEquals("https://media.example/lesson.mp4", LicensedPlays.url(player));
        // Two seconds of main-looper time with no SDK event must leave events empty: loading an
        // entity alone reports nothing.
        idle(Duration.ofSeconds(2));
        assertTrue(events.isEmpty());

        // From here on, the events the SDK sends once licensed.
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        // BEGIN reaches the listener through onRelease, recorded as "started"; this progress call
        // hands onProgress position 1500 of 60000.
        LicensedPlays.progress(player, 1500, 60_000);
        idle(Duration.ofSeconds(1));
        assertTrue(events.contains("started"));
        // After BEGIN is handled, the entity's play event reads 2004.
        assertEquals(2004, entity.getPlayEvent());
        assertEquals(1500, lastPosition);

        // On stop the manager pauses; the pause arrives through onRetry, so "paused" is the label
        // checked.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        idle(Duration.ofSeconds(1));
        assertTrue(events.contains("paused"));

        // END arrives through onReplay as "complete", even though the lifecycle is already
        // stopped.
        LicensedPlays.send(player, LicensedPlays.END);
        idle(Duration.ofSeconds(1));
        assertTrue(events.contains("complete"));

        // Destroy releases the player, after which its url reads null.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertNull(LicensedPlays.url(player));
        // Cleared so the BEGIN and reload after release are judged alone: neither may reach the
        // listener or give the released player a url again.
        events.clear();
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        VideoPlayerManager.INSTANCE.loadEntity(entity);
        idle(Duration.ofSeconds(1));
        assertTrue(events.isEmpty());
        assertNull(LicensedPlays.url(player));
    }

    private static void idle(Duration d) {
        // Runs the main-looper tasks that fall due within d, moving Robolectric's clock forward by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** The manager reports the start of playback through onRelease and the end through onReplay. */
    private class Recorder implements PlayStateListener {
        @Override public void onStart(PlayDataEntity2 e) { events.add("loading"); }
        @Override public void onPause(PlayDataEntity2 e) { events.add("prepared"); }
        @Override public void onResume(PlayDataEntity2 e) { events.add("loadingEnd"); }
        /**
         * Progress is stored, not listed, so events holds only the play's state changes.
         */
        @Override public void onProgress(PlayDataEntity2 e, long position, long whole, long buffer) { lastPosition = position; }
        @Override public void onSeekComplete(PlayDataEntity2 e) { events.add("stopped"); }
        @Override public void onRelease(PlayDataEntity2 e) { events.add("started"); }
        @Override public void onReplay(PlayDataEntity2 e) { events.add("complete"); }
        @Override public void onError(PlayDataEntity2 e, String msg) { events.add("error"); }
        @Override public void onRetry(PlayDataEntity2 e) { events.add("paused"); }
    }
}
