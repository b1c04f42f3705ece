/*
 * Submits answer parameters through LiveRepo and reports the outcome on submitAnswerLiveData.
 */
package com.tellatec.livenew.classroom.vm

import androidx.lifecycle.MutableLiveData

import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.repo.LiveRepo
import com.tellatec.uicomponent.model.UiState

class LiveAnswerViewModel : BaseViewModel() {

    /**
     * Observers get code 2 after a successful submit, or 3 with the error message on failure;
     * nothing is posted beforehand.
     */
    val submitAnswerLiveData = MutableLiveData<UiState<String>>()

    fun submitAnswer(params: Map<String, String>) {
        launch({
            LiveRepo.submitAnswer(params)
            // 2: 提交成功
            submitAnswerLiveData.value = UiState(2)
        }, { e ->
            // 3: 提交失败
            submitAnswerLiveData.value = UiState(3, e.message)
        })
    }

}
