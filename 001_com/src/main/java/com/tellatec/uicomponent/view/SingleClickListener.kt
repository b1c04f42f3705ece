package com.tellatec.uicomponent.view

import android.os.SystemClock
import android.view.View

/**
 * Click listener that lets one tap through and drops the taps that follow it within 500 ms.
 */
abstract class SingleClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return
        lastClick = now
        onSingleClick(v)
    }
}
