package com.sydetra.component.rtc.bean

/**
 * Because an empty uid means the local user, a remote entry left with the default uid reads as
 * local.
 */
class VoiceVolumeInfo {
    /**
     * 用户id
     * uid == "" 为本地人员
     */
    var uid: String = ""

    /**
     * 音量 0 - 255
     */
    var volume: Int = 0

    /**
     * 本人类型保留数据
     */
    var vad: Int = 0
}
