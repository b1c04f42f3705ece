/*
 * Keeps one shared list of playback listeners and fans out play-mode, queue and current-item
 * changes to them. Each notify call launches a separate coroutine per listener in a main-thread
 * scope, so callbacks are dispatched to the main thread instead of running inside the notify call.
 */
package com.sydetra.core.player.manager

import com.sydetra.core.player.videoData.PlayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.PlayDataListener
import model.PlayEntity

/**
 * 统一管理播放数据回调监听器的注册和通知分发
 */
object PlayDataCallBackManager {

    // 监听器队列，存储所有注册的回调
    private var listeners: MutableList<PlayDataListener?> = mutableListOf()

    // 协程作用域，用于主线程切换回调
    private val scope = MainScope()

    /**
     * 注册回调
     */
    fun addListener(listener: PlayDataListener?) {
        // Nulls and duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    /**
     * 移除回调
     */
    fun removeListener(listener: PlayDataListener?) {
        // Removes only the first matching entry.
        listeners.remove(listener)
    }

    /**
     * 通知播放模式变更（分发到所有回调，在主线程执行）
     */
    fun notifyPlayModeChange(playMode: PlayMode) {
        listeners.forEach {
            // Each coroutine captures its listener, so removing that listener after this loop does
            // not cancel a callback already launched.
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayModeChange(playMode)
                }
            }
        }
    }

    /**
     * 通知播放队列变更（分发到所有回调）
     */
    fun notifyPlayListChange(playList: MutableList<PlayEntity>) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    // Every listener receives the same list reference.
                    it?.onPlayListChange(playList)
                }
            }
        }
    }

    /**
     * 通知当前播放条目变更（分发到所有回调）
     */
    fun notifyPlayEntityChange(index: Int, playEntity: PlayEntity?) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayEntityChange(index, playEntity)
                }
            }
        }
    }
}
