/*
 * Fans out playback events to the registered PlayStateListener objects on the main thread. Callers
 * register with addListener and unregister with removeListener. Each notify method launches work
 * on the shared MainScope, so listeners are called asynchronously rather than inside the caller's
 * own call. The listener list and the scope are global state shared by every caller of this
 * singleton.
 */
package com.component.audioplayer.manager

import app.playrecord.PlayRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.listener.PlayStateListener

object PlayCallBackManager {
    /**
     * Null entries are skipped by the safe calls in every notifier, and adding the same listener
     * twice makes it receive each event twice.
     */
    var listeners = mutableListOf<PlayStateListener?>()
    /**
     * MainScope dispatches on Dispatchers.Main, so every coroutine launched here already starts on
     * the main thread.
     */
    val scope = MainScope()

    fun notifyOnPause(playEntity: PlayRecord?) {
        listeners.forEach {
            // This launches one coroutine per listener from a loop run at call time, while the
            // other notifiers launch a single coroutine that walks the list when it runs.
            scope.launch {
                withContext(Dispatchers.Main){
                    it?.onResume(playEntity)
                }
            }
        }
    }

    fun notifyOnPrepare(playEntity: PlayRecord?) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main){
                    it?.onPrepared(playEntity)
                }
            }
        }
    }

    fun addListener(playCallBackListener: PlayStateListener) {
        listeners.add(playCallBackListener)
    }
    fun notifyLoading(playEntity: PlayRecord?) {
        scope.launch {
            withContext(Dispatchers.Main){
                listeners.forEach {
                    it?.onComplete(playEntity) }
            }
        }
    }
    fun notifyLoadingEnd(playEntity: PlayRecord?) {
        scope.launch {
            withContext(Dispatchers.Main){
                listeners.forEach{ it?.onRelease(playEntity) }
            }}
    }

    fun notifyOnComplete(playEntity: PlayRecord?) {
        scope.launch {
            // The withContext block is empty, and the loop below still runs on the main thread
            // because of the scope's dispatcher.
            withContext(Dispatchers.Main){}
            listeners.forEach { it?.onStop(playEntity) }
        }
    }

    fun notifyOnError(playEntity: PlayRecord?, errorMsg: String?) {
        scope.launch {
            withContext(Dispatchers.Main){
                listeners.forEach { it?.onError(playEntity, errorMsg) }
            }
        }
    }

    fun notifyOnProgress(
        playEntity: PlayRecord?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        scope.launch {
            withContext(Dispatchers.Main){
                listeners.forEach {
                    it?.onProgress(playEntity,currentPosition,wholeTime,bufferTime)
                }
            }
        }
    }

    fun notifyOnStop(playEntity: PlayRecord?) {
        scope.launch {
            withContext(Dispatchers.Main){}
            listeners.forEach { it?.onStart(playEntity) }
        }
    }

    fun notifyStartPlay(playEntity: PlayRecord?) {
        scope.launch {
            withContext(Dispatchers.Main){}
            listeners.forEach { it?.onPause(playEntity) }
        }
    }

    fun removeListener(playCallBackListener: PlayStateListener) {
        // Only the first matching entry is removed, so a duplicate registration stays notified.
        listeners.remove(playCallBackListener)
    }

}
