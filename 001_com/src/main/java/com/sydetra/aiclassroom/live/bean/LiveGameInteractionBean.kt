package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * AI 课堂直播互动游戏数据。
 */
data class LiveGameInteractionBean(
    @SerializedName(value = "game_id", alternate = ["courseware_id"]) var game_id: Int = 0,
    @SerializedName(value = "game_name", alternate = ["courseware_name"]) var game_name: String = "",
    @SerializedName(value = "game_code", alternate = ["courseware_code"]) var game_code: String = "",
    var package_md5: String = "",
    var package_url: String = "",
    var sort: Int = 0,
)
