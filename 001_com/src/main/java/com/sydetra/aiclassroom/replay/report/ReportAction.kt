package com.sydetra.aiclassroom.replay.report

/**
 * 上报状态
 */
enum class ReportAction {
    //开始
    STARTING,

    //播放中
    PLAYING,

    //暂停
    PAUSE,

    //拖动进度条
    SEEK,

    //结束
    END;

    companion object
}
