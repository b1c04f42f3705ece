/*
 * Checks the issue-feedback dialog with one category, id 2, holding two options, ids 21 and 22.
 * Its submit button starts disabled and becomes enabled once a tag is tapped. A click on submit
 * hands the callback a list of SelectedCategory pairing the category id with the tapped option
 * ids. The dialog is built through the companion's newInstance and shown on a bare
 * FragmentActivity.
 */
package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment;
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment.IssueCategory;
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment.IssueOption;
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment.SelectedCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-068: issue feedback: submit stays off until an issue is picked, and hands on the picked
 * issues by category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxIssueFeedbackDialogTest {
    @Test
    public void submitHandsOnThePickedIssues() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<List<SelectedCategory>> submitted = new ArrayList<>();
        // Each submit adds one list to submitted, so its size counts the submits. The callback
        // returns Unit.INSTANCE as Kotlin's function type requires.
        MxIssueFeedbackDialogFragment dialog = MxIssueFeedbackDialogFragment.Companion.newInstance(true,
                List.of(new IssueCategory(2, "video", "视频", List.of(new IssueOption(21, "stuck", "卡顿"), new IssueOption(22, "black", "黑屏")))),
                result -> { submitted.add(result); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "feedback");
        // Pending transactions are run so the dialog's view exists before requireView.
        activity.getSupportFragmentManager().executePendingTransactions();
        View submit = dialog.requireView().findViewById(R.id.btnSubmit);
        // With no tag picked yet, submit must stay disabled.
        assertFalse(submit.isEnabled());

        RecyclerView categories = dialog.requireView().findViewById(R.id.rvCategories);
        // The category list is measured and laid out by hand so that row 0 exists for
        // findViewByPosition.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, categories.getMeasuredHeight());
        // Tapping child 1 of the row's tag container is expected to pick option 22, the second
        // option of the category.
        ViewGroup tags = categories.getLayoutManager().findViewByPosition(0).findViewById(R.id.flTags);
        tags.getChildAt(1).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals(1, submitted.size());
        // Only the tapped id 22 is handed on, grouped under category 2; the untapped option 21 is
        // left out.
        assertEquals(List.of(new SelectedCategory(2, List.of(22))), submitted.get(0));
    }
}
