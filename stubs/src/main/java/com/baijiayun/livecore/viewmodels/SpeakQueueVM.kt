// Stand-in for the Baijiayun live SDK's speak queue (the SDK and its room server are absent): who speaks, who
// presents, whether the streams are mixed (what the room server tells), and the requests sent to the room server
// (ending another's speaking, replies to speak invitations), kept here in the order sent.
package com.baijiayun.livecore.viewmodels

import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SpeakQueueVM {
    val activeUserList = ArrayList<IMediaModel>()
    private val activeUsers = PublishSubject.create<List<IMediaModel>>()
    val observableOfActiveUsers: Observable<List<IMediaModel>> get() = activeUsers

    /** The room server's list of active users: kept and told to the observers. */
    fun onActiveUsers(users: List<IMediaModel>) {
        activeUserList.clear()
        activeUserList.addAll(users)
        activeUsers.onNext(ArrayList(activeUserList))
    }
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
