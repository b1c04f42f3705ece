/*
 * Shows the lesson's leave-confirmation dialog in a bare activity and taps its two buttons,
 * recording each callback in a list so the order of choices can be checked. Leave only reports its
 * choice and keeps the dialog added, while continue reports its own choice and removes the dialog.
 */
package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.ui.dialog.MxLeaveConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-069: the lesson's leave confirmation, inflated through the part's data-binding mapper:
 * continue closes it and goes on, leave hands the choice to the lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxLeaveConfirmDialogTest {
    @Test
    public void continueClosesAndLeaveIsHandedOn() {
        // A plain FragmentActivity is enough as host, because the dialog is shown through its
        // support fragment manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // The first lambda records "leave" and the second records "continue", so the assertions
        // below depend on this argument order. Each lambda returns Unit, as Kotlin function types
        // require when they are called from Java.
        MxLeaveConfirmDialogFragment dialog = MxLeaveConfirmDialogFragment.Companion.newInstance(false,
                () -> { chosen.add("leave"); return Unit.INSTANCE; },
                () -> { chosen.add("continue"); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "leave");
        // show() only queues a fragment transaction, so it is run here to make requireView work.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isCancelable());

        dialog.requireView().findViewById(R.id.btnLeave).performClick();
        assertEquals(List.of("leave"), chosen);
        // The dialog is still added after leave, so the leave choice is handed on without
        // dismissing the dialog.
        assertTrue(dialog.isAdded());
        dialog.requireView().findViewById(R.id.btnContinue).performClick();
        // Dismissal after continue also goes through a fragment transaction, so the transaction is
        // flushed before isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(List.of("leave", "continue"), chosen);
        assertFalse(dialog.isAdded());
    }
}
