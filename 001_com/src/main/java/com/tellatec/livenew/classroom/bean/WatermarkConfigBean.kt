/*
 * Describes the video watermark's colour, font size, placement limits and animation timing as Gson
 * reads them from JSON, with every value kept as a string.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to an empty string, so a missing key leaves "" and callers must convert
 * numeric values themselves; the horizontal limit is filled from either of two accepted key
 * spellings.
 */
class WatermarkConfigBean {
    /**
     * 颜色
     */
    @SerializedName("video_watermark_text_color")
    var textColor: String = ""

    /**
     * 字体大小
     */
    @SerializedName("video_watermark_text_font_size")
    var textFontSize: String = ""

    /**
     * 水印闭区间, 上限
     */
    @SerializedName("video_watermark_interval_max")
    var intervalMax: String = ""

    /**
     * 水印闭区间, 下限
     */
    @SerializedName("video_watermark_interval_min")
    var intervalMin: String = ""

    /**
     * 水印闭区间，纵向
     */
    @SerializedName("video_watermark_vertical_limit")
    var verticalLimit: String = ""

    /**
     * 水印闭区间，横向
     */
    @SerializedName(value = "video_watermark_horizonta_limit", alternate = ["video_watermark_horizontal_limit"])
    var horizontalLimit: String = ""

    //展示动画时间
    @SerializedName("video_watermark_animation_show_time")
    var animationShowTime: String = ""

    //消失动画时间
    @SerializedName("video_watermark_animation_dismiss_time")
    var animationDismissTime: String = ""

}
