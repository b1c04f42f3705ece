/*
 * Gson model of an audio chat message envelope. Each field is read from either its PascalCase or
 * snake_case key, and is always written back under the PascalCase name.
 */
package com.sydetra.aiclassroom.live.digital.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can use it, which
 * leaves absent keys at 0, false or null.
 */
data class AudioChatMessage(
    @SerializedName(alternate = ["timestamp"], value = "Timestamp")
    var timestamp: Long = 0,
    @SerializedName(alternate = ["seq_id"], value = "SeqId")
    var seqId: Long = 0,
    @SerializedName(alternate = ["round"], value = "Round")
    var round: Long = 0,
    @SerializedName(alternate = ["cmd"], value = "Cmd")
    var cmd: Int = 0,
    @SerializedName(alternate = ["data"], value = "Data")
    var data: Data? = null
) {
    /**
     * The nested payload. Its text, messageId and userId fields stay null when their keys are
     * missing.
     */
    data class Data(
        @SerializedName(alternate = ["speak_status"], value = "SpeakStatus")
        var speakStatus: Int = 0,
        @SerializedName(alternate = ["text"], value = "Text")
        var text: String? = null,
        @SerializedName(alternate = ["message_id"], value = "MessageId")
        var messageId: String? = null,
        @SerializedName(alternate = ["end_flag"], value = "EndFlag")
        var endFlag: Boolean = false,
        @SerializedName(alternate = ["user_id"], value = "UserId")
        var userId: String? = null
    )
}
