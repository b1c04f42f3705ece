/*
 * On each tick, hides the activity's msgWallTextView when that view is non-null.
 */
package com.baijiayun.liveuibase.base

import android.view.View

internal class LiveRoomActivityInitMsgWallTextView1_1_1(
    private val activity: LiveRoomActivity
) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        activity.msgWallTextView?.visibility = View.GONE
    }
}
