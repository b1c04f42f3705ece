/*
 * Keeps the play list, the selected index and the play mode, and works out neighbouring positions.
 * Assigning a new list resets the index to -1 and sends the list through PlayDataCallBackManager,
 * so callers must select an item afterwards.
 */
package com.component.videoplayer.manager

import app.playdata.PlayDataEntity2
import com.sydetra.core.player.videoData.PlayMode

object PlayListManager {
    var playList: List<PlayDataEntity2> = ArrayList()
        set(value) {
            currentIndex = -1
            field = value
            PlayDataCallBackManager.notifyPlayListChange(playList)
        }

    var currentIndex: Int = -1

    //默认列表循环
    var playMode: PlayMode = PlayMode.MODE_LIST_LOOP

    fun getSize(): Int {
        return playList.size
    }

    fun getAdjacentIndex(currentPosition: Int, isPrev: Boolean): Int {
        var adjacentIndex = -1
        val size = getSize()
        // A position outside the list, including -1 or any position in an empty list, returns -1.
        if (currentPosition < 0 || currentPosition >= size) {
            return adjacentIndex
        }

        when (playMode) {

            // Wraps around. With size 5, the next of 4 is 5 % 5 = 0, and the previous of 0 is (0 +
            // 5 - 1) % 5 = 4.
            PlayMode.MODE_LIST_LOOP -> {
                adjacentIndex =
                    if (isPrev) (currentPosition + size - 1) % size else (currentPosition + 1) % size
            }

            else -> {}
        }

        return adjacentIndex
    }

    fun getCurrentEntity():PlayDataEntity2?{
        return if (currentIndex >= playList.size||currentIndex<0) null else playList[currentIndex]

    }

    fun getNextIndex(): Int {
        return getAdjacentIndex(currentIndex, false)
    }


}
