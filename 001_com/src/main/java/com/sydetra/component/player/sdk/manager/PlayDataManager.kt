/*
 * Holds the play list, the play mode and the current index as shared singleton state, and works
 * out the next and previous index. Setting the mode or the list pushes the new value to
 * PlayDataCallBackManager. Replacing the list resets the index to -1, so currentPlayIndex must be
 * assigned before getCurrentPlayData or the position methods can return anything but null or -1.
 */
package com.sydetra.component.player.sdk.manager

import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.sydetra.core.player.videoData.PlayMode

/**
 * 播放数据管理类
 */
object PlayDataManager {
    /**
     * 默认播放模式
     */
    var playMode: PlayMode = PlayMode.MODE_LIST_LOOP
        set(value) {
            field = value
            // 播放模式状态改变 通知其他监听者
            PlayDataCallBackManager.notifyPlayModeChange(value)
        }

    /**
     * 播放数据列表
     */
    var playDataList: List<PlayDataEntity> = arrayListOf()
        set(value) {
            // 达到播放数据改变初始化播放位置
            currentPlayIndex = -1
            field = value
            // 通知监听者播放列表数据改变
            PlayDataCallBackManager.notifyPlayListChange(value)
        }

    /**
     * 当前播放的位置
     */
    var currentPlayIndex = -1
        set(value) {
            field = value
        }

    /**
     * 列表的条数
     */
    fun getPlayListSize(): Int {
        return playDataList.size
    }

    /**
     *  获取当前播放的数据
     */
    fun getCurrentPlayData(): PlayDataEntity? {
        // Any index outside 0 until size, including the -1 reset value, gives null; an empty list
        // always gives null.
        if (currentPlayIndex < playDataList.size && currentPlayIndex >= 0) {
            return playDataList[currentPlayIndex]
        }
        return null
    }

    /**
     * 根据播放模式获得下一个播放位置
     */
    fun getNextPlayPosition(): Int {
        val nextPlayPosition = getInternalNextPosition(currentPlayIndex, false)
        return nextPlayPosition
    }

    /**
     * 获得上一下的位置
     */
    fun getNextPrePosition(): Int {


        val nextPlayPosition = getInternalNextPosition(currentPlayIndex, true)
        return nextPlayPosition
    }

    /**
     * 获得下一个播放的位置
     */
    private fun getInternalNextPosition(currentPosition: Int, isPrev: Boolean): Int {
        if (getPlayListSize() <= 0 || currentPosition < 0 || currentPosition >= getPlayListSize()) {
            //当前数 小于0 或者大于播放列表的总数
            return -1
        }
        // In list loop mode indices wrap: with 3 items, next from 2 is (2+1)%3=0 and previous from
        // 0 is (0+3-1)%3=2. The size is added first because % keeps the sign of a negative left
        // operand. Every other mode returns -1 in both directions.
        return when (playMode) {
            // 列表循环
            PlayMode.MODE_LIST_LOOP ->
                if (isPrev) {
                    (currentPosition + getPlayListSize() - 1) % getPlayListSize()
                } else {
                    (currentPosition + 1) % getPlayListSize()
                }

            // 其他模式 没有下一个播放位置
            else ->
                if (isPrev) {
                    -1
                } else {
                    -1
                }
        }

    }
}
