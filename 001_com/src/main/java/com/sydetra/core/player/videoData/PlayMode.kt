/*
 * Defines play modes as constants, each holding a mutable integer mode code.
 */
package com.sydetra.core.player.videoData

/**
 * 播放模式
 */
enum class PlayMode(var mode: Int) {
    MODE_LIST_LOOP(0),

}
