// Stand-in for the Baijiayun live SDK's live room (the SDK and its room server are absent): the room that
// was entered, its current user, the partner's settings and the speak-queue and live-show parts that the pad
// live room reads.
package com.baijiayun.livecore.context

import android.view.View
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
    val recorder = Recorder()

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
