package com.sydetra.component.im

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

/**
 * IM消息构建工具类
 * 
 * 提供便捷的方法来构建各种类型的IM消息
 */
object MessageBuilder {
    /**
     * 创建自定义消息
     *
     * @param to 接收方用户名
     * @param event 自定义事件类型
     * @param params 自定义消息参数
     * @param ext 消息扩展参数
     * @return 自定义消息对象
     */
    fun custom(
        to: String,
        event: String,
        params: Map<String, Any?> = emptyMap(),
        ext: Map<String, Any?> = emptyMap()
    ): EMMessage {
        // The custom body carries only the event name. Params travel as message attributes, not in
        // the body.
        val msg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val body = EMCustomMessageBody(event)
        // Params are applied before ext, so ext wins when both maps hold the same key. Null values
        // are skipped.
        params.forEach { (key, value) ->
            msg.setSafeAttribute(key, value)
        }
        msg.addBody(body)
        msg.to = to
        ext.forEach { (key, value) ->
            msg.setSafeAttribute(key, value)
        }
        return msg
    }
    
    /**
     * 创建文本消息
     *
     * @param to 接收方用户名
     * @param text 消息内容
     * @param ext 消息扩展参数
     * @return 文本消息对象
     */
    fun text(to: String, text: String, ext: Map<String, Any?> = emptyMap()): EMMessage {
        val msg = EMMessage.createTextSendMessage(text, to)
        ext.forEach { (key, value) ->
            msg.setSafeAttribute(key, value)
        }
        return msg
    }
    
    /**
     * 创建语音消息
     *
     * @param to 接收方用户名
     * @param localPath 语音文件本地路径
     * @param lengthSeconds 语音时长（秒）
     * @param ext 消息扩展参数
     * @return 语音消息对象
     */
    fun voice(to: String, localPath: String, lengthSeconds: Int, ext: Map<String, Any?> = emptyMap()): EMMessage {
        // lengthSeconds is handed to the SDK as seconds, not milliseconds.
        val msg = EMMessage.createVoiceSendMessage(localPath, lengthSeconds, to)
        ext.forEach { (key, value) ->
            msg.setSafeAttribute(key, value)
        }
        return msg
    }
}
