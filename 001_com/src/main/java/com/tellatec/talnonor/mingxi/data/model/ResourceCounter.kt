/*
 * Tracks completed tasks against a total across threads.
 */
package com.tellatec.talnonor.mingxi.data.model

import java.util.concurrent.atomic.AtomicInteger

class ResourceCounter {
    @Volatile
    var totalCount: Int = 0  // 总任务数
    val completedCount = AtomicInteger(0) // 原子计数
    /**
     * Complete once completed reaches total, so with totalCount 0 it is complete at once.
     */
    fun isComplete(): Boolean = completedCount.get() >= totalCount
}
