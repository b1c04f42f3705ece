/*
 * Checks that the challenge-success dialog lists one row per stage score and closes when continue
 * is pressed. Each test shows the dialog over a bare FragmentActivity through show, which sets the
 * scores before showing and flushes the fragment transaction, so requireView works at once. A
 * non-empty list shows the RecyclerView and hides the empty picture, and an empty list does the
 * reverse.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.telteRex.bean.TaskLatestScoreBean;
import com.tellatec.talnonor.telteRex.dialog.ChallengeSuccessDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** STUDY-081: the challenge-success screen shows one star score per stage and goes on when asked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChallengeSuccessDialogTest {
    /**
     * Only score is set. No other field of the bean matters to these checks.
     */
    private static TaskLatestScoreBean score(int value) {
        TaskLatestScoreBean bean = new TaskLatestScoreBean();
        bean.setScore(value);
        return bean;
    }

    private static ChallengeSuccessDialogFragment show(FragmentActivity activity, List<TaskLatestScoreBean> scores) {
        ChallengeSuccessDialogFragment dialog = new ChallengeSuccessDialogFragment();
        // Scores must be set before show, because the view built during show reads them.
        dialog.setScores(scores);
        dialog.show(activity.getSupportFragmentManager(), "success");
        // show only queues a transaction. Flushing it creates the view now.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    @Test
    public void scoresAreShownAndContinueGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        ChallengeSuccessDialogFragment dialog = show(activity, List.of(score(2), score(5), score(0)));
        // The listener is set after the dialog is shown, and the click below still reaches it.
        dialog.setOnContinueClick(() -> { clicks.add("continue"); return Unit.INSTANCE; });
        RecyclerView list = dialog.requireView().findViewById(R.id.rvScoreList);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three beans give three rows; a score of 0 still gets its row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.ivEmpty).getVisibility());

        dialog.requireView().findViewById(R.id.btnContinue).performClick();
        // Flushes the dismissal, so isAdded reports false on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(List.of("continue"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noScoresShowTheEmptyPicture() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty list makes the dialog swap the list for the empty picture.
        ChallengeSuccessDialogFragment dialog = show(activity, List.of());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.ivEmpty).getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.rvScoreList).getVisibility());
    }
}
