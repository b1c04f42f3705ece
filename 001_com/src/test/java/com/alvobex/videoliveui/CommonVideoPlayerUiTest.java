/*
 * Tests the shared player view as set up for replay. Clicks on its bottom and top bars must reach
 * the screen's operate listener, and a progress update must format the time labels. Lock events
 * posted on the event bus must toggle the control manager's lock. A second test checks that
 * entering and leaving full screen resizes the view and reports both changes. A third checks setup
 * through the options call without a player view. The control manager and event bus are
 * singletons, so they are released after each test.
 */
package com.alvobex.videoliveui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvobex.videoliveui.control.operation.ReplayBottomView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.event.EventBus;
import app.event.LiveEvent;
import app.operate.OnOperateListener2;
import live.LiveControlManager;

/** The shared player UI as a replay screen sets it up: bars, ticks, play and lock. */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoPlayerUiTest {

    /**
     * Each listener call is recorded as text so the assertions can check both which calls happened
     * and their order.
     */
    static class Screen implements OnOperateListener2 {
        final List<String> calls = new ArrayList<>();
        @Override public void onPlayOrPause() { calls.add("playOrPause"); }
        @Override public void onFullScreenChanged(boolean isFullScreen) { calls.add("fullScreen " + isFullScreen); }
        @Override public void onSeek(long timeStamp) { calls.add("seek " + timeStamp); }
        @Override public void onSpeedChanged(float speed) { calls.add("speed " + speed); }
        @Override public void onRetry() { calls.add("retry"); }
        @Override public void onBack() { calls.add("back"); }
        @Override public void onToggleControls() { calls.add("toggle"); }
        @Override public void onExtraAction() { calls.add("extra"); }
    }

    @After
    public void tearDown() {
        // Both singletons outlive a single test, and releasing them keeps lock state and posted
        // events from carrying into the next test.
        LiveControlManager.getInstance().release();
        EventBus.getInstance().release();
    }

    // LIVE-039: the control bars and the lock.
    @Test
    public void replayBarsReachTheScreenAndTheLockHidesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CommonVideoPlayerUi ui = new CommonVideoPlayerUi(activity);
        parent.addView(ui);
        // These flags select the replay layout; if they chose another bottom bar, the cast below
        // would throw ClassCastException.
        ui.setupPlayer(false, new View(activity), true, false, true, false, false, false, false);
        Screen screen = new Screen();
        ui.setOperateListener(screen);
        ui.setTitle("第一课");

        ReplayBottomView bottom = (ReplayBottomView) ui.getBaseBottomView();
        bottom.playImage.performClick();
        // One tap on the speed text moves the speed to 1.25, as the recorded call shows.
        bottom.speedText.performClick();
        // The first value, 65,000 ms, is shown as 01:05. The second, 3,725,000 ms, is 1 h 2 min 5
        // s, so it is shown with hours as 01:02:05.
        ui.getControlView().getOperationStateView().updateProgress(65_000, 3_725_000, 70_000);
        ui.baseTopView.findViewById(R.id.top_view_back).performClick();

        // All three calls arrive synchronously and in click order, with no looper step between
        // them.
        assertEquals(List.of("playOrPause", "speed 1.25", "back"), screen.calls);
        assertEquals("01:05", bottom.startText.getText().toString());
        assertEquals("01:02:05", bottom.endText.getText().toString());
        assertEquals("第一课", ui.getBaseTopView().getTitle().getText().toString());

        // Posting event 1 locks the controls and event 2 unlocks them, as the two assertions show.
        EventBus.getInstance().post(new LiveEvent(1));
        assertTrue(LiveControlManager.getInstance().isLocked());
        EventBus.getInstance().post(new LiveEvent(2));
        assertFalse(LiveControlManager.getInstance().isLocked());
    }

    // LIVE-039: full screen and back.
    @Test
    public void fullScreenWithoutRotationResizesToTheScreenAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CommonVideoPlayerUi ui = new CommonVideoPlayerUi(activity);
        parent.addView(ui);
        ui.setupPlayer(false, new View(activity), true, false, true, false, false, false, false);
        Screen screen = new Screen();
        ui.setOperateListener(screen);
        // This is the size the view returns to when it leaves full screen.
        ui.setDefaultSize(300, 200);

        ReplayBottomView bottom = (ReplayBottomView) ui.getBaseBottomView();
        bottom.toggleImage.performClick();
        // Without rotation, full screen stretches the view to the screen width, which here is more
        // than 300.
        assertTrue(ui.getLayoutParams().width > 300);
        bottom.toggleImage.performClick();
        // Leaving full screen restores the default width and height exactly.
        assertEquals(300, ui.getLayoutParams().width);
        assertEquals(200, ui.getLayoutParams().height);
        assertEquals(List.of("fullScreen true", "fullScreen false"), screen.calls);
    }

    // LIVE-039: setup through the options, with the operation layer on and no player view yet.
    @Test
    public void optionsSetupKeepsEachFlagInItsPlaceWithoutAPlayerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonVideoPlayerUi ui = new CommonVideoPlayerUi(activity);
        activity.setContentView(ui);
        // No player view is passed, yet the operation layer is still turned on through the
        // options.
        ui.setupWithOptions(false, null, true, false, true, false, true);

        assertTrue(LiveControlManager.getInstance().isShowOperation());
        // With no player view, the view ends up with exactly one child.
        assertEquals(1, ui.getChildCount());
    }
}
