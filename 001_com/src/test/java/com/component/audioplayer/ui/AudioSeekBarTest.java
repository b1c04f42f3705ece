package com.component.audioplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import app.playrecord.PlayRecord;
import app.timeformat.TimeFormatter;
import com.component.audioplayer.R;
import com.component.audioplayer.manager.AudioPlayer;
import com.tellatec.passservice.PassServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The audio progress bar (no caller in the tree) over the audio player: it follows the playing
 * track's progress, and a drag seeks the track. The player is a singleton: a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"com.component.audioplayer", "app.audioplayer"})
public class AudioSeekBarTest {

    // SHELL-070: AudioSeekBar (no caller in the tree): total and elapsed time follow the track; a drag seeks it
    @Test
    public void theBarFollowsTheTrackAndADragSeeksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://media.example/seek-bar.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        AudioPlayer.INSTANCE.initPlayer(app, "");
        PlayRecord track = new PlayRecord();
        track.setUrl(url);
        AudioPlayer.INSTANCE.load(track);
        // The bar is shown once a track plays.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioSeekBar bar = new AudioSeekBar(activity);
        activity.setContentView(bar);
        TextView total = bar.findViewById(R.id.total_time);
        TextView current = bar.findViewById(R.id.current_time);
        SeekBar seek = bar.findViewById(R.id.item_full_seek_bar);

        PassServices.await(() -> TimeFormatter.INSTANCE.formatDuration(180_000L).equals(total.getText().toString()));

        // The user drags the thumb to the middle.
        seek.setProgress(50);
        bar.onStopTrackingTouch(seek);
        assertEquals(TimeFormatter.INSTANCE.formatDuration(90_000L), current.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        long at = AudioPlayer.INSTANCE.getProgress();
        assertTrue(String.valueOf(at), at >= 90_000L && at < 100_000L);
        AudioPlayer.INSTANCE.stop();
    }

    // SHELL-070: while the user drags, the track's progress leaves the thumb where the finger is
    @Test
    public void playbackProgressDuringADragLeavesTheThumbAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://media.example/seek-drag.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        AudioPlayer.INSTANCE.initPlayer(app, "");
        PlayRecord track = new PlayRecord();
        track.setUrl(url);
        AudioPlayer.INSTANCE.load(track);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioSeekBar bar = new AudioSeekBar(activity);
        activity.setContentView(bar);
        SeekBar seek = bar.findViewById(R.id.item_full_seek_bar);
        TextView total = bar.findViewById(R.id.total_time);
        PassServices.await(() -> TimeFormatter.INSTANCE.formatDuration(180_000L).equals(total.getText().toString()));

        bar.onStartTrackingTouch(seek);
        seek.setProgress(50);
        bar.onProgress(track, 1_800L, 180_000L, 0L);
        assertEquals(50, seek.getProgress());
        AudioPlayer.INSTANCE.stop();
    }
}
