package com.tellatec.livenew.util

import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.tellatec.livenew.classroom.ui.view.TipsCenterView

/**
 * The classroom's short notices: a toast in the middle of the screen, or, inside the chat panel,
 * a centered tip that leaves after [TIP_MILLIS]. Empty text shows nothing.
 */
object MessageUtil {
    private const val TIP_MILLIS = 2000L

    fun show(msg: String?) {
        if (msg.isNullOrBlank()) return
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg)
    }

    fun showMessage(msg: String?) = show(msg)
    fun showToast(msg: String?) = show(msg)
    fun showGlobalToast(msg: String?) = show(msg)

    fun showToast(parent: FrameLayout, msg: String?) {
        if (msg.isNullOrBlank()) return
        val tip = TipsCenterView(parent.context)
        tip.showTip(msg, isCenter = true, isHaveHat = false)
        parent.addView(tip, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        parent.postDelayed({ parent.removeView(tip) }, TIP_MILLIS)
    }
}
