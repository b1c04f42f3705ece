/*
 * Submits the media control state through the repository; only failures are acted on, logged with
 * their message and params, while success is silent.
 */
package com.sydetra.aiclassroom.live.vm

import com.blankj.utilcode.util.LogUtils
import com.sydetra.component.net.Result

/**
 * 上报媒体控制状态
 */
internal suspend fun PkGroupingViewModel.reportControlState(params: Map<String, Any>) {
    val result = repository.submitControlState(params)
    if (result is Result.Error) {
        LogUtils.e(TAG, "submitControlState error: ${result.msg}")
        logMessage("warn", "PK 媒体控制上报失败: msg=${result.msg}, params=$params")
    }
}

private const val TAG = "PkGroupingViewModel"
