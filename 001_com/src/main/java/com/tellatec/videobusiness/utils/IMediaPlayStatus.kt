/*
 * Callbacks for the start, pause and completion of playback.
 */
package com.tellatec.videobusiness.utils

interface IMediaPlayStatus {
    /**
     * 完成播放
     */
    fun complete()

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 开始播放
     */
    fun start()
}
