// Stand-in for the Baijiayun live SDK's live room (the SDK and its room server are absent): the room that
// was entered, its current user, the partner's settings, the speak-queue and live-show parts that the pad
// live room reads, and the room server's events that its view model subscribes to (whoever plays the server
// pushes them).
package com.baijiayun.livecore.context

import android.view.View
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.LPPartnerConfig
import com.baijiayun.livecore.models.LPQuestionPubModel
import com.baijiayun.livecore.models.LPQuestionSendModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.LPRoomInfo
import com.baijiayun.livecore.viewmodels.LiveShowVM
import com.baijiayun.livecore.viewmodels.SpeakQueueVM
import io.reactivex.subjects.PublishSubject

class LiveRoom(roomId: Long, val currentUser: IUserModel) {
    val roomInfo = LPRoomInfo(roomId)
    val partnerConfig = LPPartnerConfig()
    val speakQueueVM = SpeakQueueVM()
    val liveShowVM = LiveShowVM()
    val recorder = Recorder()
    val observableOfLotteryResult = PublishSubject.create<LPLotteryResultModel>()
    val observableOfCommandLotteryStart = PublishSubject.create<LPCommandLotteryModel>()
    val observableOfAnswerStart = PublishSubject.create<LPAnswerModel>()
    val observableOfMsgWallState = PublishSubject.create<LPMessageModel>()
    val observableOfRollCallResult = PublishSubject.create<LPRoomRollCallResultModel>()
    val observableOfQuestionPublished = PublishSubject.create<LPQuestionPubModel>()
    val observableOfQuestionSend = PublishSubject.create<LPQuestionSendModel>()
    val observableOfCustomWebpage = PublishSubject.create<String>()

    /** Requests to start the class sent to the room server, counted. */
    var classStartRequestCount = 0
        private set

    fun requestClassStart() {
        classStartRequestCount++
    }

    /** The local camera: the view its preview shows in and the resolutions the room offers. */
    class Recorder {
        var previewView: View? = null
            private set
        val resolutions = ArrayList<String>()

        fun startLocalPreview(view: View) {
            previewView = view
        }
    }

    private val isStaff: Boolean
        get() = currentUser.type == LPConstants.LPUserType.Teacher || currentUser.type == LPConstants.LPUserType.Assistant

    /** A teacher or assistant of the whole room (in no group). */
    val isTeacherOrAssistant: Boolean
        get() = isStaff && currentUser.group == 0

    /** A teacher or assistant of one group of the room. */
    val isGroupTeacherOrAssistant: Boolean
        get() = isStaff && currentUser.group != 0
}
