package com.sydetra.component.player.ui.listener

/**
 * @desc 全面屏状态变化监听器
 */
interface SizeChangeWithoutOrientationListener {
    /**
     * @param isWholeScreen 全面屏状态下为true, 非全面屏为false
     */
    fun screenState(isWholeScreen: Boolean)
}
