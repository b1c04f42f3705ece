/*
 * Tick handler for the responder countdown: writes prepareTime minus elapsed into the
 * counting-down text, and when elapsed reaches prepareTime it replaces the prepare view with the
 * responder button.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.bjyutils.query.QueryPlus
import com.baijiayun.liveuibase.R

internal class LiveRoomActivityShowResponderPrepare1(
    private val prepareTime: Int,
    private val activity: LiveRoomActivity
) : Function1<Long, Unit> {
    override fun invoke(elapsed: Long) {
        if (elapsed == prepareTime.toLong()) {
            activity.responderButtonContainer?.removeView(activity.responderPrepareView)
            activity.showResponderButton()
        }
        // Also runs on the final tick; for example, with prepareTime 3 and elapsed 3 it writes 0
        // into the view that was just removed.
        QueryPlus.with(activity.responderPrepareView)
                .id(R.id.responder_student_counting_down)
                .text((prepareTime - elapsed).toString())
    }
}
