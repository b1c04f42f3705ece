/*
 * Adds a DraggableLinearLayout to the activity's window and checks that it sits at a 10 dp left
 * margin and moves by the distance of a touch drag. Position is read from the view's
 * WindowManager.LayoutParams, because the view moves by changing those x and y values.
 */
package com.tellatec.uicomponent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.core.DensityUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The floating layout (SHELL-063), added to a window: it starts at the left margin and follows a drag. */
@RunWith(RobolectricTestRunner.class)
public class DraggableLinearLayoutTest {

    @Test
    public void floatingLayoutStartsAtTheLeftMarginAndFollowsADrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraggableLinearLayout view = new DraggableLinearLayout(activity);
        // The view is added with a plain application window type and zero flags. Its position then
        // lives in the x and y of these params.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        activity.getWindowManager().addView(view, params);
        // The image is set twice, and the left margin is still expected after the second call.
        view.setImageResource(R.drawable.guide_mine4);
        view.setImageResource(R.drawable.guide_mine3);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(DensityUtils2.dp2px(10f), lp.x);
        // y is saved here so the drag can be checked as an offset rather than an absolute value.
        int y = lp.y;

        long t = SystemClock.uptimeMillis();
        // The touch goes from (20, 30) to (120, 80), a move of 100 in x and 50 in y.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        lp = (WindowManager.LayoutParams) view.getLayoutParams();
        // Example: if dp2px(10f) gives 30, x goes from 30 to 130 and y goes from its saved value
        // to that value plus 50.
        assertEquals(DensityUtils2.dp2px(10f) + 100, lp.x);
        assertEquals(y + 50, lp.y);
    }
}
