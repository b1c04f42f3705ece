package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppHolder;

/** Views of the part that nothing in the tree shows, driven through their own public entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnreachedViewsTest {

    private static boolean hasStoneAt(ViewGroup board, int left, int top) {
        for (int i = 0; i < board.getChildCount(); i++) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) board.getChildAt(i).getLayoutParams();
            if (lp.leftMargin == left && lp.topMargin == top) return true;
        }
        return false;
    }

    // VIDEO-034 (no caller in the tree): the board of resource_ks_001.json; each tap plays the next
    // move, then takes off the stones it captures, and after the last move the board starts over.
    @Test
    public void tapsPlayTheMovesAndTheirCapturesThenTheBoardStartsOver() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        WeiqiOneView board = new WeiqiOneView(activity);
        activity.setContentView(board, new ViewGroup.LayoutParams(360, 360));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, board.getChildCount());

        // 360 px, 9 lines: points 40 px apart, stones 30 px; point (5,3) -> margins 205, 125.
        board.performClick();
        assertEquals(4, board.getChildCount());
        assertTrue(hasStoneAt(board, 205, 125));
        board.performClick(); // the first move captures nothing
        assertEquals(4, board.getChildCount());
        board.performClick();
        assertEquals(5, board.getChildCount());
        board.performClick(); // the second move captures the white stone at (4,3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, board.getChildCount());
        assertFalse(hasStoneAt(board, 165, 125));
        board.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, board.getChildCount());
        assertTrue(hasStoneAt(board, 165, 125));
    }

    // VIDEO-045 (no caller in the tree): AiuLineView's shake cycles (as AiuLineScrollView runs them)
    // move the eight points, each staying within the tolerance of its anchor. AiuLineScrollView itself
    // cannot be made: aiu_line_layout's inner_scroll_layout is the LinearLayout that the first commit's
    // AiuLineLayoutBinding and the built AiuLineScrollNewView take it for, not an AiuLineView.
    @Test
    public void theStarLineShakesItsPointsAroundTheirAnchors() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AiuLineView line = new AiuLineView(activity);
        line.setSize(237, 637);
        line.initPoints();
        List<String> start = new ArrayList<>(line.currentPoints);
        assertEquals(8, start.size());
        for (int cycle = 0; cycle < 60; cycle++) {
            line.shuffleDirections();
            line.setShakeValue(AiuLineScrollView.shakeRange);
            line.applyShake();
        }
        assertNotEquals(start, line.currentPoints);
        for (int i = 0; i < 8; i++) {
            String[] now = line.currentPoints.get(i).split(","), anchor = line.anchorPoints.get(i).split(",");
            for (int k = 0; k < 2; k++) {
                float drift = Math.abs(Float.parseFloat(now[k]) - Float.parseFloat(anchor[k]));
                assertTrue(drift <= AiuLineScrollView.tolerance + 0.01f);
            }
        }
        line.draw(new Canvas(Bitmap.createBitmap(237, 637, Bitmap.Config.ARGB_8888)));
    }
}
