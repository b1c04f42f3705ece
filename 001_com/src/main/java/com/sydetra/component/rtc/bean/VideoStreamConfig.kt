package com.sydetra.component.rtc.bean

/**
 * Width and height start at 0. Only framerate has a non-zero default.
 */
class VideoStreamConfig {
    /**
     * 视频流宽
     */
    var dimensionWidth: Int = 0

    /**
     * 视频流高
     */
    var dimensionHeight: Int = 0

    /**
     * 帧率. default 15
     */
    var framerate: Int = 15

    /**
     * 码率. 0-自适应
     */
    var bitrate: Int = 0
}
