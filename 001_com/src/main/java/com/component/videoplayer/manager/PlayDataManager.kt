/*
 * Holds the playlist, the current index and the play mode, and works out which entry comes next.
 * Replacing the list resets the index and notifies the data listeners.
 */
package com.component.videoplayer.manager

import com.component.videoplayer.videoData.PlayDataEntity
import com.component.videoplayer.videoData.PlayMode

/**
 * 视频播放数据控制管理
 *
 * */
object PlayDataManager {
    /**当前播放视频在列表中的位置**/
    var currentIndex = -1

    /**
     * 当前播放视频实体
     * */
    val currentEntity: PlayDataEntity?
        get() = if (currentIndex < playList.size && currentIndex >= 0) playList[currentIndex] else null

    /**
     * 当前播放模式.列表循环
     * */
    var playMode: PlayMode = PlayMode.MODE_LIST_LOOP

    private var playList: List<PlayDataEntity?> = ArrayList()


    fun getNextIndex(): Int {
        return getNextIndex(currentIndex, false)
    }

    /**
     * Gives -1 when current is outside the list. In list-loop mode, with count 3, current 2 gives
     * (2+1)%3 = 0, and isForce with current 0 gives (0+3-1)%3 = 2. Any other mode gives -1.
     */
    fun getNextIndex(current: Int, isForce: Boolean): Int {
        val count = count
        if (current < 0 || current >= count) {
            return -1
        }
        val playMode = playMode
        //按播放模式计算位置，isForce 为 true 时取上一个
        if (playMode == PlayMode.MODE_LIST_LOOP) {
            if(!isForce){
                return (current + 1) % count
            }
            return (current + count - 1) % count
        }
        return -1
    }

    val count: Int
        get() = playList.size


    fun setPlayList(playList: List<PlayDataEntity?>) {
        // Resets the index, so no entry is current until the caller picks one, for example through
        // playIndex.
        currentIndex = -1
        this.playList = playList
        PlayDataCallBackManager.notifyPlayListChanged(PlayDataManager.playList)
    }

}
