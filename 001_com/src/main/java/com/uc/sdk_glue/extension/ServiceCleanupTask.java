/*
 * Stateless shared Runnable whose run calls ServiceCleaner.cleanup. The constructor is private, so
 * callers use instance.
 */
package com.uc.sdk_glue.extension;

final class ServiceCleanupTask
implements Runnable {
    public static final Runnable instance = new ServiceCleanupTask();

    private ServiceCleanupTask() {
    }

    @Override
    public final void run() {
        ServiceCleaner.cleanup();
    }
}
