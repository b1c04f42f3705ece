package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/**
 * 视频发言流更新回调 data
 *
 * 提供子频道号及麦克风、摄像头权限列表。
 */
data class VideoSpeechStreamBean(
    @SerializedName("action_type") var actionType: Int = 0,
    @SerializedName(value = "session_id", alternate = ["video_speech_id"]) var sessionId: Int = 0,
    @SerializedName("subclass_id") var subclassId: Int = 0,
    @SerializedName("classroom_id") var classroomId: Int = 0,
    @SerializedName("sub_rtc_channel_id") var subRtcChannelId: String = "",
    @SerializedName("is_push_stream") var isPushStream: Int = 0,
    @SerializedName("mic_auth_list") var micAuthList: List<Int> = ArrayList(),
    @SerializedName("camera_auth_list") var cameraAuthList: List<Int> = ArrayList(),
    @SerializedName("user_list") var userList: List<StudentBean> = ArrayList(),
    @SerializedName("fixed_show_position") var fixedShowPosition: Int = 0,
    @SerializedName("fixed_show_student_id") var fixedShowStudentId: String = ""
)
