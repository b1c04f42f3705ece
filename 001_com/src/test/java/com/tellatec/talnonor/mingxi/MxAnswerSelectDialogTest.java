/*
 * Checks the branch-question dialog hosted on a bare FragmentActivity, which lists both options
 * given to it. A tap on the second option marks that row with the wrong icon at once but calls
 * nothing back. After one second of main-looper time, the callback receives the tapped option and
 * the dialog is removed. The RecyclerView is measured and laid out by hand before each row lookup,
 * because the layout manager only finds rows that have been laid out.
 */
package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.data.model.InteractionOption;
import com.tellatec.talnonor.mingxi.ui.dialog.MxAnswerSelectDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-067: the branch question lists its answers; a tap marks the answer right or wrong, and a
 * second later the dialog closes and hands the chosen branch on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxAnswerSelectDialogTest {
    @Test
    public void aTappedAnswerIsMarkedThenHandedOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<InteractionOption> chosen = new ArrayList<>();
        // The callback records each option it is handed. It returns Unit.INSTANCE because a Kotlin
        // function type called from Java must return a value.
        MxAnswerSelectDialogFragment dialog = MxAnswerSelectDialogFragment.Factory.create(false,
                List.of(new InteractionOption("猫", "md5-a", 1, 1, 2), new InteractionOption("狗", "md5-b", 0, 0, 0)),
                option -> { chosen.add(option); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "answer");
        // show commits its transaction asynchronously, so pending transactions are run here to
        // make the dialog's view exist before requireView.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idling the main looper runs any work the dialog posted while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = dialog.requireView().findViewById(R.id.rvOptions);
        // An exact 1080 width and a height of at most 2000 give both rows room, so positions 0 and
        // 1 can both be found.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        assertEquals(2, options.getAdapter().getItemCount());

        // Position 1 is the "狗" option, whose values are all 0 and which the test expects to be
        // marked wrong.
        View wrong = options.getLayoutManager().findViewByPosition(1);
        wrong.performClick();
        // Measuring and laying out again lets the tapped row show its new marked state before it
        // is looked up.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        View marked = options.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivSelected);
        assertEquals(View.VISIBLE, marked.getVisibility());
        assertEquals(R.drawable.icon_mx_answer_wrong, shadowOf(((android.widget.ImageView) marked).getDrawable()).getCreatedFromResId());
        // The tap alone does not hand the answer on; that waits for the delay below.
        assertTrue(chosen.isEmpty());

        // One second of looper time lets the delayed hand-off and the dismiss run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dismiss is a fragment transaction, so it is executed here before isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, chosen.size());
        // The handed-on option carries its video md5, md5-b, which is what the caller uses to pick
        // the branch.
        assertEquals("md5-b", chosen.get(0).getInteractionVideoMD5());
        assertFalse(dialog.isAdded());
    }
}
