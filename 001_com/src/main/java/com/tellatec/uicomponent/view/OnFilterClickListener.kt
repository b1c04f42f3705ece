/*
 * Forwards a click to onFilterClick only if at least 500 ms have passed since the last accepted
 * click.
 */
package com.tellatec.uicomponent.view

import android.view.View

abstract class OnFilterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (canClick()) {
            onFilterClick(v)
        }
    }

    abstract fun onFilterClick(view: View)

    private var lastClickTime: Long = 0


    /**
     * Rejected clicks leave lastClickTime unchanged: a click at 1000 is accepted, one at 1300 is
     * rejected and one at 1600 is accepted.
     */
    private fun canClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500) {
            return false
        }
        lastClickTime = now
        return true
    }
}
