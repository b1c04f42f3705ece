package com.tellatec.videobusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCollectHandlerTest {

    // VIDEO-052 (no caller in the tree): a crash is logged on the handler's own thread; a report
    // without a throwable goes on to the default handler. (With a throwable the handler then ends
    // the process, which no test can run.)
    @Test
    public void aCrashIsLoggedAndAnEmptyReportGoesToTheDefaultHandler() throws Exception {
        CrashCollectHandler handler = CrashCollectHandler.Companion.getInstance();
        assertTrue(handler.dispatchCrash(new IllegalStateException("test crash")));
        for (int i = 0; i < 500 && !logged(); i++) {
            Thread.sleep(10);
        }
        assertTrue(logged());

        List<Thread> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = handler.getDefaultHandler();
        handler.setDefaultHandler((t, e) -> handed.add(t));
        try {
            handler.uncaughtException(Thread.currentThread(), null);
            assertEquals(1, handed.size());
        } finally {
            handler.setDefaultHandler(previous);
        }
    }

    private static boolean logged() {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("handleException"));
    }
}
