package com.tellatec.livenew.classroom.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.core.AppHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The classroom's entry animation: loading bar, then the doors open, fade out and hand on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenDoorViewTest {

    // LIVE-014: loading, then the doors open and fade, then the boot chain goes on.
    @Test
    public void loadingThenDoorsThenTheBootChainContinues() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Animation> startedOnTheView = new ArrayList<>();
        OpenDoorView doors = new OpenDoorView(activity) {
            @Override public void startAnimation(Animation animation) {
                startedOnTheView.add(animation);
                super.startAnimation(animation);
            }
        };
        activity.setContentView(doors);
        AtomicInteger ends = new AtomicInteger();
        doors.setOnOpenDoorFinishListener(ends::incrementAndGet);
        assertEquals(View.GONE, doors.rtcNotice.getVisibility());

        doors.showLoading();
        assertEquals(View.VISIBLE, doors.loadingView.getVisibility());
        for (int i = 0; i < 100 && ends.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // the fade runs on the content, so it does not take the zoom's place on the view
        assertEquals(List.of(doors.scaleAnimation), startedOnTheView);

        assertEquals(View.GONE, doors.loadingView.getVisibility());
        assertEquals(1, ends.get());
        assertEquals(View.GONE, doors.getVisibility());
        assertTrue(doors.doorAnimator != null);
    }
}
