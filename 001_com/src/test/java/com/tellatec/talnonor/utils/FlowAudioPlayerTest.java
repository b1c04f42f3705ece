/*
 * Plays a clip through FlowAudioPlayer under Robolectric's shadow media player and watches its
 * state and progress flows as looper time moves forward. A URL with registered media info moves
 * from Preparing to Playing, then Completed. A URL with no registered info ends in an Error state.
 */
package com.tellatec.talnonor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** STUDY-091: a clip goes Preparing, Playing (with progress), Completed; a bad source is an Error. */
@RunWith(RobolectricTestRunner.class)
public class FlowAudioPlayerTest {
    private static final String CLIP = "http://127.0.0.1/clip.mp3";

    @Test
    public void urlPlaysWithProgressToTheEndAndABadSourceIsAnError() {
        // Registers a 1000 ms duration for CLIP only. The second URL has no registered info, which
        // the shadow player treats as a source it cannot load.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(1000, 0));
        FlowAudioPlayer player = new FlowAudioPlayer();

        player.playUrl(CLIP);
        // Right after playUrl the state is still Preparing. Preparation finishes only once the
        // main looper runs.
        assertEquals(FlowAudioPlayer.PlayerState.Preparing.INSTANCE, player.getState().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlowAudioPlayer.PlayerState.Playing.INSTANCE, player.getState().getValue());

        // After 450 ms of looper time, the first value of the pair is expected to be above zero
        // and the second to equal the 1000 ms duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        Pair<Integer, Integer> progress = player.getProgress().getValue();
        assertTrue(progress.getFirst() > 0);
        assertEquals(1000, (int) progress.getSecond());

        // Another 1000 ms brings elapsed time to 1450 ms, past the 1000 ms clip, so playback has
        // finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(FlowAudioPlayer.PlayerState.Completed.INSTANCE, player.getState().getValue());

        player.playUrl("http://127.0.0.1/missing.mp3");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getState().getValue() instanceof FlowAudioPlayer.PlayerState.Error);
    }
}
