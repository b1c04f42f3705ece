/*
 * Holds one shadowing step as Gson reads it, with snake case JSON keys mapped to the properties
 * below.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The check is off unless shadow_is_right is 1 and content has visible text, so a flag of 1 with
 * content "  " gives false.
 */
@Keep
data class ShadowingInfo(
        val id: String = "",
        val duration: Int,
        val content: String?,
        @JsonKey("reward_type") val rewardType: Int,
        @JsonKey("reward_count") val rewardCount: Int,
        @JsonKey("shadow_is_right") val needCheckResult: Int,//视频结果是否需要判定正确，1:是，0:否
        @JsonKey("is_right_video_md5") val rightVideoMd5: String?,
        @JsonKey("is_wrong_video_md5") val wrongVideoMd5: String?,
        @JsonKey("wait_duration") val waitDuration: Int?
) {
    //有文本内容才做正误判断
    val isNeedCheckResult: Boolean
        get() = needCheckResult == 1 && !content.isNullOrBlank()
}
