/*
 * Keeps at most 100 report entries in a thread-safe FIFO queue and drops the oldest entry when
 * full. Only add takes the coroutine mutex, which keeps its size check and eviction together; the
 * other methods use the queue directly.
 */
package com.sydetra.aiclassroom.log

import com.sydetra.aiclassroom.log.bean.ReportBean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentLinkedQueue

class BoundedConcurrentQueue<T> {
    private val capacity = 100  // 定义最大容量
    private val queue = ConcurrentLinkedQueue<T>()
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    suspend fun add(bean: ReportBean) {
        mutex.withLock {
            // With 100 entries queued, one poll drops the head, then the append restores the size
            // to 100.
            if (queue.size >= capacity) {
                queue.poll()
            }
            queue.add(bean as T)
        }
    }

    fun clear() {
        queue.clear()
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return queue.isNotEmpty()
    }

    fun poll(): T? {
        return queue.poll()
    }

    fun size(): Int {
        return queue.size
    }
}
