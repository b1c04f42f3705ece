/*
 * Thresholds for detecting stuck Agora playback, read by Gson. Each property's initializer is the
 * default that is kept when its JSON key is absent.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class LiveAgoraStuckDetectionConfig {
    /**
     * This has no SerializedName, so Gson matches the JSON key "enable". It stays false unless the
     * payload sets it to true.
     */
    var enable = false

    @SerializedName("detection_max_time")
    var detectionMaxTime = 60

    @SerializedName("stuck_frequency_limit")
    var stuckFrequencyLimit = 5

    @SerializedName("udp_packet_loss_rate")
    var udpPacketLossRate = 60

    @SerializedName("udp_min_received_frame_rate")
    var udpMinReceivedFrameRate = 12

    @SerializedName("udp_renderer_min_output_frame_rate")
    var rendererMinOutputFrameRate = 12

    @SerializedName("decoder_min_received_frame_rate")
    var decoderMinReceivedFrameRate = 14

    @SerializedName("decoder_min_output_frame_rate")
    var decoderMinOutputFrameRate = 10
}
