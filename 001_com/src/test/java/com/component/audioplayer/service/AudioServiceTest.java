/*
 * Starts the audio service under Robolectric against the shared audio player singleton and follows
 * its notification through play, pause, a focus change and resume. The shadow media player is
 * given a known duration for the URL so that loading it can play. The helpers read the first
 * posted notification and the action of its middle button, which flips between play and pause to
 * show the player's state. Changes after a load or a button send are polled with await rather than
 * asserted at once. The finally block destroys the service and stops the player, so the singleton
 * is left stopped.
 */
package com.component.audioplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.os.Looper;

import app.playrecord.PlayRecord;
import com.component.audioplayer.broadcast.AudioBroadcast;
import com.component.audioplayer.manager.AudioFocusHelper;
import com.component.audioplayer.manager.AudioPlayer;
import com.tellatec.passservice.PassServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The background audio service (no caller in the tree) over the audio player, a singleton: a
 * sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"com.component.audioplayer", "app.audioplayer"})
public class AudioServiceTest {

    // SHELL-067 (no caller in the tree), SHELL-068: the started service shows its notification and
    // registers AudioBroadcast; the notification follows the track, and its pause and play buttons
    // reach the player through the broadcast
    @Test
    public void theNotificationsButtonsPauseAndPlayTheTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://media.example/service.mp3";
        // Registers a 60-second track with no preparation delay for this URL; without it the
        // shadow player has no media info for the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AudioPlayer.INSTANCE.initPlayer(app, "");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Creates the service and delivers one start command (flags 0, start id 1), as a real
        // start would.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create().startCommand(0, 1);
        try {
            // The service must have registered the receiver that the notification's buttons send
            // to.
            assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof AudioBroadcast));
            // Before any track loads, the middle button offers play.
            assertEquals("servicePlay", middleAction(manager));

            PlayRecord track = new PlayRecord();
            track.setUrl(url);
            track.setTitle("第一课");
            AudioPlayer.INSTANCE.load(track);
            PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()) && "servicePause".equals(middleAction(manager)));
            assertEquals("第一课", notification(manager).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

            // Sends the middle button's pending intent as a tap would; it held the pause action
            // here, so playback must stop.
            notification(manager).actions[1].actionIntent.send();
            PassServices.await(() -> Boolean.FALSE.equals(AudioPlayer.INSTANCE.isPlaying()) && "servicePlay".equals(middleAction(manager)));
            // SHELL-068: focus lost for a moment and back again leaves the paused track paused
            AudioFocusHelper.INSTANCE.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            AudioFocusHelper.INSTANCE.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.FALSE, AudioPlayer.INSTANCE.isPlaying());

            // The middle button now holds the play action, so a second tap resumes playback.
            notification(manager).actions[1].actionIntent.send();
            PassServices.await(() -> Boolean.TRUE.equals(AudioPlayer.INSTANCE.isPlaying()));
        } finally {
            service.destroy();
            AudioPlayer.INSTANCE.stop();
        }
    }

    // Takes the first posted notification, which these tests treat as the service's own.
    private static Notification notification(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().get(0);
    }

    // The shadow exposes the intent saved inside the pending intent, whose action names what a tap
    // would do.
    private static String middleAction(NotificationManager manager) {
        return shadowOf(notification(manager).actions[1].actionIntent).getSavedIntent().getAction();
    }
}
