package com.alvobex.videoliveui.player.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.core.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The player's line picker (CutLineDialog with its radio group's listener LinePickListener). */
@RunWith(RobolectricTestRunner.class)
public class CutLineDialogTest {

    // LIVE-040 (no caller in the tree): a picked line goes to the listener, is toasted and closes the
    // dialog; with no listener a pick does nothing.
    @Test
    public void aPickedLineGoesToTheListenerAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        CutLineDialog cut = new CutLineDialog();
        cut.dialog = new Dialog(activity);
        cut.dialog.show();
        RadioGroup lines = new RadioGroup(activity);
        for (int i = 0; i < 2; i++) {
            RadioButton line = new RadioButton(activity);
            line.setId(i);
            lines.addView(line);
        }
        CutLineDialog.LinePickListener picks = new CutLineDialog.LinePickListener();
        picks.dialog = cut;
        lines.setOnCheckedChangeListener(picks);

        lines.check(0);
        assertTrue(cut.dialog.isShowing());

        int[] picked = {-1};
        cut.listener = index -> picked[0] = index;
        lines.check(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked[0]);
        assertEquals("切换线路2", ShadowToast.getTextOfLatestToast());
        assertFalse(cut.dialog.isShowing());
    }
}
