/*
 * Forwards playback events to registered PlayCallBackListener objects. Each notify method launches
 * a coroutine in a MainScope and returns at once, so listeners run later on the main thread.
 * Registration and notification share one CopyOnWriteArrayList, so changes to the list during a
 * notification do not throw. Null entries are skipped at each call site.
 */
package com.sydetra.core.player.manager

import callback.PlayCallBackListener
import entity.PlayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

object PlayCallBackManager {
    //回调集合
    val listeners: MutableList<PlayCallBackListener?> = CopyOnWriteArrayList()

    /**
     * MainScope dispatches on Dispatchers.Main, so launched code already runs on the main thread
     * before any withContext.
     */
    private val scope = MainScope()

    fun addListener(playCallBackListener: PlayCallBackListener) {
        listeners.add(playCallBackListener)
    }

    fun removeListener(playCallBackListener: PlayCallBackListener) {
        listeners.remove(playCallBackListener)
    }

    fun notifyLoading(playEntity: PlayEntity) {
        // The list is read only when this coroutine runs, so a listener removed after this call
        // but before then misses the event, and one added in that gap receives it.
        scope.launch {
            withContext(Dispatchers.Main) {
                // A listener that calls addListener or removeListener from inside its callback
                // does not affect this pass, since the iterator walks a snapshot of the list.
                for (listener in listeners) {
                    listener?.onLoading(playEntity)
                }
            }
        }
    }

    fun notifyLoadingEnd(playEntity: PlayEntity) {
        scope.launch {
            withContext(Dispatchers.Main) {
                for (listener in listeners) {
                    listener?.onLoadingEnd(playEntity)
                }
            }
        }
    }

    fun notifyOnComplete(playEntity: PlayEntity) {
        scope.launch {
            // Switches to the main dispatcher first; listeners are notified after it returns
            withContext(Dispatchers.Main) {
            }
            for (listener in listeners) {
                listener?.onComplete(playEntity)
            }
        }
    }

    fun notifyOnError(playEntity: PlayEntity, code: Int, errorMsg: String?) {
        scope.launch {
            withContext(Dispatchers.Main) {
                for (listener in listeners) {
                    listener?.onError(playEntity, errorMsg)
                }
            }
        }
    }

    fun notifyOnPause(playEntity: PlayEntity) {
        // The list is walked here on the caller's thread, and one coroutine is launched per
        // listener. A listener removed before its coroutine runs is still called, and one added
        // afterwards is not.
        for (listener in listeners) {
            scope.launch {
                withContext(Dispatchers.Main) {
                    listener?.onPause(playEntity)
                }
            }
        }
    }

    fun notifyOnPrepare(playEntity: PlayEntity) {
        // Like notifyOnPause, the set of listeners is fixed when this method is called.
        for (listener in listeners) {
            scope.launch {
                withContext(Dispatchers.Main) {
                    listener?.onPrepare(playEntity)
                }
            }
        }
    }

    fun notifyOnProgress(
        playEntity: PlayEntity,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        // Each progress update launches its own coroutine, so a burst of updates queues one
        // main-thread task per call.
        scope.launch {
            withContext(Dispatchers.Main) {
                for (listener in listeners) {
                    listener?.onProgress(playEntity, currentPosition, wholeTime, bufferTime)
                }
            }
        }
    }

    fun notifyOnStop(playEntity: PlayEntity) {
        scope.launch {
            // Switches to the main dispatcher first; listeners are notified after it returns
            withContext(Dispatchers.Main) {
            }
            for (listener in listeners) {
                listener?.onStop(playEntity)
            }
        }
    }

    fun notifyStartPlay(playEntity: PlayEntity) {
        scope.launch {
            // Switches to the main dispatcher first; listeners are notified after it returns
            withContext(Dispatchers.Main) {
            }
            for (listener in listeners) {
                listener?.onStartPlay(playEntity)
            }
        }
    }

}
