/*
 * Callback contract for playlist updates: play mode, the current entry and its index, and the full
 * list.
 */
package player.listener

import app.playrecord.PlayRecord
import com.sydetra.core.player.videoData.PlayMode

/**
 * 音频播放列表接口，播放模式、播放数据集合、播放数据变化回调
 *
 */
interface PlayListListener {

    fun onPlayModeChange(playMode: PlayMode)

    fun onPlayEntityChange(index: Int, playEntity: PlayRecord?)

    fun onPlayDataListChange(playList: List<PlayRecord>)

}
