/*
 * Holds one flash recognition entry: its full text, its channel and its per-sentence details.
 */
package com.sydetra.component.voice.asr.bean

class FlashResultDTO {

    var text: String? = null
    var channel_id: String? = null
    var sentence_list: List<SentenceListDTO>? = null



}
