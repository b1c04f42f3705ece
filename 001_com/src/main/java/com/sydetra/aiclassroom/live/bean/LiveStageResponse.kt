/*
 * Holds on-stage settings from JSON: volume threshold 10, report interval 300 and raise-hand
 * interval 30 by default when keys are absent.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

class LiveStageResponse {
    /**
     * 音量检测阈值
     */
    @JsonField("onstage_speaker_volume_threshold")
    var volumeThreshold: Int = 10

    /**
     * 音量上报间隔
     */
    @JsonField("onstage_report_volume_interval")
    var volumeInterval: Int = 300

    /**
     * 举手间隔
     */
    @JsonField("onstage_raisehand_interval")
    var raiseHandInterval: Int = 30
}
