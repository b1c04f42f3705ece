/*
 * Delivers RTM messages to one listener, either directly through dispatchMessage or in order
 * through a queue. enqueue appends under the queue lock and calls dispatchNext, which hands out
 * the head only while processing is false.
 */
package com.sydetra.aiclassroom.live.manager

import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.interfaces.RtmMessageListener
import java.util.LinkedList

// Rtm 消息管理器
class RtmMessageManager {

    companion object {
        val instance: RtmMessageManager by lazy { RtmMessageManager() }
    }

    // (setter方法)
    var messageListener : RtmMessageListener? = null

    fun dispatchMessage(message: RtmMessageBean) {

        notifyListener(message)
    }

    val messageQueue = LinkedList<RtmMessageBean>()
    @Volatile
    var processing = false

    /** Queues a message; it goes out at once unless a queued one is still being shown. */
    fun enqueue(message: RtmMessageBean) {
        synchronized(messageQueue) { messageQueue.add(message) }
        dispatchNext()
    }

    fun dispatchNext() {

        // 领取消息
        val msg = synchronized(messageQueue) {
            // Returning here leaves dispatchNext entirely, so new messages stay queued while one
            // is being processed.
            if (processing) return
            val next = if (messageQueue.isNotEmpty()) messageQueue.poll() else null
            // True only when a message was taken and a listener exists; with no listener the taken
            // message leaves the queue and reaches no one.
            processing = next != null && messageListener != null
            next
        }

        // 分发消息
        if (msg != null) {
            notifyListener(msg)
        }
    }

    fun notifyListener(msg: RtmMessageBean) {
        messageListener?.onRtmMessage(msg)
    }
}
