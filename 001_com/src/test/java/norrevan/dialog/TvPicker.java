package norrevan.dialog;

import androidx.recyclerview.widget.RecyclerView;

import backend.TestBackend;
import com.tellatec.throwscreenservice.R;

import org.robolectric.shadows.ShadowDialog;

/** The cast service's device picker (NorreVanDialog) as a user meets it once a cast starts. */
public final class TvPicker {
    private TvPicker() {}

    /** Waits for the picker, lays its list of TVs out and taps the first. */
    public static void pickFirst() throws InterruptedException {
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NorreVanDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.throw_screen_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.item_tv_root).performClick();
    }
}
