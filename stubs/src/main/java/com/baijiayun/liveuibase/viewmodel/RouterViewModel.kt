// Stand-in for the Baijiayun pad live room's router view model (the vendor's live-room UI is absent): the room
// it serves and the live data through which the room's filters, updaters and its activity's pieces pass events
// to the room's views.
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel

class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom
    var isLiveEE = false
    val action2Lottery = MutableLiveData<LPLotteryResultModel>()
    val actionCommandLotteryStart = MutableLiveData<LPCommandLotteryModel>()
    val answerStart = MutableLiveData<LPAnswerModel>()
    val actionMsgWallState = MutableLiveData<LPMessageModel>()
    val actionRollCallResult = MutableLiveData<LPRoomRollCallResultModel>()
    val hasNewQa = MutableLiveData<Boolean>()
    val hasNewQaPublished = MutableLiveData<Boolean>()
    val screenShareEndBackstage = MutableLiveData<Unit>()
    val actionAttachLocalVideo = MutableLiveData<Boolean>()
    val actionCloseWebpage = MutableLiveData<String>()
    val doOnStartScreenShare = MutableLiveData<Boolean>()
    val switchPPTVideo = MutableLiveData<Boolean>()
    val shouldAttachVideo = MutableLiveData<Boolean>()

    fun setDoOnStartScreenShare(isOn: Boolean) {
        doOnStartScreenShare.value = isOn
    }

    /** Asks the room's views to swap the PPT and the video (true while a share is presented). */
    fun requestPPTVideoSwitch(switch: Boolean) {
        switchPPTVideo.value = switch
    }
}
