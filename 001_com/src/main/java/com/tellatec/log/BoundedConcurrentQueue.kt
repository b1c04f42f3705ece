/*
 * Holds at most maxSize items and drops the oldest to admit a new one. Only add runs under the
 * Mutex, while the other methods call the ConcurrentLinkedQueue directly.
 */
package com.tellatec.log

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BoundedConcurrentQueue<T>(private val maxSize: Int) {
    private val queue = ConcurrentLinkedQueue<T>()
    private val mutex = Mutex() // 添加互斥锁

    suspend fun add(item: T) {
        mutex.withLock {  // 确保线程安全操作
            // With maxSize 3 holding a, b, c, adding d polls a and leaves b, c, d.
            if (queue.size < maxSize) {
                queue.add(item)
            } else {
                queue.poll()
                queue.add(item)
            }
        }
    }


    fun clear() {
        queue.clear()
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !queue.isEmpty()
    }

    fun poll(): T? {
        return queue.poll()
    }

    fun size(): Int {
        return queue.size
    }
}
