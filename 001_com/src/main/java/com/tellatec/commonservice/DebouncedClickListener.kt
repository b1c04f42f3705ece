/*
 * Passes a click on to onDebouncedClick only if more than 1000 ms have passed since the last
 * accepted click. A click on a view with a different id resets that time, so it is accepted at
 * once.
 */
package com.tellatec.commonservice

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var lastClickedId: Int = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (lastClickedId != v.id) {
            lastClickTime = 0
        }
        if (currentTime - lastClickTime > 1000) {
            lastClickedId = v.id
            lastClickTime = currentTime
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
