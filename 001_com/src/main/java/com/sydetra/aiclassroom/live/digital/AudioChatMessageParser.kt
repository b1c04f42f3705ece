/*
 * Turns raw room-channel JSON into chat state and instruction callbacks. Only the
 * on_recive_room_channel_message method is handled, and its params.msg_content is parsed a second
 * time. Under protocol "v1", only Cmd 102 is acted on, and it is forwarded at once as an
 * instruction. Other protocols deserialize the content with Gson. ASR messages (cmd 3) are
 * upserted by messageId. LLM fragments (cmd 4) are cached per messageId in llmCache, merged,
 * upserted by round, and scanned for delimited orders; reportedTexts ensures each distinct order
 * per round triggers only one callback. lastAccessTimes ages llmCache entries.
 */
package com.sydetra.aiclassroom.live.digital

import android.os.SystemClock
import com.sydetra.component.digital.bean.AudioChatMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject
import app.core.Logger as AppLogger
import util.LogFactory
import com.sydetra.component.digital.util.buildDelimitedContentRegex
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 消息处理
 */
class AudioChatMessageParser {

    /**
     * Used only for deserializing msg_content; pretty printing affects serialized output, not
     * parsing.
     */
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    // 存储所有消息
    private val messages: ArrayList<AudioChatMessage> = arrayListOf()

    // LLM缓存：messageId -> 消息列表
    private val llmCache = ConcurrentHashMap<String, MutableList<AudioChatMessage>>()

    // LLM缓存过期时间管理
    private val lastAccessTimes = ConcurrentHashMap<String, Long>()

    // 已上报的指令数据
    private val reportedTexts = ConcurrentHashMap<Long, MutableSet<String>>()

    /**
     * onMessagesUpdated receives the parser's own messages list, not a snapshot. onInstruction
     * receives a JSON string with round, version, instructionId, data and both delimiter strings.
     */
    interface MessageListener {
        // 消息更新回调
        fun onMessagesUpdated(messages: ArrayList<AudioChatMessage>)
        // 收到指令时回调
        fun onInstruction(round: Long, json: String)
    }

    /**
     * When null, state still changes and orders are still marked as reported; only the callbacks
     * are skipped.
     */
    var listener: MessageListener? = null

    /**
     * 处理频道消息 - 直接处理频道JSON
     *
     * @param message 频道消息JSON
     */
    fun handleChannelMessage(message: String, protocol: String, beginCharacters: String, endCharacters: String, filterChars: List<String>) {
        // Only JSONException is caught, which covers malformed JSON and missing method, params,
        // msg_content or Cmd; any other exception propagates to the caller.
        try {
            // A message without "method" returns quietly here instead of throwing from getString
            // below.
            val jsonObject = JSONObject(message).takeIf { it.has("method") } ?: return
            val method = jsonObject.getString("method")
            if ("liveroom.room.on_recive_room_channel_message" != method) return

            val msgContent = jsonObject
                .getJSONObject("params")
                .getString("msg_content")
            val data = JSONObject(msgContent)
            // Cmd is required before the protocol branch, so a non-v1 message without Cmd is
            // dropped by the JSONException handler.
            val cmd = data.getInt("Cmd")

            // v1协议处理：直接处理元数据指令
            if (protocol == "v1") {
                // Under v1, any other Cmd is ignored, and cmd 3/4 handling is never reached.
                if (cmd == 102) {
                    val round = data.getLong("Round")
                    val realData = data.getJSONObject("Data")

                    LogFactory.get()
                    AppLogger.log("AudioChatMessageParser", "元数据指令-> Round: $round  data: $realData")

                    // 构建并上报元数据
                    listener?.onInstruction(round, JSONObject().apply {
                        put("round", round)
                        put("version", protocol)
                        // Wall-clock millis, so two instructions built in the same millisecond
                        // share an id.
                        put("instructionId", System.currentTimeMillis())
                        put("data", realData)
                        put("tts_filter_text_begin_characters", beginCharacters)
                        put("tts_filter_text_end_characters", endCharacters)
                    }.toString())
                }
                return
            }

            // 解析消息
            val chatMessage = try {
                gson.fromJson(msgContent, AudioChatMessage::class.java)
            } catch (e: Exception) {
                // Gson failures end processing silently with no log.
                return
            }

            // Routes on the cmd field of the deserialized bean.
            when (chatMessage.cmd) {
                3 -> handleAsrMessage(chatMessage)
                4 -> mergeLlmMessage(chatMessage, protocol, beginCharacters, endCharacters, filterChars)
                else -> {
                    LogFactory.get()
                    AppLogger.log("AudioChatMessageParser", "Unknown cmd: ${chatMessage.cmd}")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 处理ASR语音转文字消息
     */
    private fun handleAsrMessage(message: AudioChatMessage) {
        // Searches every stored message, whatever its cmd. A null messageId on both sides also
        // counts as a match.
        val currentIndex = messages.indexOfFirst {
            it.data?.messageId == message.data?.messageId
        }
        if (currentIndex == -1) {
            // 新消息，直接添加
            messages.add(message)
            LogFactory.get()
            AppLogger.log("AudioChatMessageParser", "插入新 ASR 消息: $message")
        } else {
            // 已存在消息，只更新较新的数据
            val currentMessage = messages[currentIndex]
            LogFactory.get()
            // Stale or duplicate updates are dropped. For example, with stored seqId 5, an
            // incoming 4 or 5 is ignored and 6 is applied.
            if (currentMessage.seqId >= message.seqId) {
                AppLogger.log("AudioChatMessageParser", "忽略较旧的 ASR 消息: ${message.seqId}")
                // Returning here also skips the listener call.
                return
            }

            AppLogger.log("AudioChatMessageParser", "更新 ASR 消息: seqId ${currentMessage.seqId} -> ${message.seqId}")
            // 只更新特定字段
            currentMessage.apply {
                // Updated in place, so the entry keeps its list position and object identity, and
                // its cmd is left unchanged.
                seqId = message.seqId
                timestamp = message.timestamp
                round = message.round
                data = message.data
            }
        }

        listener?.onMessagesUpdated(messages)
    }

    /**
     * 处理LLM文本消息，合并文本
     */
    private fun mergeLlmMessage(
        message: AudioChatMessage,
        protocolFlag: String,
        ttsBeginCharacters: String,
        ttsEndCharacters: String,
        ttsFilterWordList: List<String>
    ) {
        // A null messageId yields an empty merge and nothing is cached.
        val messageId = message.data?.messageId
        val mergedText = messageId?.let {
            // 添加到缓存
            val list = llmCache.getOrPut(it) { mutableListOf() }.apply {
                // The whole list is re-sorted with ChatMessageComparator and re-joined on every
                // fragment. Null texts add nothing, and a resent fragment appears twice.
                add(message)  // 直接添加，不检查重复
            }

            // 合并所有缓存文本
            list.asSequence()
                .sortedWith(ChatMessageComparator())
                .map { it.data?.text ?: "" }
                .joinToString("")
        } ?: ""

        // Empty when messageId is null or every fragment text is null or empty; the listener is
        // not called then.
        if (mergedText.isEmpty()) {
            LogFactory.get()
            AppLogger.log("AudioChatMessageParser", "合并后文本为空，忽略")
            return
        }

        // 创建更新后的消息
        val updatedMessage = message.copy(
            data = message.data?.copy(text = mergedText)
        )

        // 查找当前轮次是否已有LLM消息
        val existingIndex = messages.indexOfFirst {
            // LLM entries are keyed by round, not messageId, so each round holds at most one LLM
            // message.
            it.round == message.round && it.cmd == 4
        }

        if (existingIndex == -1) {
            // 第一次收到LLM消息，直接添加
            messages.add(updatedMessage)
            LogFactory.get()
            AppLogger.log("AudioChatMessageParser", "插入新 LLM 消息: $mergedText")
        } else {
            // 已存在消息，检查是否需要更新
            val existingMessage = messages[existingIndex]
            // A same-messageId update always replaces the entry, because its merged text includes
            // all cached fragments. For example, stored seqId 7 with id A and incoming seqId 5
            // with id A is replaced, while incoming seqId 5 with id B is ignored. Extraction,
            // eviction and notification below still run even when this branch ignores the message.
            if (existingMessage.seqId > message.seqId && existingMessage.data?.messageId != message.data?.messageId) {
                // 新消息较旧，忽略
                LogFactory.get()
                AppLogger.log("AudioChatMessageParser", "忽略旧 LLM 消息: ${message.data?.messageId}")
            } else {
                // 用新消息替换旧消息
                messages[messages.indexOf(existingMessage)] = updatedMessage
            }
        }

        // 提取元数据指令，
        extractAndDispatchOrder(updatedMessage, protocolFlag, ttsBeginCharacters, ttsEndCharacters, ttsFilterWordList)

        // 清除LLM缓存
        evictExpiredCache(message)

        // 通知消息更新
        listener?.onMessagesUpdated(messages)
    }

    /**
     * 提取指令数据
     */
    private fun extractAndDispatchOrder(
        message: AudioChatMessage,
        protocolFlag: String,
        ttsBeginCharacters: String,
        ttsEndCharacters: String,
        ttsFilterWordList: List<String>
    ) {
        // The merged text is rescanned on each fragment, so earlier orders are found again.
        val round = message.round
        val text = message.data?.text ?: return
        LogFactory.get()
        AppLogger.log("AudioChatMessageParser", "文案合并：Round $round  text: $text")

        // 提取指令
        val allOrders = buildDelimitedContentRegex(ttsBeginCharacters, ttsEndCharacters)
            .findAll(text)
            .map { it.groupValues[1].trim() }
            .toSet()

        // Orders are the trimmed first capture groups, deduplicated. If none are found,
        // reportedTexts is not touched.
        if (allOrders.isEmpty()) return

        // 已上报的文案
        val reportedSet = reportedTexts.getOrPut(round) { mutableSetOf() }
        // Set difference stops repeat reports. For example, passes finding {a}, then {a}, then
        // {a,b} report on the first and third pass only.
        val newCommands = allOrders - reportedSet
        if (newCommands.isNotEmpty()) {
            LogFactory.get()
            AppLogger.log("AudioChatMessageParser", "文案回调：Round $round  text: $text")
            // 过滤指令
            var filterText = text
            for (word in ttsFilterWordList) {
                // Each filter word is removed, every occurrence, in list order from the whole
                // merged text; the orders themselves are not filtered.
                filterText = filterText.replace(word, "")
            }
            // 通知外部处理指令
            listener?.onInstruction(round, JSONObject().apply {
                put("round", round)
                put("version", protocolFlag)
                put("instructionId", System.currentTimeMillis())
                put("data", filterText)
                put("tts_filter_text_begin_characters", ttsBeginCharacters)
                put("tts_filter_text_end_characters", ttsEndCharacters)
            }.toString())
            // 更新已上报的指令集合
            reportedSet.addAll(newCommands)
        }
    }

    /**
     * 清除LLM缓存
     */
    private fun evictExpiredCache(message: AudioChatMessage) {
        // Without a messageId, neither timestamps nor eviction are touched.
        val messageId = message.data?.messageId ?: return
        // elapsedRealtime is monotonic, so wall-clock changes do not affect aging.
        val currentTime = SystemClock.elapsedRealtime()
        lastAccessTimes[messageId] = currentTime

        // 遍历缓存，清除过期项
        val iterator = lastAccessTimes.iterator()
        while (iterator.hasNext()) {
            val (id, lastTime) = iterator.next()
            // Entries idle for 4000 ms or more are evicted; for example, last access at 10,000 and
            // now 14,000 is evicted. The current id was just stamped, so it always survives.
            // Eviction runs only when an LLM fragment arrives, and a later fragment for an evicted
            // id starts a fresh list.
            if (currentTime - lastTime >= 4000L) {
                llmCache.remove(id)
                LogFactory.get()
                AppLogger.log("AudioChatMessageParser", "清除 LLM 缓存: $id, 剩余: ${llmCache.size}")
                // Removes the timestamp entry after its cache entry, so the two maps drop the same
                // id.
                iterator.remove()
            }
        }
    }
}
