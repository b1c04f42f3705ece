package com.sydetra.core.rtc.bean

/**
 * uid starts as an empty string and volume as 0 until filled.
 */
class VoiceVolumeInfo {
    var uid = ""//用户ID
    var volume = 0//音量
}
