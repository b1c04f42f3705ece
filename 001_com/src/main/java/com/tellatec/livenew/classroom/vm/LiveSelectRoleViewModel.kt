/*
 * Sends the chosen role through LiveRepo.selectRole and reports the outcome on
 * confirmSelectRoleLiveData: UiState(2) once the call returns, or UiState(3) holding the exception
 * message if it fails.
 */
package com.tellatec.livenew.classroom.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.repo.LiveRepo
import com.tellatec.uicomponent.model.UiState

class LiveSelectRoleViewModel : BaseViewModel() {

    val confirmSelectRoleLiveData = MutableLiveData<UiState<String>>()

    fun selectRole(params: Map<String, String>) {
        launch(block = {
            LiveRepo.selectRole(params)
            confirmSelectRoleLiveData.value = UiState(2)
        }, error = {
            confirmSelectRoleLiveData.value = UiState(3, it.message)
        })
    }
}
