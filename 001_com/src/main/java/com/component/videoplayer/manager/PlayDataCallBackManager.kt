/*
 * Passes play-list and current-item changes to every listener in a public, directly editable list.
 * Each call runs in its own main-thread coroutine, and null entries are skipped by the safe call.
 */
package com.component.videoplayer.manager

import app.player.callback.PlayListListener
import app.playdata.PlayDataEntity2
import com.sydetra.core.player.videoData.PlayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlayDataCallBackManager {
    val scope = MainScope()

    var listeners: MutableList<PlayListListener?> = mutableListOf()

    fun notifyPlayListChange(playList: List<PlayDataEntity2>) {
        listeners.forEach {
            // toMutableList is evaluated per listener, so each listener gets its own new list and
            // not the caller's.
            scope.launch { withContext(Dispatchers.Main) { it?.onPlayDataListChange(playList.toMutableList()) } }
        }
    }

    fun notifyPlayEntityChange(index: Int, playEntity: PlayDataEntity2?) {
        listeners.forEach {
            scope.launch { withContext(Dispatchers.Main) { it?.onPlayIndexChange(index, playEntity) } }
        }
    }

    private fun notifyPlayModeChange(playMode: PlayMode) {
        listeners.forEach {
            scope.launch { withContext(Dispatchers.Main) { it?.onPlayModeChange(playMode) } }
        }

    }

}
