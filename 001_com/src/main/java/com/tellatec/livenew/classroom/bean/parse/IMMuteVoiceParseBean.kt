/*
 * Microphone mute notice; isMuteVoiceStatus is true only when type equals 1.
 */
package com.tellatec.livenew.classroom.bean.parse

data class IMMuteVoiceParseBean(
    var type: Int
) {
    /**
     * 禁麦状态
     */
    fun isMuteVoiceStatus() = type == 1
}
