/*
 * Singleton holding shared flags for the player UI. DefaultStateManager sets the lock and
 * transcoding flags from state types. Turning isBlockOperation on while the UI shows sends
 * State(4) through the default manager, which notifies observers at once.
 */
package com.sydetra.component.player.ui.state

/**
 * @desc 状态冲突管理，提前规定会出现冲突的状态
 */
class ConflictStateManager private constructor() {

    /**
     * 是否处在转码过程
     */
    var isTranscoding = false

    /**
     * 是否出现了锁屏
     */
    var isLocked = false

    /**
     * 是否是全面屏状态
     */
    var isWholeScreen = false

    /**
     * 操作UI是否出在显示状态
     */
    var isUIShowing = true

    /**
     * 是否阻塞操作
     */
    var isBlockOperation = false
        set(value) {
            field = value
            if (value && isUIShowing) {
                // 只有在显示的状态下才需要发送隐藏UI事件，其他情况下不用发送
                StateManagerFactory.getDefaultManager().setState(State(4))
            }
        }

    /**
     * 对部分状态进行一次彻底的抹除，保证初始状态 //
     */
    fun reset() {
        // isWholeScreen is kept as it is. Clearing isBlockOperation runs its setter but sends
        // nothing, because the value is false.
        isTranscoding = false
        isLocked = false
        isUIShowing = true
        isBlockOperation = false
    }

    companion object {
        private val instance  = ConflictStateManager()

        @JvmStatic
        fun getInstance(): ConflictStateManager {
            return instance
        }
    }
}
