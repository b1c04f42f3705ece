package com.sydetra.component.rtc.enums

/**
 * Unlike the Int annotation sets, this is a real enum, so only these three values can occur.
 */
enum class VideoStreamType {
    /**
     * 切换至高分辨率视频流。
     */
    HIGH,

    /**
     * 切换至低分辨率视频流。
     */
    LOW,

    /**
     *  开放本功能，则 SDK 会根据网络条件和应用场景实时调整接收远端用户的视频流为大流或小流。
     */
    AUTO
}
