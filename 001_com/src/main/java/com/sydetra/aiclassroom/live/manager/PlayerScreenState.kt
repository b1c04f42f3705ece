/*
 * Names the two layouts a player screen can be in.
 */
package com.sydetra.aiclassroom.live.manager

// 播放器屏幕状态
enum class PlayerScreenState {
    MIX,
    FULL_SCREEN
}
