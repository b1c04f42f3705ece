package component.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The pipeline, set up as APP does at start, runs planned work on a pool or the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FunctionalThreadTest {

    @Before
    public void setUp() {
        FunctionalThread.init(RuntimeEnvironment.getApplication());
    }

    // COMMON-084: FunctionalThread
    @Test
    public void plannedRunnableRunsOnAWorkerThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();

        FunctionalThread.getInstance().planRunnable(() -> {
            thread.set(Thread.currentThread().getName());
            done.countDown();
        }).onIoThread().submit();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(thread.get() != null && !thread.get().equals(Looper.getMainLooper().getThread().getName()));
    }

    @Test
    public void mainThreadWorkWaitsForTheMainLooper() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();

        FunctionalThread.getInstance().planRunnable(() -> ranOn.set(Thread.currentThread()))
                .onMainThread().submit();
        long end = System.currentTimeMillis() + 5000;
        while (ranOn.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(Looper.getMainLooper().getThread(), ranOn.get());
    }
}
