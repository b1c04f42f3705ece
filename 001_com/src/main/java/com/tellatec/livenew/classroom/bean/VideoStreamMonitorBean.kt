package com.tellatec.livenew.classroom.bean

/**
 * 视频模式切换（软硬解）
 */
data class VideoStreamMonitorBean(
    //视频状态，0正常、1黑屏、2卡顿
    @VideoUIState
    val uiState: Int = 0,
    /**
     * 1 软解 2硬解
     */
    var decoderType: Int = 0,
    /**
     * 0：硬解，1 rtmp， 2 flv
     */
    var protocolType: Int = 0
)
