/*
 * Delivers RTM messages to one parser in order, one at a time. enqueue adds to a locked queue, and
 * dispatchNext hands one message over and marks processing. No further queued message goes out
 * until resume() clears that flag. send skips the queue entirely, and reset empties the queue and
 * drops the parser.
 */
package com.tellatec.livenew.classroom.manager

import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean
import parser.MessageParser
import java.util.LinkedList

/**
 * 单例，按顺序逐条分发排队的 RTM 消息
 */
class RtmMessageManager private constructor() {
    private val queue: LinkedList<RtmMessageBean> = LinkedList<RtmMessageBean>()

    @Volatile
    private var processing = false

    private var parser: MessageParser? = null

    companion object {
        // 懒加载单例：线程安全，支持按需初始化
        private val instanceLazy = lazy { RtmMessageManager() }

        fun getInstance(): RtmMessageManager {
            return instanceLazy.value
        }
    }

    private fun deliver(bean: RtmMessageBean) {
        parser?.onMessage(bean)
    }


    fun enqueue(bean: RtmMessageBean) {
        synchronized(queue) { queue.add(bean) }
        if (!processing) {
            dispatchNext()
        }
    }

    fun send(bean: RtmMessageBean) {
        deliver(bean)
    }


    fun setParser(p: MessageParser?) {
        this.parser = p
    }


    fun reset() {
        synchronized(queue) { queue.clear() }
        setParser(null)
        this.processing = false
    }

    fun resume() {
        this.processing = false
        dispatchNext()
    }

    private fun dispatchNext() {
        var next: RtmMessageBean?
        synchronized(queue) {
            if (this.processing) return
            next = if (queue.isNotEmpty()) queue.poll() else null
            // The flag is set only when a message was taken and a parser exists. For example, with
            // an empty queue it stays false, so the next enqueue dispatches at once.
            this.processing = next != null && parser != null
        }
        val toDeliver = next
        if (toDeliver != null) {
            deliver(toDeliver)
        }
    }

}
