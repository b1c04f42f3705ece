/*
 * Mutable local holder for video, subtitle, pitch threshold and RTC settings, with fields starting
 * at zero, empty or null.
 */
package com.tellatec.talnonor.mimemex.data.model

/**
 * 本地数据结构
 */
class MimeMexBusinessBean {
    var videoWidth = 0 //视频宽度
    var videoHeight = 0 //视频高度
    var videoPath = "" //视频资源地址
    var subtitleCustomPath = "" //字幕资源地址
    var pitchThres = 0 //音调阈值
    var subtitleWordCount = 0 // 字幕总单词数
    var subtitleData: SubtitleData? = null
    var rtcBean: RTCBean? = null
    var interactId = 0
}
