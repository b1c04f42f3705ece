/*
 * Holds the star_id chosen for one voice reading like event.
 */
package com.tellatec.livenew.classroom.bean.parse

data class VoiceReadingLikeDataBean(
    var star_id: Int
) {
    override fun toString(): String {
        return "VoiceReadingLikeDataBean(star_id=$star_id)"
    }
}
