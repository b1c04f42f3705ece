/*
 * Holds the replay progress report interval in seconds: 20 unless set, and it may be null.
 */
package com.sydetra.aiclassroom.replay.bean

data class ReplayVideoProgress(
    var progressPlayInterval: Long? = 20 //回放视频上报进度间隔,20s
)
