/*
 * Contract for exposing a read-only load state and pushing new states.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface LoadStateHolder {
    /**
     * 加载状态
     */
    val loadState: StateFlow<LoadState2>

    /**
     * 更新加载状态
     */
    fun updateLoadState(loadState: LoadState2)
}
