/*
 * Holds watermark display settings that Gson fills from JSON. Each field is bound to its key by
 * @SerializedName, so the keys must stay exactly as written, including
 * "video_watermark_horizonta_limit". When a key is missing from the JSON, the field keeps its
 * initializer, which is zero or an empty string.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * The show time is an Int but the dismiss time is a Float, so callers read the two timings as
 * different types. The text color is kept as a String.
 */
class WatermarkConfigResponse {

    /**
     * 动画显示时间（整型）
     */
    @SerializedName("video_watermark_animation_show_time")
    var animationShowTime = 0

    /**
     * 动画消失时间（浮点型）
     */
    @SerializedName("video_watermark_animation_dismiss_time")
    var animationDismissTime = 0f

    /**
     * 字号大小
     */
    @SerializedName("video_watermark_text_font_size")
    var textFontSize = 0

    /**
     * 文字颜色
     */
    @SerializedName("video_watermark_text_color")
    var textColor: String = ""

    /**
     * 最小间隔
     */
    @SerializedName("video_watermark_interval_min")
    var intervalMin = 0

    /**
     * 最大间隔
     */
    @SerializedName("video_watermark_interval_max")
    var intervalMax = 0

    /**
     * 横向限制
     */
    @SerializedName("video_watermark_horizonta_limit")
    var horizontalLimit = 0

    /**
     * 纵向限制
     */
    @SerializedName("video_watermark_vertical_limit")
    var verticalLimit = 0

}
