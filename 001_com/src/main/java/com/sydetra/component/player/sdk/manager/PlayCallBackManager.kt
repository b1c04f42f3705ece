/*
 * A process-wide hub that passes playback events on to every registered listener. Each notify
 * method wraps its callback in a lambda and hands it to notifyListeners. That method launches a
 * coroutine on the main dispatcher and runs the lambda for each non-null listener. The notify call
 * therefore returns before any listener runs, and the list is read when the coroutine runs rather
 * than at the time of the call.
 */
package com.sydetra.component.player.sdk.manager

import com.sydetra.component.player.sdk.callback.PlayCallBackListener
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PlayCallBackManager {

    /**
     * Null entries are accepted here and skipped on delivery; a listener added twice is called
     * twice per event.
     */
    val listeners: MutableList<PlayCallBackListener?> = ArrayList()

    private val scope = MainScope()

    fun addListener(playCallBackListener: PlayCallBackListener?) {
        // No duplicate check is made before adding.
        listeners.add(playCallBackListener)
    }

    fun removeListener(playCallBackListener: PlayCallBackListener?) {
        // Removes only the first matching entry, so a listener added twice stays registered once.
        listeners.remove(playCallBackListener)
    }

    /**
     * 通知外层，调用播放
     */
    fun notifyStartPlay(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onStartPlay(playEntity)
        }
    }

    /**
     * 通知外层，视频完成
     */
    fun notifyOnComplete(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onComplete(playEntity)
        }
    }

    /**
     * 通知外层，视频出错
     */
    fun notifyOnError(playEntity: PlayDataEntity?, code: Int, errorMsg: String) {
        notifyListeners {
            it.onError(playEntity, code, errorMsg)
        }
    }

    /**
     * 通知外层，视频暂停
     */
    fun notifyOnPause(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onPause(playEntity)
        }
    }

    /**
     * 通知外层，视频准备
     */
    fun notifyOnPrepare(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onPrepare(playEntity)
        }
    }

    /**
     * 通知外层，视频加载
     */
    fun notifyLoading(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onLoading(playEntity)
        }
    }

    /**
     * 通知外层，视频加载完毕
     */
    fun notifyLoadingEnd(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.loadingEnd(playEntity)
        }
    }

    /**
     * 通知外层，刷新进度
     */
    fun notifyOnProgress(playEntity: PlayDataEntity?, currentPosition:Long,wholeTime:Long,bufferTime:Long) {
        notifyListeners {
            it.onProgress(playEntity, currentPosition, wholeTime, bufferTime)
        }
    }

    /**
     * 通知外层，视频停止
     */
    fun notifyOnStop(playEntity: PlayDataEntity?) {
        notifyListeners {
            it.onStop(playEntity)
        }
    }

    private fun notifyListeners(callback: (listener: PlayCallBackListener) -> Unit) {
        // Listeners must not add or remove entries from inside a callback, because ArrayList
        // iteration then throws ConcurrentModificationException.
        scope.launch(Dispatchers.Main) {
            listeners.forEach {
                it?.let { listener -> callback(listener) }
            }
        }
    }
}
