/*
 * Runs one startup step for a StartupController. It opens a scope from org.chromium.base.metrics
 * named "SUCTRL.initDI", may pass a native value to i_2, calls f_2.a, and closes the scope. It
 * then calls initIcu and stores a derived setting string under global setting 188.
 */
package com.uc.sdk_glue.extension;

import android.text.TextUtils;

import com.uc.core.rename.com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.uc.webview.J.N;

import org.chromium.base.global_settings.GlobalSettingsImpl;

final class DependencyInitTask
implements Runnable {
    private final StartupController controller;

    public DependencyInitTask(StartupController startupController) {
        this.controller = startupController;
    }

    @Override
    public final void run() {
        StartupController startupController = this.controller;
        org.chromium.base.metrics.a_2 scope = org.chromium.base.metrics.a_2.b("SUCTRL.initDI");
        try {
            // The native value is fetched and passed on only while the i_2.a flag is set.
            if (org.chromium.base.utils.i_2.a) {
                String value;
                try {
                    value = N.MhBmyxCD();
                }
                catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                    // Retried once when the native method was not yet linked.
                    value = N.MhBmyxCD();
                }
                org.chromium.base.utils.i_2.a(value);
            }
            org.chromium.base.utils.f_2.a(org.chromium.base.a0_2.c());
        }
        catch (Throwable throwable) {
            // On failure the scope is still closed, and an error from close is attached as
            // suppressed, so the original throwable is the one rethrown.
            try {
                scope.close();
            }
            catch (Throwable closeError) {
                ThrowableExtension.addSuppressed(throwable, closeError);
            }
            throw throwable;
        }
        scope.close();
        // initIcu runs only after the scoped block succeeded and the scope is closed.
        startupController.initIcu();
        String setting = org.chromium.base.utils.d_2.a(org.chromium.base.global_settings.e.h());
        // A null or empty string leaves setting 188 untouched.
        if (!TextUtils.isEmpty(setting)) {
            GlobalSettingsImpl.b(188, setting);
        }
    }
}
