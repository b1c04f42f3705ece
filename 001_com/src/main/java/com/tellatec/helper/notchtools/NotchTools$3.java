package com.tellatec.helper.notchtools;

import android.app.Activity;
import android.view.View;

/**
 * 异形屏适配
 */
class NotchTools$3 implements View.OnAttachStateChangeListener {
    public Activity activity;
    public NotchTools notchTools;

    @Override
    public void onViewAttachedToWindow(View v) {
        // Adapts only the status bar on attach, without a callback.
        notchTools.adaptStatusBar(activity);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
