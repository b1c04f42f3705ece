package component.toolkit.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, through one Handler on the main looper.
 */
public class MainHandlerHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
