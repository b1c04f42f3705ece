/*
 * Callback contract for changes to the play list, to the current entry with its index, and to the
 * play mode.
 */
package com.sydetra.component.player.sdk.callback

import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.sydetra.core.player.videoData.PlayMode

interface PlayDataCallBackListener {

    // 数据数目变化
    fun onPlayDataListChange(playList:List<PlayDataEntity>?)

    // 播放位置变化
    fun onPlayEntityChange(index: Int, playEntity: PlayDataEntity?)

    // 播放模式变化
    fun onPlayModeChange(playMode: PlayMode)
}
