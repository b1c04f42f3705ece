/*
 * Holds replay video watermark settings, each with a default: text color, font size, spacing
 * limits, display interval bounds, and animation show and dismiss times.
 */
package com.sydetra.aiclassroom.replay.bean

/**
 * All fields are var with defaults, so an instance can be built with no arguments.
 */
data class WatermarkConfig(
    //水印的文字颜色
    var video_watermark_text_color: String? = "99E5E5",
    var video_watermark_interval_max: Int = 20,

    //水印现实的间隔时间(分)：10
    var video_watermark_interval_min: Int = 10,

    //水印文字的字体大小：14
    var video_watermark_text_font_size: Int = 14,

    //类似于年检文字的间距:20
    var video_watermark_vertical_limit: Int = 20,

    //类似于年检图标的间距:30
    var video_watermark_horizonta_limit: Int = 30,

    //水印动画开始的时间(秒:默认1
    var video_watermark_animation_show_time: Int = 1,

    //水印动画消失的时间(秒)默认:0.65
    var video_watermark_animation_dismiss_time: Float = 0.65f,

)
