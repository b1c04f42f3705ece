package app.router;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import com.alibaba.android.arouter.core.LogisticsCenter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * ARouter under the tests (robolectric.properties puts this shadow on every test): ARouter runs
 * its interceptors (LoginInterceptor) on its own thread pool and opens the page afterwards, on the
 * main looper. Here that pool runs each task on the thread that navigates, so a page that a route
 * opens has been started when navigation() returns, whichever test started ARouter first.
 */
@Implements(value = LogisticsCenter.class, isInAndroidSdk = false)
public class ShadowLogisticsCenter {

    @Implementation
    protected static void init(Context context, ThreadPoolExecutor executor) {
        reflector(Original.class).init(context, new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable task) {
                task.run();
            }
        });
    }

    /** ARouter's own init. */
    @ForType(LogisticsCenter.class)
    public interface Original {
        @Static
        @Direct
        void init(Context context, ThreadPoolExecutor executor);
    }
}
