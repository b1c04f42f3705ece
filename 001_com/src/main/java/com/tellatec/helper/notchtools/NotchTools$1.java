package com.tellatec.helper.notchtools;

import android.app.Activity;
import android.view.View;

/**
 * 异形屏适配
 */
class NotchTools$1 implements View.OnAttachStateChangeListener {
    public Activity activity;
    public NotchTools notchTools;

    @Override
    public void onViewAttachedToWindow(View v) {
        // Applies notch adaptation without a callback once the decor view attaches.
        notchTools.adaptNotch(activity);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
