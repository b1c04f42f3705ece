package com.sydetra.aiclassroom.live.manager

import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.interfaces.ParserMessageImpl
import com.sydetra.aiclassroom.live.interfaces.RtmMessageListener
import java.util.LinkedList

// Rtm 消息管理器
class RtmMessageManager {

    companion object {
        val instance: RtmMessageManager by lazy { RtmMessageManager() }
    }

    private var messageListener : RtmMessageListener? = null

    // (setter方法)
    fun setMessageListener(listener: ParserMessageImpl) {
        this.messageListener = listener
    }

    fun dispatchMessage(message: RtmMessageBean) {

        notifyListener(message)
    }

    private val messageQueue = LinkedList<RtmMessageBean>()
    @Volatile
    private var processing = false

    fun dispatchNext() {

        if (processing) return

        // 领取消息
        val msg = synchronized(messageQueue) {
            if (messageQueue.isNotEmpty()) messageQueue.poll() else null
        }

        // 分发消息
        if (msg != null) {
            processing = true
            notifyListener(msg)
        } else {
            processing = false
        }
    }

    private fun notifyListener(msg: RtmMessageBean) {
        messageListener?.onRtmMessage(msg)
    }
}
