/*
 * Ties a like to a live room and oral test, nesting the star payload, whose own toString feeds
 * this one.
 */
package com.tellatec.livenew.classroom.bean.parse

data class VoiceReadingLikeParseBean(
    var live_room_id: String,
    var oral_test_id: String,
    var like_data: VoiceReadingLikeDataBean
) {
    override fun toString(): String {
        return "VoiceReadingLikeParseBean(live_room_id=$live_room_id, oral_test_id=$oral_test_id, like_data=$like_data)"
    }
}
