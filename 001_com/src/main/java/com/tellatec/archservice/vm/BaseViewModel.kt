/*
 * Base ViewModel whose coroutine helpers run in viewModelScope, so work started through async or
 * launch ends when the ViewModel is cleared. launch passes the block and the optional error and
 * cancel callbacks to NetLaunch.launch inside that scope. Two LiveData pairs carry dialog
 * visibility and load state, which subclasses post to and views observe.
 */
package com.tellatec.archservice.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellatec.archservice.data.net.NetLaunch
import com.sydetra.aiclassroom.live.ui.view.LoadState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * vm层基类
 */
open class BaseViewModel : ViewModel() {

    fun <T> async(block: suspend () -> T): Deferred<T> = viewModelScope.async { block() }

    fun launch(
        block: suspend () -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
    ): Job = viewModelScope.launch {
        NetLaunch.launch(block, error, cancel)
    }

    /**
     * Accepts null and cancels the job only while it is still active, so finished or already
     * cancelled jobs are left alone.
     */
    fun cancelJob(job: Job?) {
        job?.let {
            if (it.isActive && !it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }
    }

    /**
     * Writable source kept public so subclasses can post to it; observers should use showDialog.
     */
    val _showDialog = MutableLiveData<Boolean>()
    val showDialog: LiveData<Boolean> = _showDialog

    val _loadingState = MutableLiveData<LoadState>()
    val loadingState: LiveData<LoadState> = _loadingState

}
