/*
 * A thread pool whose afterExecute hook recovers each finished task's failure, whether thrown
 * directly or stored inside a Future, and formats a message naming the current thread. A nested
 * handler silently drops tasks the pool rejects.
 */
package com.alvobex.utils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class DefaultPoolExecutor extends ThreadPoolExecutor {
    /**
     * Read once at class load; MAX_POOL_SIZE adds one, e.g. 9 on an 8-core device.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int MAX_POOL_SIZE = CPU_COUNT + 1;

    protected DefaultPoolExecutor() {
        super(0, 0, 0L, null, null);
    }

    @Override
    public void afterExecute(Runnable task, Throwable thr) {
        super.afterExecute(task, thr);
        Throwable throwable = thr;

        // Tasks wrapped in a Future store their exception instead of throwing, so thr arrives null
        // and the failure must be read back through get. The task is already done here, so get
        // does not block.
        if (throwable == null && task instanceof Future<?>) {
            try {
                Future<?> future = (Future<?>) task;
                //查看future异常状态
                future.get();
            } catch (CancellationException e) {
                throwable = e;
            } catch (ExecutionException e) {
                throwable = e.getCause();
            } catch (InterruptedException e) {
                // ignore/reset
                Thread.currentThread().interrupt();
            }


        }

        if (throwable != null) {
            new StringBuilder().append("Running task appeared exception! Thread [")
                    .append(Thread.currentThread().getName()).append("], because [").append(throwable.getMessage())
                    .append("]\n").append(throwable.getStackTrace());
        }


    }

    static class DiscardingRejectedHandler implements RejectedExecutionHandler {
        public DiscardingRejectedHandler() {
        }

        /**
         * The rejected task is neither run nor reported.
         */
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        }
    }
}
