/*
 * Sends the chosen seat through LiveRepo.selectSeat and reports the outcome on
 * confirmSelectSeatLiveData: UiState(2) once the call returns, or UiState(3) holding the exception
 * message if it fails.
 */
package com.tellatec.livenew.classroom.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.repo.LiveRepo
import com.tellatec.uicomponent.model.UiState

class LiveSelectSeatViewModel : BaseViewModel() {

    val confirmSelectSeatLiveData = MutableLiveData<UiState<String>>()

    fun selectSeat(params: Map<String, String>) {
        launch(block = {
            LiveRepo.selectSeat(params)
            confirmSelectSeatLiveData.value = UiState(2)
        }, error = {
            confirmSelectSeatLiveData.value = UiState(3, it.message)
        })
    }
}
