/*
 * Runnable that holds a Context from construction and passes it to ContextInitializer.init when
 * run, so the call can wait until the task runs.
 */
package com.uc.sdk_glue.extension;

import android.content.Context;

import com.uc.webkit.impl.ContextInitializer;

final class ContextInitTask
implements Runnable {
    private final Context context;

    public ContextInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ContextInitializer.init(this.context);
    }
}
