/*
 * Gson model of a partner video with a nullable id and a nullable interaction video MD5.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerVideoInfo(
    val id: String?,
    @SerializedName(value = "interaction_video_md5", alternate = ["interaction_vedio_md5"])
    val interactionVideoMd5: String?
)
