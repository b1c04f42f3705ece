/*
 * Builds a CommonVideoPlayerUi inside a bare Robolectric activity, records every OnOperateListener
 * callback as a string in a shared list, then drives the bottom replay bar with clicks and one
 * direct progress update. The test checks three things: the order of the forwarded events, the
 * text of the start and end time labels, and that the full-screen tap sets the window's
 * full-screen flag.
 */
package com.sydetra.component.player.ui;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydetra.component.player.R;
import com.sydetra.component.player.ui.listener.OnOperateListener;
import com.sydetra.component.player.ui.utils.TimeUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The replay player's controls: taps reach the operate listener, progress reaches the bottom bar, full screen resizes. */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoPlayerUiTest {

    /**
     * Collects listener callbacks in call order; the final assertion compares the whole list, so
     * any extra callback such as a size change or a seek would fail it.
     */
    private final List<String> events = new ArrayList<>();

    // CLASSROOM-062
    @Test
    public void bottomBarForwardsTapsShowsProgressAndGoesFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        CommonVideoPlayerUi ui = new CommonVideoPlayerUi(activity);
        // Adding the view to the content attaches it to the activity window, whose attributes the
        // last assertion reads.
        content.addView(ui);
        ui.init(new TXCloudVideoView(activity), false, false, true, true, false);
        ui.setOperateListener(new OnOperateListener() {
            @Override public void onPlayOrPause() { events.add("play/pause"); }
            @Override public void onFullScreenClick() { events.add("full screen"); }
            @Override public void onBackClick() { events.add("back"); }
            @Override public void onErrorClick() { events.add("error"); }
            @Override public void onPlayListClick() { events.add("list"); }
            @Override public void onSeekTo(long timeStamp) { events.add("seek " + timeStamp); }
            @Override public void onSpeedChange(float speed) { events.add("speed " + speed); }
            @Override public void onPlayerSizeChange(boolean isFullScreen) { events.add("size " + isFullScreen); }
        });

        ui.findViewById(R.id.bottom_replay_play_iv).performClick();
        // A single tap on the speed label must report speed 1.25, as the expected event list
        // shows.
        ui.findViewById(R.id.bottom_replay_speed_tv).performClick();
        // Setting progress directly must not reach the listener, since no seek event is expected;
        // 65_000 and 600_000 reappear below as the start and end labels.
        ui.getControlView().getOperationStateView().setProgress(65_000L, 600_000L, 120_000L);
        ui.findViewById(R.id.bottom_replay_whole_screen).performClick();

        assertEquals(List.of("play/pause", "speed 1.25", "full screen"), events);
        // The expected text comes from the same TimeUtils formatter, so this checks which value
        // reaches each label rather than how it is formatted.
        assertEquals(TimeUtils.INSTANCE.formatSecondsTime(65_000L),
                ((TextView) ui.findViewById(R.id.bottom_replay_start_tv)).getText().toString());
        assertEquals(TimeUtils.INSTANCE.formatSecondsTime(600_000L),
                ((TextView) ui.findViewById(R.id.bottom_replay_end_tv)).getText().toString());
        // FLAG_FULLSCREEN in the window attributes is the visible effect of the full-screen tap.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
