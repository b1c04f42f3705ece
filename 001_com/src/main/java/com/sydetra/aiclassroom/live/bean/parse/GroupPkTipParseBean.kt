package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/**
 * TIP 推送
 */
data class GroupPkTipParseBean(
    @SerializedName("classoom_id") val classroomId: Long,
    @SerializedName("session_id") val sessionId: Long,
    @SerializedName("tip_type") val tipType:Int
)
