/*
 * On-stage settings read by Gson. The Kotlin property names differ from their JSON keys, and the
 * initializers apply when a key is absent.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class LiveStageConfig {

    @SerializedName("onstage_raisehand_interval")
    var raiseHandInterval = 30

    @SerializedName("onstage_speaker_volume_threshold")
    var volumeThreshold = 10

    @SerializedName("onstage_report_volume_interval")
    var volumeInterval = 300

}
