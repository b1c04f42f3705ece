/*
 * Two layouts for the player: mixed screen or full screen.
 */
package com.tellatec.livenew.classroom.manager

enum class PlayerScreenState {
    MIX,//合屏
    FULL_SCREEN,//全屏
}
