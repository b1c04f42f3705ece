/*
 * Describes one recognized sentence filled by Gson; every field is a nullable string.
 */
package com.sydetra.component.voice.asr.bean

class SentenceListDTO {

    var start_time: String? = null
    var end_time: String? = null

    var text: String? = null
    var speaker_id: String? = null
    var emotional_energy: String? = null
    var speech_speed: String? = null

}
