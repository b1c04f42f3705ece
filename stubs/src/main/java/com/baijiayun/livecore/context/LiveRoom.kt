// Stand-in for the Baijiayun live SDK's live room (the SDK and its room server are absent): the room that
// was entered, its current user, the partner's settings and the speak-queue and live-show parts that the pad
// live room reads.
package com.baijiayun.livecore.context

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.LPPartnerConfig
import com.baijiayun.livecore.models.LPRoomInfo
import com.baijiayun.livecore.viewmodels.LiveShowVM
import com.baijiayun.livecore.viewmodels.SpeakQueueVM

class LiveRoom(roomId: Long, val currentUser: IUserModel) {
    val roomInfo = LPRoomInfo(roomId)
    val partnerConfig = LPPartnerConfig()
    val speakQueueVM = SpeakQueueVM()
    val liveShowVM = LiveShowVM()

    private val isStaff: Boolean
        get() = currentUser.type == LPConstants.LPUserType.Teacher || currentUser.type == LPConstants.LPUserType.Assistant

    /** A teacher or assistant of the whole room (in no group). */
    val isTeacherOrAssistant: Boolean
        get() = isStaff && currentUser.group == 0

    /** A teacher or assistant of one group of the room. */
    val isGroupTeacherOrAssistant: Boolean
        get() = isStaff && currentUser.group != 0
}
