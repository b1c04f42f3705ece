/*
 * Sends a seat-selection request through LiveRepository in the ViewModel's coroutine scope and
 * publishes the returned Result, whether success or error, in seatResult for observers.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.repo.LiveRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.launch

class LiveSelectSeatViewModel : ViewModel(){
    private val repository by lazy { LiveRepository() }
    val seatResult=MutableLiveData<Result<IdentifyCodeResponse>>()

    fun selectSeat(params: Map<String, Any?>){
        viewModelScope.launch {
            // The value is assigned directly because viewModelScope runs on the main thread, and
            // each later call replaces the earlier result.
            seatResult.value=repository.selectSeat(params)
        }
    }
}
