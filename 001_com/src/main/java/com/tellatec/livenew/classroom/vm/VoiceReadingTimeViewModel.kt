/*
 * Runs two independent countdowns, each publishing integers from a start value down to zero into
 * its own LiveData. Each countdown is a coroutine Job from the base class's launch, and starting a
 * countdown first cancels that kind's active Job, so at most one per kind runs.
 */
package com.tellatec.livenew.classroom.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class VoiceReadingTimeViewModel :BaseViewModel(){
    val progressLiveData = MutableLiveData<Int>()
    val remainingLiveData = MutableLiveData<Int>()
    private var progressJob: Job? = null
    private var remainingJob: Job? = null
    fun resetRemainingTime(){
        // Zero is published before the running countdown is cancelled, so observers see the reset
        // at once.
        remainingLiveData.value = 0
        remainingJob?.let {
            if(it.isActive) {
                it.cancel()
            }
        }
    }

    fun startProgress(downProgressNum:Int,delayTime:Long) {
        stopProgress()
        // Example: startProgress(3, 500) emits 3, 2, 1, 0 with a 500 ms wait after each value,
        // including after 0.
        progressJob = launch({
            for (i in downProgressNum downTo 0) {
                progressLiveData.value = i
                delay(delayTime)
            }
        })
    }
    fun stopProgress() {
        progressJob?.let {
            if(it.isActive) {
                it.cancel()
            }
        }
    }
    fun startTimeDown(time:Int) {
        remainingJob?.let {
            if(it.isActive) {
                it.cancel()
            }
        }
        remainingJob = launch({
            // The range includes 0, so time + 1 values are emitted one second apart.
            for (i in time downTo 0) {
                remainingLiveData.value = i
                delay(1000.toLong())
            }
        })
    }
}
