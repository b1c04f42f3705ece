package com.sydetra.component.player.sdk.player

/**
 * Codes received from TXVodPlayer's onPlayEvent: negatives are errors, 21xx are warnings and 20xx
 * are playback states.
 */
internal object PlayerEvents {
    // 错误事件
    const val ERR_NET_DISCONNECT = -2301 // 网络错误
    const val ERR_FILE_NOT_FOUND = -2303 // 文件不存在
    const val ERR_HEVC_DECODE_FAIL = -2304 // HEVC解码失败
    const val ERR_HLS_KEY = -2305 // HLS解密key获取失败
    const val ERR_GET_PLAYINFO_FAIL = -2306 // 获取视频播放信息失败
    const val WARNING_VIDEO_DECODE_FAIL = 2101 // 视频解码失败
    const val WARNING_AUDIO_DECODE_FAIL = 2102 // 音频解码失败

    // 播放状态事件
    const val PLAY_BEGIN = 2004 //开始播放
    const val PLAY_PROGRESS = 2005 //播放进度
    const val PLAY_END = 2006 //播放结束
    const val PLAY_LOADING = 2007 //视频播放loading
    const val PLAY_PREPARED = 2013 //视频播放准备就绪
    const val LOADING_END = 2014 //视频播放loading结束
    const val WARNING_RECONNECT = 2103 //网络断连，即将重连

    const val WARNING_HW_ACCELERATION_FAIL = 2106 // 硬解失败
}
