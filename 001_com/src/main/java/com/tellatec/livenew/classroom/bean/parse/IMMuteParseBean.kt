/*
 * Chat mute notice for a class; type 1 means muted, anything else not.
 */
package com.tellatec.livenew.classroom.bean.parse

data class IMMuteParseBean(
    var classId: String,
    var directorId: String,
    var type: Int
) {
    /**
     * 禁言状态
     */
    fun isMuteStatus() = type == 1
}
