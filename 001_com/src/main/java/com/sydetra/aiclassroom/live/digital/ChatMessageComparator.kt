package com.sydetra.aiclassroom.live.digital

import com.sydetra.component.digital.bean.AudioChatMessage

/**
 * Orders the pieces of one streamed message as they were sent: by sequence id, then by time.
 */
class ChatMessageComparator : Comparator<AudioChatMessage> {
    override fun compare(a: AudioChatMessage, b: AudioChatMessage): Int =
        compareValuesBy(a, b, { it.seqId }, { it.timestamp })
}
