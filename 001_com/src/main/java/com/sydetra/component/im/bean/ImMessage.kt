package com.sydetra.component.im.bean

import com.sydetra.component.im.api.ImMessageStatus
import com.sydetra.component.im.api.ImMessageType

// 统一消息结构
data class ImMessage(
    var id: String,
    val from: String,
    val to: String,
    val conversationId: String,
    val timestamp: Long,
    //消息类型
    val type: ImMessageType,
    //文本消息、语音消息、自定义消息、未知消息
    val body: ImMessageBody?,
    val ext: Map<String, Any> = emptyMap(),
    val status: ImMessageStatus,
    val isSend: Boolean,
    val isDelivered: Boolean,
    val isAcked: Boolean,
)
