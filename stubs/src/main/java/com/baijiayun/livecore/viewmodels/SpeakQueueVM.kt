// Stand-in for the Baijiayun live SDK's speak queue (the SDK and its room server are absent): who speaks, who
// presents, whether the streams are mixed (what the room server tells), and the requests sent to the room server
// (ending another's speaking, replies to speak invitations), kept here in the order sent.
package com.baijiayun.livecore.viewmodels

import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel

class SpeakQueueVM {
    val activeUserList = ArrayList<IMediaModel>()
    var mixModeOn = false
    var presenterId: String? = null
    val speakInviteReplies = ArrayList<Pair<String, Boolean>>()

    fun isMixModeOn() = mixModeOn

    fun isPresenterUser(user: IUserModel?) = user != null && user.userId == presenterId

    val closeSpeakRequests = ArrayList<String>()

    fun closeOtherSpeak(userId: String) {
        closeSpeakRequests.add(userId)
    }

    fun sendSpeakInviteReq(userId: String, accept: Boolean) {
        speakInviteReplies.add(userId to accept)
    }
}
