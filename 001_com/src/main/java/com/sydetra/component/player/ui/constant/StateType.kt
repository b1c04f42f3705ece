/*
 * Integer codes from 1 to 19, each naming one player or control state. OperationStateView wraps
 * STATE_SHOW_UI and STATE_HIDE_UI in State objects to show or hide the controls.
 */
package com.sydetra.component.player.ui.constant

/**
 * The values run in sequence with no gaps and are compared as plain ints, so each code must stay
 * unique; a new state would take 20.
 */
object StateType {
    /**
     * 未解锁
     */
    const val STATE_LOCKED = 1
    /**
     * 已解锁
     */
    const val STATE_UNLOCK = 2
    /**
     * 控件展示
     */
    const val STATE_SHOW_UI = 3
    /**
     * 控件隐藏
     */
    const val STATE_HIDE_UI = 4
    /**
     * 加载中
     */
    const val STATE_LOADING = 5
    /**
     * 播放中
     */
    const val STATE_PLAYING = 6


    /**
     * 未开始
     */
    const val STATE_NOT_START = 7
    /**
     * 即将播出
     */
    const val STATE_COMING_SOON = 8
    /**
     * 播放结束
     */
    const val STATE_END = 9
    /**
     * 无网络状态
     */
    const val STATE_NET_ERROR = 10

    /**
     * 播放失败
     */
    const val STATE_PLAY_ERROR = 11

    //转码中
    const val STATE_TRANSCODING = 12

    //视频暂停播放
    const val STATE_VIDEO_PAUSE = 13

    //视频开始播放
    const val STATE_VIDEO_START = 14

    //视频当前进度
    const val STATE_VIDEO_PROGRESS = 15

    //更新标题
    const val STATE_UPDATE_TITLE = 16

    //更新UI显示
    const val STATE_UPDATE_UI_HIDE = 17

    //锁屏时,隐藏按钮
    const val STATE_LOCK_HIDE = 18

    //更新状态展示
    const val STATE_CHANGE_WHOLE_SCREEN = 19
}
