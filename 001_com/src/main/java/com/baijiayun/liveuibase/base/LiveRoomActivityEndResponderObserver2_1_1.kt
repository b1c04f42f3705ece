/*
 * Ignores its String and removes responderRobButton from responderButtonContainer when that
 * container is non-null.
 */
package com.baijiayun.liveuibase.base

internal class LiveRoomActivityEndResponderObserver2_1_1(
    private val activity: LiveRoomActivity
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        activity.responderButtonContainer?.removeView(activity.responderRobButton)
    }
}
