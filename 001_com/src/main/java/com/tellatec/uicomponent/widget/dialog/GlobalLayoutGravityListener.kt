/*
 * Sets a TextView's gravity once, after layout: centered when the text fits on one line,
 * start-aligned otherwise.
 */
package com.tellatec.uicomponent.widget.dialog

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.TextView

class GlobalLayoutGravityListener(val view: TextView) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The listener removes itself first, so later layout passes do not change the gravity again.
     */
    override fun onGlobalLayout() {
        // 解除注册
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // 只有一行居中，大于一行居左
        if (view.lineCount == 1) {
            view.gravity = Gravity.CENTER
        } else {
            view.gravity = Gravity.START
        }
    }
}
