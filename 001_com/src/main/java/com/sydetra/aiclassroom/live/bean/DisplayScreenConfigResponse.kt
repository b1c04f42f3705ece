/*
 * Holds screen projection settings. When its key is absent, the type defaults to an empty string
 * and the split-screen flag to 0.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 投屏配置
 */
class DisplayScreenConfigResponse {
    @SerializedName("projection_screen_type")
    var projectionScreenType: String = ""

    @SerializedName("is_open_split_screen")
    var isOpenSplitScreen: Int = 0
}
