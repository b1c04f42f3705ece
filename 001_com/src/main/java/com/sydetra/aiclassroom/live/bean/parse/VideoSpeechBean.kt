package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/**
 * 视频发言回调 data
 *
 * session_id 与 video_speech_id 都解析到 sessionId。
 */
data class VideoSpeechBean(
    var status: Int = 0,
    @SerializedName("action_type") var actionType: Int = 0,
    @SerializedName(value = "session_id", alternate = ["video_speech_id"]) var sessionId: Int = 0,
    @SerializedName("classroom_id") var classroomId: Int = 0,
    @SerializedName("can_close_second") var canCloseSecond: Int = 60,
    @SerializedName("mic_auth") var micAuth: Int = 0,
    @SerializedName("camera_auth") var cameraAuth: Int = 0,
    @SerializedName("is_raw_data") var isRawData: Boolean = false,
    @SerializedName("fixed_show_position") var fixedShowPosition: Int = 0,
    @SerializedName("fixed_show_student_id") var fixedShowStudentId: String = "",
    /** How the room shows the speech (LiveConstants.SHOW_TYPE_*): set by the view model. */
    var showType: String = ""
) {
    fun copyBean(showType: String) = copy(showType = showType)

    object Constants {
        /** The student has joined the speech. */
        const val STATUS_PART_IN = 1
    }
}
