/*
 * Reports the keyboard height to the callback whenever it changes. The global layout listener is
 * added on resume and removed on pause. On each layout pass it measures the height and calls back
 * only when the height differs from the last reported value.
 */
package com.tellatec.livenew.classroom.observer

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.Logger

/**
 * 键盘监听
 */
class KeyboardHeightObserver(
    activity: Activity, private val callback: (height: Int) -> Unit
) : LifecycleObserver {

    private val rootView: View = activity.window.decorView
    /**
     * Starts at zero, so a first layout with no keyboard gives no callback.
     */
    private var lastKeyboardHeight = 0

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val keyboardHeight = getKeyboardHeight()
        if (keyboardHeight != lastKeyboardHeight) { // 只在变化时回调
            lastKeyboardHeight = keyboardHeight
            Logger.d("键盘高度", keyboardHeight.toString())
            callback(keyboardHeight)
        }
    }

    /**
     * 兼容不同 Android 版本获取键盘高度
     */
    private fun getKeyboardHeight(): Int {
        // On API 30 and above the IME inset is used directly, so a hidden keyboard gives zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = rootView.rootWindowInsets?.getInsets(WindowInsets.Type.ime())
            val imeHeight = insets?.bottom ?: 0
            return imeHeight
        }

        // 传统方式（适合 Android 10 及以下）
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // The height is the decor view height minus the visible frame height. For example, a
        // 2000-pixel view with a 1200-pixel visible frame gives 800.
        return rootView.height - rect.height()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

}
