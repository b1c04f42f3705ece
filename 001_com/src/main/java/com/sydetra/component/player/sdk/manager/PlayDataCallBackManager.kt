/*
 * Broadcasts player data changes to registered listeners. addListener and removeListener edit a
 * shared list of nullable listeners, and each notify method walks that list and launches one
 * coroutine per entry on the main thread, which passes the index and entity, the new list or the
 * new mode to that listener's callback.
 */
package com.sydetra.component.player.sdk.manager

import com.sydetra.component.player.sdk.callback.PlayDataCallBackListener
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.sydetra.core.player.videoData.PlayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放器 与 播放数据 回调监听者
 */
object PlayDataCallBackManager {

    val scope = MainScope()

    /**
     * Nulls and duplicates are accepted: a listener added twice is called twice per notification,
     * and remove drops only its first occurrence.
     */
    var listeners: MutableList<PlayDataCallBackListener?> = ArrayList()

    /**
     * 添加播放监听
     */
    fun addListener(listener: PlayDataCallBackListener?) {
        listeners.add(listener)
    }

    /**
     * 移除播放监听
     */
    fun removeListener(listener: PlayDataCallBackListener?) {
        listeners.remove(listener)
    }

    /**
     * 通知所有的监听者播放实体改变
     */
    fun notifyPlayEntityChange(index: Int, playEntity: PlayDataEntity?) {
        listeners.forEach {
            // The callback is dispatched rather than run inline, so listeners see the change after
            // this loop has finished, and null entries are skipped by the safe call.
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayEntityChange(index, playEntity)
                }
            }
        }
    }

    /**
     * 通知所有的监听者播放数据改变
     */
    fun notifyPlayListChange(playList: List<PlayDataEntity>) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayDataListChange(playList)
                }
            }
        }
    }

    /**
     * 通知所有的监听者播放模式改变
     */
    fun notifyPlayModeChange(playMode: PlayMode) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayModeChange(playMode)
                }
            }
        }
    }
}
