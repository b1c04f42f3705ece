/*
 * Hands out managers as AbsStateManager: the shared default singleton, or the given custom one
 * unchanged.
 */
package com.sydetra.component.player.ui.state

object StateManagerFactory {

    /**
     * 默认管理器为单例
     */
    @JvmStatic
    fun getDefaultManager(): AbsStateManager {
        return DefaultStateManager.getInstance()
    }

    @JvmStatic
    fun getCustomManager(absStateManager: AbsStateManager): AbsStateManager {
        return absStateManager
    }
}
