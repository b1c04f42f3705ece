/*
 * Singleton default manager whose conflict step maps state types 1, 2 and 12 onto
 * ConflictStateManager flags before AbsStateManager notifies observers. Every other type,
 * including the 4 sent by isBlockOperation, changes nothing.
 */
package com.sydetra.component.player.ui.state

/**
 * @desc 把controller看成一个事件中转中心，默认实现一个事件统计工厂
 * 事件的使用异常简单，不用再关系哪几个控件UI变动
 */
class DefaultStateManager private constructor() : AbsStateManager() {

    override fun dealConflict(state: State) {
        // No type here clears isTranscoding; it stays true until reset or a direct assignment.
        when (state.type) {
            1 -> {
                // 锁定屏幕
                ConflictStateManager.getInstance().isLocked = true
            }
            2 -> {
                // 解锁屏幕
                ConflictStateManager.getInstance().isLocked = false
            }
            12 -> {
                // 转码中
                ConflictStateManager.getInstance().isTranscoding = true
            }
            else -> {
                // do nothing here
            }
        }
    }

    companion object {
        private val instance  = DefaultStateManager()

        @JvmStatic
        fun getInstance(): DefaultStateManager {
            return instance
        }
    }
}
