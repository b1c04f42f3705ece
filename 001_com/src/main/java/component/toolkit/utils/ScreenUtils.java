/*
 * Reports the app's screen density and its width and height in pixels. Plain width and height come
 * from the default display's DisplayMetrics, which can leave out system decor such as the
 * navigation bar. The "Real" variants use Display.getRealSize on API 17 and later to get the full
 * panel. Every size is looked up through the WindowManager or resources of AppHolder's application
 * on each call, so nothing is cached.
 */
package component.toolkit.utils;

import app.core.AppHolder;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关类
 */
public final class ScreenUtils {
    private ScreenUtils() {
        // Throwing stops instantiation even through reflection; the class holds only static
        // helpers.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Players call this before sizing their views. Every getter reads the screen from AppHolder's
     * application when called, so there is nothing to prepare.
     */
    public static void init() {
    }

    public static float getDensity(Context context) {
        // Scale factor from dp to px for the given context, for example 3.0 means one dp is three
        // pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 通过displayMetrics获取(参数)
     */
    public static DisplayMetrics getDisplayMetrics3() {

        // Created before the try, so a failed lookup returns this unfilled object instead of
        // throwing.
        DisplayMetrics dm = new DisplayMetrics();

        try {
            WindowManager wm = (WindowManager) AppHolder.getInstance().app.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            // Failures are only logged; callers still receive dm.
            e.printStackTrace();
        }

        return dm;
    }

    public static int getScreenRealHeight() {
        WindowManager foo = (WindowManager) AppHolder.getInstance().app.getSystemService(Context.WINDOW_SERVICE);

        // Without a WindowManager this falls back to resource metrics, which gives the same
        // non-real height as getScreenHeight.
        if (foo == null) {
            return AppHolder.getInstance().app.getResources().getDisplayMetrics().heightPixels;
        }

        Point outPoint = new Point();
        // getRealSize exists only from API 17; older devices use getSize, so there the result may
        // match getScreenHeight.
        if (Build.VERSION.SDK_INT >= 17) {
            foo.getDefaultDisplay().getRealSize(outPoint);
        } else {
            foo.getDefaultDisplay().getSize(outPoint);
        }

        return outPoint.y;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics3().heightPixels;
    }

    public static int getScreenRealWidth() {
        WindowManager foo = (WindowManager) AppHolder.getInstance().app.getSystemService(Context.WINDOW_SERVICE);

        // Same fallback and API split as getScreenRealHeight, returning the x axis.
        if (foo == null) {
            return AppHolder.getInstance().app.getResources().getDisplayMetrics().widthPixels;
        }

        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            foo.getDefaultDisplay().getRealSize(outPoint);
        } else {
            foo.getDefaultDisplay().getSize(outPoint);
        }

        return outPoint.x;
    }

    /**
     * 通过displayMetrics获取(参数)
     */
    public static int getScreenWidth() {
        return getDisplayMetrics3().widthPixels;
    }

    /** A portrait player's height: a 16:9 box at full screen width, as the other players size theirs. */
    public static int getVideoHeight() {
        // Integer multiply, then float divide, then truncation: width 1080 gives 9720 / 16.0 =
        // 607.5, returned as 607.
        return (int) (getScreenWidth() * 9 / 16.0f);
    }
}
