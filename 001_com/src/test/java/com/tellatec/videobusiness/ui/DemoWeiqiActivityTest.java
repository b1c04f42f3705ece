/*
 * Opens the Go demo through its deep link and checks the window and the board. The board view must
 * be laid out non-empty and square, and the window must carry the full-screen flag. Drawing the
 * whole window into a counting canvas must issue exactly 18 lines.
 */
package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.WindowManager;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.view.WeiQiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** VIDEO-012: the Go demo link opens full screen with its square 9x9 board drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoWeiqiActivityTest {
    @Test
    public void opensFullScreenWithTheBoardDrawn() throws Exception {
        VideoTestSupport.startShared();
        DemoWeiqiActivity activity = VideoTestSupport.openLink("dyxc://com.dbj.app/view/in/open/demoProSkipVideoPlayer", DemoWeiqiActivity.class).get();

        WeiQiView board = activity.findViewById(R.id.go_view);
        assertTrue(board.getWidth() > 0);
        assertEquals(board.getWidth(), board.getHeight());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The board's nine lines each way are drawn with the window.
        int[] lines = {0};
        // The canvas counts drawLine calls instead of drawing; the one-element array lets the
        // anonymous class change the count.
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        };
        board.getRootView().draw(canvas);
        // Nine horizontal plus nine vertical lines make 18; a line drawn by any other view in the
        // window would also change this count.
        assertEquals(18, lines[0]);
    }
}
