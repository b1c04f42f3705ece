/*
 * Top-level recognition reply parsed by Gson, of which the recognizer reads only flash_result.
 */
package com.sydetra.component.voice.asr.bean

class SpeechFileRecognizeBean {

    var request_id: String? = null
    var code:Int = 0
    var message: String? = null
    var audio_duration: String? = null

    var flash_result: List<FlashResultDTO>? = null

}
