/*
 * Holds an oral-reading task's parsed settings, plus mutable fields that start empty, zero or
 * false.
 */
package com.sydetra.aiclassroom.live.bean.parse

data class VoiceReadingParseBean(
    var live_room_id: Int,
    var oral_test_id: Int,
    var oral_content: String,
    var oral_type: Int,
    var oral_score_coeff: String,
    var status: Int,
    var operator_id: Int,
    var operator_type: Int,
    var start_timestamp: Long,
    var end_timestamp: Long,
    var end_second: Int,
    var standard_oral_url: String,
    var standard_oral_second: Int,
    var soe_auth: TencentCloudAuth
) {
    /**
     * These body properties sit outside the primary constructor, so the generated equals,
     * hashCode, toString and copy ignore them.
     */
    var self_oral_url = ""
    var self_oral_duration = 0
    var starId: Int = 0
    var isReReadVoice: Boolean = false
}
