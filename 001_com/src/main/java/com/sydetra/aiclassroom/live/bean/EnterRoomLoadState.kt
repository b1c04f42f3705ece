/*
 * Three values mark whether loading began, succeeded or failed.
 */
package com.sydetra.aiclassroom.live.bean

/**
 * 加载进度状态
 */
enum class EnterRoomLoadState {
    START, SUCCESS, FAIL
}
