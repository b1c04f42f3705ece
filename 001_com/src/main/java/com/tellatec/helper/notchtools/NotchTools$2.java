package com.tellatec.helper.notchtools;

import android.app.Activity;
import android.view.View;

import com.tellatec.helper.notchtools.core.OnNotchCallBack;

/**
 * 异形屏适配
 */
class NotchTools$2 implements View.OnAttachStateChangeListener {
    public Activity activity;
    public OnNotchCallBack callBack;
    public NotchTools notchTools;

    @Override
    public void onViewAttachedToWindow(View v) {
        // Same as the first listener but passes callBack, which receives the NotchProperty when
        // non-null.
        notchTools.adaptNotchWithCallback(activity, callBack);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
