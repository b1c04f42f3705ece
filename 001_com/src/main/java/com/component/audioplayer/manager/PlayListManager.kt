/*
 * Holds the current playlist, the selected index and a play mode. An index of -1 means no entry is
 * selected. setPlayList resets the index to -1 and notifies data listeners, and AudioPlayer.playAt
 * sets the real index afterwards. The next and previous indices wrap around both ends of the list.
 */
package com.component.audioplayer.manager

import com.sydetra.core.player.videoData.PlayMode
import app.playrecord.PlayRecord

object PlayListManager {
    private var playList: List<PlayRecord> = mutableListOf()
    private var currentIndex = -1
    private var playMode: PlayMode = PlayMode.MODE_LIST_LOOP
    fun getCurrentEntity(): PlayRecord? {
        if (currentIndex < playList.size && currentIndex >= 0) {
            return playList[currentIndex]
        }
        return null
    }

    fun getAdjacentIndex(currentPosition: Int, isPrev: Boolean): Int {
        val size = getListSize()
        if (currentPosition < 0 || currentPosition >= size) {
            // Returns -1 when nothing is selected or the list is empty, and playAt treats -1 as a
            // no-op.
            return -1
        }
        // Adding size keeps the previous index non-negative. With size 3, the previous index from
        // 0 is (0-1+3)%3 = 2, and the next index from 2 is 3%3 = 0.
        return if (isPrev) (currentPosition - 1 + size) % size else (currentPosition + 1) % size
    }

    fun getListSize(): Int = playList.size

    fun setPlayList(value: List<PlayRecord>) {
        setCurrentIndex(-1)
        playList = value
        PlayDataCallBackManager.notifyPlayListChange(playList)
    }

    fun getNextIndex(): Int = getAdjacentIndex(currentIndex, false)
    fun getPrevIndex(): Int = getAdjacentIndex(currentIndex, true)

    fun setCurrentIndex(value: Int) {
        currentIndex = value
    }
}
