/*
 * Carries one voice evaluation task's settings, timing, reference audio and an auth object from
 * parsed data; three body fields hold the learner's own recording results and are filled in after
 * construction.
 */
package com.tellatec.livenew.classroom.bean.parse

data class VoiceReadingParseBean(
    var live_room_id: Int,
    var oral_test_id: Int, //语音评测id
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
     * Being declared in the body, these three fields are left out of the data class's equals,
     * hashCode, copy and componentN.
     */
    var self_oral_duration: Int = 0 //语音时长
    var starId: Int = 0//打星段数
    var self_oral_url: String = ""
    /**
     * Lists only constructor properties, so self_oral_duration, starId and self_oral_url never
     * appear in the output.
     */
    override fun toString(): String {
        return "VoiceReadingParseBean(live_room_id=$live_room_id, oral_test_id=$oral_test_id, oral_content=$oral_content, oral_type=$oral_type, oral_score_coeff=$oral_score_coeff, status=$status, operator_id=$operator_id, operator_type=$operator_type, start_timestamp=$start_timestamp, end_timestamp=$end_timestamp, end_second=$end_second, standard_oral_url=$standard_oral_url, standard_oral_second=$standard_oral_second, soe_auth=$soe_auth)"
    }


}
