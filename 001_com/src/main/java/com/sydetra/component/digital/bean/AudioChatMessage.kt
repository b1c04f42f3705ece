/*
 * Gson model for a returned chat message and its nested data. The alternate names let it accept
 * keys in either capitalised or snake-case form.
 */
package com.sydetra.component.digital.bean

import com.google.gson.annotations.SerializedName

/**
 * 返回的数据内容
 */
data class AudioChatMessage(
    @SerializedName(value = "Timestamp", alternate = ["timestamp"]) var timestamp: Long = 0,
    @SerializedName(value = "SeqId", alternate = ["seq_id"]) var seqId: Long = 0,
    @SerializedName(value = "Round", alternate = ["round"]) var round: Long = 0,
    @SerializedName(value = "Cmd", alternate = ["cmd"]) var cmd: Int = 0,
    @SerializedName(value = "Data", alternate = ["data"]) var data: Data? = null
) {


    /**
     * Every parameter has a default, so absent fields keep zero for numbers, false for endFlag and
     * null for strings, just as the outer message does.
     */
    data class Data(
        @SerializedName(value = "SpeakStatus", alternate = ["speak_status"])var speakStatus: Int = 0,
            /**
             * 返回的文本内容
             */
        @SerializedName(value = "Text", alternate = ["text"])var text: String? = null,
        @SerializedName(value = "MessageId", alternate = ["message_id"]) var messageId: String? = null,
        @SerializedName(value = "EndFlag", alternate = ["end_flag"]) var endFlag: Boolean = false,

        @SerializedName(value = "UserId", alternate = ["user_id"])var userId: String? = null
    )

}
