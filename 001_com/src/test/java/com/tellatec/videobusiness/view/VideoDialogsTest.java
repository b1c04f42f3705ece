/*
 * Robolectric tests that build the player's exit dialogs, the audio exit dialog and the microphone
 * permission dialogs on a set-up Activity, click their buttons and check what each one reports.
 * setUp puts the Robolectric application into AppHolder, builds the Activity and registers a
 * listener for event id 1048645 on the shared EventDispatcher. The listener appends each message
 * it receives to dismissed, which the exit-dialog tests count after a click. tearDown unregisters
 * that same listener so the singleton dispatcher does not carry it into the next test.
 */
package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.audio.view.AudioExitDialog;
import com.tellatec.videobusiness.audio.view.AudioPermissionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppHolder;
import app.event.EventListener2;
import app.event.EventMessage;
import component.event.EventDispatcher;

/** The player's exit confirms (VIDEO-018, 019), the audio exit confirm (021) and the microphone explanations (020, 022). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDialogsTest {
    private Activity activity;
    /**
     * Receives every event posted under id 1048645 during one test; a size of 1 after a click
     * means the closing dialog posted exactly one such event.
     */
    private final List<EventMessage> dismissed = new ArrayList<>();
    /**
     * Kept in a field so that tearDown hands the dispatcher the very object that setUp registered.
     */
    private final EventListener2 listener = dismissed::add;

    @Before
    public void setUp() {
        // Assigned before the Activity is built, so any code that reaches the application through
        // AppHolder while the dialogs are created finds it.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventDispatcher.getInstance().register(1048645, listener);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().unregister(1048645, listener);
    }

    // VIDEO-018
    @Test
    public void confirmDialogRunsTheExitAndSaysItClosed() {
        View[] clicked = new View[1];
        // A one-element array lets the lambda record which view the dialog passes to its exit
        // callback.
        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.d_dialog, v -> clicked[0] = v);
        dialog.show();

        dialog.findViewById(R.id.dialog_ok_tv).performClick();

        assertFalse(dialog.isShowing());
        // The callback must receive the OK view itself, not just be called.
        assertSame(dialog.findViewById(R.id.dialog_ok_tv), clicked[0]);
        assertEquals(1, dismissed.size());
    }

    // VIDEO-019 (unused in the app: no screen opens it)
    @Test
    public void kExitDialogCancelClosesWithoutExiting() {
        View[] clicked = new View[1];
        KExitDialog dialog = new KExitDialog(activity, R.style.d_dialog, v -> clicked[0] = v);
        dialog.show();

        // Cancel is the path that must close the dialog without running the exit callback.
        dialog.findViewById(R.id.dialog_cancel_tv).performClick();

        assertFalse(dialog.isShowing());
        // clicked[0] still null proves the exit callback never ran; the event below is still
        // posted once.
        assertNull(clicked[0]);
        assertEquals(1, dismissed.size());
    }

    // VIDEO-021
    @Test
    public void audioExitDialogShowsItsChoicesAndConfirms() {
        // The two strings become the labels; the assertions below check that the first one lands
        // on the left view.
        AudioExitDialog dialog = new AudioExitDialog(activity, "继续录音", "放弃录音");
        boolean[] confirmed = new boolean[1];
        dialog.setClickListener(new AudioExitDialog.ClickListener() {
            @Override public void onConfirm() { confirmed[0] = true; }
            @Override public void onCancel(java.util.HashMap<String, String> map) {}
        });
        dialog.show();

        TextView right = dialog.findViewById(R.id.audio_exit_dialog_right);
        assertEquals("继续录音", ((TextView) dialog.findViewById(R.id.audio_exit_dialog_left)).getText().toString());
        // The right-hand view is the confirm choice: clicking it must call onConfirm and close the
        // dialog.
        right.performClick();

        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    // VIDEO-022, VIDEO-020 (PermissionCustomDialog is unused in the app)
    @Test
    public void permissionDialogsExplainTheMicrophoneAndOfferBothButtons() {
        // A single-entry list, so getPermissionsToRequest can be compared with it directly.
        List<String> mic = Collections.singletonList("android.permission.RECORD_AUDIO");
        AudioPermissionDialog audio = new AudioPermissionDialog(activity, "录音需要麦克风", mic);
        audio.show();
        assertEquals("录音需要麦克风", ((TextView) audio.findViewById(R.id.tv_permissionx_txt)).getText().toString());
        assertSame(audio.findViewById(R.id.tv_permissionx_positive), audio.getPositiveButton());
        assertEquals(mic, audio.getPermissionsToRequest());

        // Built with an empty message; only its negative button wiring is checked.
        PermissionCustomDialog speech = new PermissionCustomDialog(activity, "", mic);
        speech.show();
        assertSame(speech.findViewById(R.id.tv_permissionx_negative), speech.getNegativeButton());
    }
}
