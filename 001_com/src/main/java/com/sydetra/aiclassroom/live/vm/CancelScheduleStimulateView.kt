/*
 * After a three-second wait, clears the stimulate view data, then cancels any running stimulate
 * job and forgets it.
 */
package com.sydetra.aiclassroom.live.vm

import kotlinx.coroutines.delay
import app.classroom.util.Logger

internal suspend fun PkGroupingViewModel.cancelScheduleStimulateView() {
    delay(3000)
    stimulateLiveData.value = null
    stimulateJob?.let {
        it.cancel()
        stimulateJob = null
        Logger.logInfo(TAG, "取消激励视图定时器")
    }
}

private const val TAG = "PkGroupingViewModel"
