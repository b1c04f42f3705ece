/*
 * Gson model of one interaction choice; its video MD5 is also read from the alternate
 * "interaction_vedio_md5" key.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isRight, rewardType and rewardCount have no Kotlin defaults, so constructor callers must always
 * supply them.
 */
@Keep
data class InteractionOption(
    val label: String = "",
    @SerializedName(value = "interaction_video_md5", alternate = ["interaction_vedio_md5"])
    val interactionVideoMD5: String = "",
    @SerializedName("is_right") val isRight: Int,
    @SerializedName("reward_type") val rewardType: Int,
    @SerializedName("reward_count") val rewardCount: Int

)
