/*
 * Runs a local countdown that shows the formatted time once a second, and clears it when it
 * finishes, fails or is cancelled.
 */
package com.sydetra.aiclassroom.live.vm

import app.classroom.util.Logger

//实现本地倒计时
internal suspend fun PkGroupingViewModel.startTimeDown(time: Int) {
    try {
        var countTime = time
        // Zero is included, so a time of 3 shows 3, 2, 1 and 0 over four seconds.
        while (countTime >= 0) {
            countDownLiveData.value = formatTime(countTime)
            kotlinx.coroutines.delay(1000) // 每秒更新一次
            countTime--
        }
        countDownLiveData.value = null
    } catch (e: Exception) {
        // 取消异常不记录日志
        if (e !is java.util.concurrent.CancellationException) {
            Logger.logDebug(TAG, "定时器异常: ${e.message}")
        }
        // 确保在异常情况下也重置倒计时
        countDownLiveData.value = null
    }
}

private const val TAG = "PkGroupingViewModel"
