/*
 * Drives the courseware loading dialog through a state flow the test owns, checking which views
 * each state shows and what the retry and back buttons do. The dialog reads its state from the
 * LoadStateHolder passed to setLoadStateProvider, writes state back through updateLoadState, and
 * reports button clicks to the LoadCallback. Both are set before show. After each state change the
 * main looper is idled, so the change is applied before any view is checked.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.AppHolder;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.telteRex.dialog.TelteRexLoadingDialog;
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2;
import com.tellatec.talnonor.telteRex.viewmodel.LoadStateHolder;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * STUDY-080: the courseware loading screen follows its load-state provider: loading shows the tip,
 * an error shows retry, and retry asks the caller again and puts the state back to loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelteRexLoadingDialogTest {
    /**
     * Starts as a Loading value. The holder below both reads and writes this one flow, so any
     * state the dialog sets is visible to the test through state.getValue().
     */
    private final MutableStateFlow<LoadState2> state = StateFlowKt.MutableStateFlow(new LoadState2.Loading(0, "", 0L));

    @Test
    public void errorShowsRetryAndRetryLoadsAgain() {
        // Points AppHolder at the Robolectric application, so code that reaches the app through
        // AppHolder gets a real context.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        TelteRexLoadingDialog dialog = new TelteRexLoadingDialog();
        // getLoadState and updateLoadState share the same flow, which is what lets the final
        // assertion see a write made by the dialog itself.
        dialog.setLoadStateProvider(new LoadStateHolder() {
            @Override
            public StateFlow<LoadState2> getLoadState() {
                return state;
            }

            @Override
            public void updateLoadState(LoadState2 loadState) {
                state.setValue(loadState);
            }
        });
        // The retry and back calls are recorded as strings, so the closing assertion checks both
        // that they happened and the order they happened in.
        dialog.setLoadCallback(new TelteRexLoadingDialog.LoadCallback() {
            @Override
            public void onRetry() {
                calls.add("retry");
            }

            @Override
            public void onLoadAnimationEnd() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onBack() {
                calls.add("back");
            }
        });
        dialog.show(activity);
        // The pending transaction is run and the looper drained before requireView; without this
        // the fragment's view would not exist yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvLoadTip).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llRetry).getVisibility());

        // Only the test writes Error. Idling lets the dialog's collector apply it on the main
        // thread.
        state.setValue(new LoadState2.Error("加载失败"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llRetry).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tvLoadTip).getVisibility());

        // The retry click is expected to reach onRetry and also set the state back to Loading
        // through updateLoadState.
        root.findViewById(R.id.tvRetry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.ivBack).performClick();
        assertEquals(List.of("retry", "back"), calls);
        // The test never writes Loading after the error, so this Loading value can only have come
        // from the dialog's own updateLoadState call on retry.
        assertTrue(state.getValue() instanceof LoadState2.Loading);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvLoadTip).getVisibility());
    }
}
