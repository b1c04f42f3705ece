/*
 * Pairs optional watermark and progress-reporting settings, both null by default.
 */
package com.sydetra.aiclassroom.replay.bean

data class ReplayVideoConfigBean(
    var video_watermark_config: WatermarkConfig? = null,
    var ios_app_config: ReplayVideoProgress? = null
)
