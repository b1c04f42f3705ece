/*
 * Relays player events from any thread to every registered PlayStateListener on the main thread.
 * Listeners join one shared list through addListener and removeListener, and each notify method
 * launches a coroutine in a single MainScope, so callbacks arrive after the notify call has
 * returned. Null entries are allowed in the list and skipped by the safe call.
 */
package com.component.videoplayer.manager

import app.playdata.PlayDataEntity2
import app.player.callback.PlayStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 全局回调管理器
 * 会有多个数据回调上来，注意对应的数据
 *
 */
object PlayCallBackManager {

    /**
     * A plain ArrayList, so adding a listener twice gives it two callbacks, and removeListener
     * drops only the first matching entry. It is changed on the caller's thread but read inside
     * main-thread coroutines.
     */
    var listeners: MutableList<PlayStateListener?> = ArrayList()
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing launch does not cancel
     * the others; nothing here cancels the scope.
     */
    val scope = MainScope()


    fun addListener(playCallBackListener: PlayStateListener?) {
        listeners.add(playCallBackListener)
    }

    fun removeListener(playCallBackListener: PlayStateListener?) {
        listeners.remove(playCallBackListener)
    }

    fun notifyOnPause(playEntity: PlayDataEntity2?) {
        // Starts one coroutine per listener taken at call time, so a listener removed before its
        // coroutine runs still gets this event.
        listeners?.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onRetry(playEntity)
                }
            }
        }
    }

    fun notifyLoading(playEntity: PlayDataEntity2?) {
        // One coroutine reads the list only when it runs on main, so listeners added or removed
        // before then are seen.
        scope.launch {
            withContext(Dispatchers.Main) {
                listeners?.forEach {
                    it?.onStart(playEntity)
                }
            }
        }
    }

    fun notifyOnPrepare(playEntity: PlayDataEntity2?) {
        listeners?.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPause(playEntity)
                }
            }
        }
    }

    fun notifyLoadingEnd(playEntity: PlayDataEntity2?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                listeners?.forEach {
                    it?.onResume(playEntity)
                }
            }
        }
    }

    /**
     * 播放完成
     */
    fun notifyOnComplete(playEntity: PlayDataEntity2?) {
        scope.launch {
            withContext(Dispatchers.Main) {

            }
            listeners?.forEach {
                it?.onReplay(playEntity)
            }
        }
    }


    fun notifyOnError(playEntity: PlayDataEntity2?, code: Int, errorMsg: String?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                listeners?.forEach {
                    it?.onError(playEntity, errorMsg)
                }
            }
        }
    }


    /**
     * Positions and durations are passed on unchanged, with no range check.
     */
    fun notifyOnProgress(
        playEntity: PlayDataEntity2?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        scope.launch {
            withContext(Dispatchers.Main) {
                listeners?.forEach {
                    it?.onProgress(playEntity, currentPosition, wholeTime, bufferTime)
                }
            }
        }
    }

    fun notifyOnStop(playEntity: PlayDataEntity2?) {
        scope.launch {
            withContext(Dispatchers.Main) {

            }
            listeners?.forEach {
                it?.onSeekComplete(playEntity)
            }
        }
    }

  fun notifyStartPlay(playEntity: PlayDataEntity2?) {
        scope.launch {
            withContext(Dispatchers.Main) {

            }
            listeners?.forEach {
                it?.onRelease(playEntity)
            }
        }
    }
}
