package com.alvobex.utils;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejected tasks are dropped, neither run nor reported.
 */
class DefaultPoolExecutor$1 implements RejectedExecutionHandler {
    public DefaultPoolExecutor$1() {
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
