/*
 * Runs items on the thread their type asks for. Immediate main-thread items are posted to a
 * Handler on the main looper, and other immediate items go to a fixed-size pool sized by the
 * strategy's maximum. Delayed main-thread items are posted to the same Handler with a delay, while
 * delayed or repeating non-main items go to a single-threaded scheduler. Every path marks the item
 * ready before handing it off, which is the state ThreadItem.run requires.
 */
package component.thread.worker;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.Nullable;

import component.thread.base.AccessStrategy;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadWorker {

    public ExecutorService executor;
    public ScheduledExecutorService scheduler;
    public Handler mainHandler;
    public AccessStrategy strategy;

    public ThreadWorker(Context context, AccessStrategy strategy) {
        this.strategy = strategy;
        // Core and maximum sizes are equal and the queue is unbounded, so at most getMaxThreads
        // workers run and extra items wait in line. The 2-second keep-alive only affects threads
        // above the core size, and there are none here.
        this.executor = new ThreadPoolExecutor(strategy.getMaxThreads(), strategy.getMaxThreads(), 2, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), WORKER_FACTORY, new ThreadPoolExecutor.DiscardPolicy());
        this.scheduler = Executors.newSingleThreadScheduledExecutor(SCHEDULE_FACTORY);
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void execute(ThreadItem item) {
        schedule(item, 0, 0);
    }

    public void schedule(ThreadItem item, long delay, long period) {
        recreateIfShutdown();
        // Set before posting, so the item's run sees ready even if it starts at once on another
        // thread.
        item.setState(ThreadItem.STATE_READY);
        // Delay and period are in milliseconds; a period is used only for non-main items with a
        // positive delay.
        if (delay <= 0) {
            if (item.getType() == ThreadType.MainThread) {
                mainHandler.post(item);
            } else {
                executor.execute(item);
            }
        } else {
            if (item.getType() == ThreadType.MainThread) {
                // Main-thread items ignore the period and run once after the delay.
                mainHandler.postDelayed(item, delay);
            } else {
                if (period > 0) {
                    scheduler.scheduleAtFixedRate(item, delay, period, TimeUnit.MILLISECONDS);
                } else {
                    scheduler.schedule(item, delay, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Replaces a shut-down executor or scheduler with a new one built with the same settings, so
     * scheduling keeps working.
     */
    public final void recreateIfShutdown() {
        if (executor.isShutdown()) {
            executor = new ThreadPoolExecutor(strategy.getMaxThreads(), strategy.getMaxThreads(), 2, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), WORKER_FACTORY, new ThreadPoolExecutor.DiscardPolicy());
        }
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor(SCHEDULE_FACTORY);
        }
    }

    public static final ThreadFactory WORKER_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(@Nullable Runnable r) {
            Thread thread = new Thread(r);
            // On API 25 and below the task is wrapped, so its thread first lowers itself to
            // background priority; newer versions skip this step.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                final Runnable task = r;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(
                                android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        if (task != null) {
                            task.run();
                        }
                    }
                });
            }
            return thread;
        }
    };
    /**
     * Same as WORKER_FACTORY, but for the scheduler's thread.
     */
    public static final ThreadFactory SCHEDULE_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(@Nullable Runnable r) {
            Thread thread = new Thread(r);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                final Runnable task = r;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        if (task != null) {
                            task.run();
                        }
                    }
                });
            }
            return thread;
        }
    };
}
