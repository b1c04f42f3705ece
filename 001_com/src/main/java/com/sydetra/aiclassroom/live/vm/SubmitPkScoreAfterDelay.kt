/*
 * Waits the given milliseconds, then flushes pending scores.
 */
package com.sydetra.aiclassroom.live.vm

/**
 * 延时提交得分
 *
 * @param remainingTime 延时
 */
internal suspend fun PkGroupingViewModel.submitPkScoreAfterDelay(remainingTime: Long) {
    kotlinx.coroutines.delay(remainingTime)
    flushPendingScores()
}
