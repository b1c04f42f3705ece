package app.player.callback

import app.playdata.PlayDataEntity2
import com.sydetra.core.player.videoData.PlayMode

/**
 * 播放器播放列表相关的监听
 */
interface PlayListListener {

    /**
     * 播放模式更新
     * */
    fun onPlayModeChange(playMode: PlayMode)

    /**
     * 更新播放列表中当前播放的位置
     * */
    fun onPlayIndexChange(index: Int, playEntity: PlayDataEntity2?)

    /**
     * 设置播放列表的数据源，要播放第一个设置为播放位置，在通知更新位置
     * @param playList 播放列表的数据
     * */
    fun onPlayDataListChange(playList: MutableList<PlayDataEntity2>)
}
