/*
 * Declares pause, start and complete callbacks for controlling playback.
 */
package com.tellatec.videobusiness.utils

interface PlaybackControl {
    fun pause()
    fun start()
    fun complete()
}
