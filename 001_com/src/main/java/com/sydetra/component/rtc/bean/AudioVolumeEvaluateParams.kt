/*
 * Mutable settings for volume callbacks: interval defaults to 0, smoothing to 3.
 */
package com.sydetra.component.rtc.bean

class AudioVolumeEvaluateParams {
    /**
     * 音量回调时间间隔
     */
    var interval: Int = 0

    /**
     * 音量平滑参数
     */
    var smooth: Int = 3
}
