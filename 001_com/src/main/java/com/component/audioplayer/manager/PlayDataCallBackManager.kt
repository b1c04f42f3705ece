/*
 * Sends playlist, current-entry and play-mode changes to every registered PlayListListener. Each
 * notify method launches one coroutine per listener on a MainScope and runs the callback on
 * Dispatchers.Main. Callbacks may therefore run after the notify call returns rather than inside
 * it. Null entries are passed over by the safe call.
 */
package com.component.audioplayer.manager

import com.sydetra.core.player.videoData.PlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.listener.PlayListListener
import app.playrecord.PlayRecord

object PlayDataCallBackManager {
    /**
     * This list is public and mutable, so callers add and remove listeners directly. Each notify
     * call uses the entries present at the time it runs.
     */
    var listeners: MutableList<PlayListListener?> = mutableListOf()
    val scope: CoroutineScope = MainScope()

    fun notifyPlayEntityChange(index: Int, playEntity: PlayRecord?) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayEntityChange(index, playEntity)
                }
            }
        }
    }


    fun notifyPlayListChange(playList: List<PlayRecord>) {
        listeners.forEach {
            scope.launch {
                withContext(Dispatchers.Main) {
                    it?.onPlayDataListChange(playList)
                }

            }
        }
    }


    /**
     * 通过回调接口通知状态
     *
     * @param playMode 枚举类型的值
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
