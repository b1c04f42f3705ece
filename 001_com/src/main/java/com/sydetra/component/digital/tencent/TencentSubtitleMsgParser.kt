/*
 * Merges incremental Tencent subtitles into a list that holds one message per round. Each call
 * stamps a new cmd-4 message with the elapsed-realtime clock and the next sequence number, then
 * replaces that round's earlier entry or appends a new one, and returns a snapshot of the list.
 * reset clears both the list and the counter, and synchronization keeps calls from different
 * threads from interleaving.
 */
package com.sydetra.component.digital.tencent

import android.os.SystemClock

import com.sydetra.component.digital.bean.AudioChatMessage

/**
 * 腾讯字幕消息维护器。
 *
 * 这里负责把同一轮的增量字幕聚合成完整消息列表。
 */
class TencentSubtitleMsgParser {
    private val messageList = mutableListOf<AudioChatMessage>()
    private var seqId: Long = 0L

    /**
     * 处理一条腾讯字幕增量。
     *
     * @param sender 说话角色。
     * @param roundId 当前轮次号。
     * @param text 当前累计字幕文本。
     * @param end 是否为当前轮最后一条字幕。
     * @return 聚合后的消息列表副本。
     */
    @Synchronized
    fun onSubtitle(
        sender: String,
        roundId: Long,
        text: String,
        end: Boolean
    ): List<AudioChatMessage> {
        val now = SystemClock.elapsedRealtime()
        seqId += 1
        val message = AudioChatMessage(
            timestamp = now,
            seqId = seqId,
            round = roundId,
            cmd = 4,
            data = AudioChatMessage.Data(
                speakStatus = 0,
                text = text,
                messageId = roundId.toString(),
                endFlag = end,
                userId = sender
            )
        )
        // Text is cumulative, so only the latest entry is kept: round 7 sending "Hi" and then "Hi
        // there" leaves one entry reading "Hi there".
        val index = messageList.indexOfFirst { it.round == roundId && it.cmd == 4 }
        if (index >= 0) {
            messageList[index] = message
        } else {
            messageList.add(message)
        }
        return messageList.toList()
    }

    /**
     * 重置聚合状态。
     */
    @Synchronized
    fun reset() {
        messageList.clear()
        seqId = 0
    }
}
