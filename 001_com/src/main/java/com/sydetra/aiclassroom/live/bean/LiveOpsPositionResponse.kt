/*
 * Carries an image URL and a route string for one position; both stay null until assigned.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * AI 课堂直播间运营位信息接口的响应。
 */
class LiveOpsPositionResponse {
    @SerializedName("ops_position_img_url")
    var opsPositionImgUrl: String? = null

    @SerializedName("ops_position_route")
    var opsPositionRoute: String? = null
}
