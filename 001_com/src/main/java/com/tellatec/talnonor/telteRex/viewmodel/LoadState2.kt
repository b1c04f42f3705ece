/*
 * Load states: loading with progress details, empty data, or an error message.
 */
package com.tellatec.talnonor.telteRex.viewmodel

sealed class LoadState2 {
    data class Loading(
        val progress: Int = 0,
        val tipText: String = "",
        val speedBytesPerSec: Long = 0L
    ) : LoadState2()
    object Empty : LoadState2() // 数据为空
    data class Error(val message: String = "加载失败") : LoadState2()
}
