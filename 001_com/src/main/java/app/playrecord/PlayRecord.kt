/*
 * Mutable holder for one video's playback record: URL, title, progress, speed and id.
 */
package app.playrecord

/**
 * 视频播放记录信息
 * @property playProgressRecord 播放进度
 */
class PlayRecord() {
    var url: String? = null
    var title: String? = null
    var playProgressRecord: Long = 0
    var playbackSpeed: Int = 1
    var id: String? = null
}
