/*
 * Holds the interval and smoothing factor for volume-indication callbacks.
 */
package com.tellatec.rtc.bean

class AudioVolumeEvaluateParams {
    // 音量提示回调的时间间隔。
    var interval = 0

    // 音量回调的平滑系数，默认值为 3。
    var smooth = 3
}
