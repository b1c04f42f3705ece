/*
 * Holds the volume indication interval and smoothing factor, which default to 0 and 3.
 */
package com.sydetra.core.rtc.bean

class AudioVolumeEvaluateParams {
    //音量提示的时间间隔
    var interval = 0
    //音量提示的平滑系数，默认为 3
    var smooth = 3
}
