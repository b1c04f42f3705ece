/*
 * Stateless Runnable, shared through instance, whose run only calls AwBrowserContext.i().
 */
package com.uc.sdk_glue.extension;

import org.chromium.android_webview.AwBrowserContext;

final class BrowserContextTask
implements Runnable {
    public static final Runnable instance = new BrowserContextTask();

    private BrowserContextTask() {
    }

    @Override
    public final void run() {
        AwBrowserContext.i();
    }
}
