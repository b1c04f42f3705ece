/*
 * Holds a speech recognition reply as mutable nullable properties: a status code and message, the
 * audio duration and request id, and a list of per-channel results, each with its full text and a
 * list of timed sentences.
 */
package com.tellatec.speech.model

class TxSpeechFileRecognizeBean {
    var code = 0
    var message: String? = null
    var audio_duration: String? = null
    var request_id: String? = null
    var flash_result: List<FlashResultDTO>? = null

    class FlashResultDTO {
        var channel_id: String? = null
        var text: String? = null
        var sentence_list: List<SentenceListDTO>? = null

        class SentenceListDTO {
            /**
             * Times, speed and energy are held as strings, so callers must parse them before doing
             * any arithmetic.
             */
            var start_time: String? = null
            var speaker_id: String? = null
            var end_time: String? = null
            var text: String? = null
            var speech_speed: String? = null
            var emotional_energy: String? = null
        }
    }
}
