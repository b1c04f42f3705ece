/*
 * Gson maps the group PK start/end push payload into this Serializable class, with the timing,
 * silent-reminder, scoring and stream settings carried as plain fields. The methods turn the
 * integer codes into booleans: actionType gives the kind of event, status gives the PK phase, and
 * micAuth/cameraAuth give permissions.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * PK开始结束通知_群PK
 */
data class GroupPkLaunchParseBean(
    @SerializedName("action_type") val actionType: Int,
    @SerializedName("classroom_id") val classroomId: Long,
    @SerializedName("session_id") val sessionId: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("start_timestamp") val startTimestamp: Long,
    @SerializedName("end_timestamp") val endTimestamp: Long,
    @SerializedName("end_second") val endSecond: Int,
    @SerializedName("silent_remind_start_seconds") val silentRemindStartSeconds: Int,
    @SerializedName("silent_remind_txt") val silentRemindTxt: String,
    @SerializedName("silent_remind_audio") val silentRemindAudio: String,
    @SerializedName("silent_remind_teacher_avatar") val silentRemindTeacherAvatar: String,
    @SerializedName("mic_auth") val micAuth: Int, //麦克风授权  1授权成功（允许）
    @SerializedName("camera_auth") val cameraAuth: Int, //摄像头授权  1授权成功（允许）
    @SerializedName("soe_data") val soeData: SoeData? = null,
    @SerializedName("score_submit_interval_time") val scoreSubmitIntervalTime: Int? = null,
    @SerializedName("score_convert_map") val scoreConvertMap: List<ScoreConvertMap>,
    @SerializedName("push_stream_config") val pushStreamConfig: PushStreamConfigBean? = null
) : Serializable {

    /**
     * PK 是否开始
     */
    fun isStarted(): Boolean {
        // Only status 1 counts as started. Any other value, such as 0, makes both isStarted and
        // isEnded false.
        return status == 1
    }

    /**
     * PK 是否结束
     */
    fun isEnded(): Boolean {
        // Only status 2 counts as ended, so a status of 1 never reports both phases.
        return status == 2
    }

    /**
     * PK 开始或结束 动作
     */
    fun isStartOrEndAction(): Boolean {
        // Action codes 1, 2 and 3 are mutually exclusive, so at most one action check is true. An
        // unknown code such as 4 matches none of them.
        return actionType == 1
    }

    /**
     * PK 麦克风 动作
     */
    fun isMicAction(): Boolean {
        // Action code 2 marks a microphone event.
        return actionType == 2
    }

    /**
     * PK 摄像头 动作
     */
    fun isCameraAction(): Boolean {
        // Action code 3 marks a camera event.
        return actionType == 3
    }

    /**
     * 麦克风授权  1授权成功（允许）
     */
    fun isMicEnabled(): Boolean {
        // Only micAuth == 1 means allowed. For example, 0 or 2 both read as not allowed.
        return micAuth == 1
    }

    /**
     * 摄像头授权  1授权成功（允许）
     */
    fun isCameraEnabled(): Boolean {
        // Only cameraAuth == 1 means allowed. Any other value reads as not allowed.
        return cameraAuth == 1
    }
}
