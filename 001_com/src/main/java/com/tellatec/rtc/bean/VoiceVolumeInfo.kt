/*
 * Pairs a user id with that user's reported volume level.
 */
package com.tellatec.rtc.bean

class VoiceVolumeInfo {
    var volume = 0
    var uid = ""
}
