/*
 * On any tick, calls sendSpeakInviteReq on the speak queue with pair.first and false.
 */
package com.baijiayun.liveuibase.base

internal class LiveRoomActivityTimeOutObserver2_1_1_timeDispose1(
    private val activity: LiveRoomActivity,
    private val pair: Pair<String, Boolean>
) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        activity.routerViewModel.liveRoom.speakQueueVM.sendSpeakInviteReq(pair.first, false)
    }
}
