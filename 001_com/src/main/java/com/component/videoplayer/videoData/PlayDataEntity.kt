/*
 * Holds what the player needs to start one video: id, start position in seconds, URL, size,
 * subtitle URL and optional nested stream data for one definition. The title and subtitle setters
 * discard their input, so title always reads null, and the subtitle URL changes only through
 * updateSubTitleUrl.
 */
package com.component.videoplayer.videoData

/**
 * 播放数据集
 */
class PlayDataEntity {
    /**
     * 视频id
     */
    var videoId: String? = null

    /**
     * 播放起始位置,单位：秒
     */
    var playPosition: Long = 0

    /**
     * 播放url
     */
    var videoUrl: String? = null

    /**
     * 播放title，设置不保存，始终为 null
     */
    var title: String? = null
        set(value) {}

    /**
     * 播放 副title，设置不保存
     */
    fun setSubTitle(subTitle: String?) {}

    /**
     * 视频宽
     */
    var videoWidth = 0

    /**
     * 视频高
     */
    var videoHeight = 0

    /**
     * 字幕url
     */
    var subTitleUrl: String? = null
        private set

    fun updateSubTitleUrl(subTitleUrl: String) {
        this.subTitleUrl = subTitleUrl
    }

    /**
     * 腾讯云视频数据
     */
    var videoData: TxPlayerVideoData? = null

    /**
     * Defaults to URL mode, the only constant PlayDataMode defines.
     */
    var playMode = PlayDataMode.PLAY_MODE_URL

    class TxPlayerVideoData {
        /**
         * 播放url
         */
        var url: String? = null

        /**
         * 清晰度
         */
        var definition = 0

        /**
         * 清晰度名称
         */
        var name: String? = null
    }

    object PlayDataMode {
        const val PLAY_MODE_URL = 0x01
    }

}
