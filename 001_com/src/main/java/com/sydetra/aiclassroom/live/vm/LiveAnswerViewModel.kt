/*
 * Submits an answer through AnswerRepository in viewModelScope and publishes the outcome to one
 * observable LiveData.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.bean.UiState
import com.sydetra.aiclassroom.live.repo.AnswerRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.launch

class LiveAnswerViewModel:ViewModel() {

    /**
     * Built lazily on the first submit.
     */
    private val repository by lazy {
        AnswerRepository()
    }

    val uiState = MutableLiveData<UiState<String?>>()

    /**
     * Returns uiState itself, not a copy.
     */
    fun getSubmitResult() = uiState

    fun submitAnswer(params: Map<String, Any>) {
        viewModelScope.launch {
            // Assigning value requires the main thread, which viewModelScope's default dispatcher
            // supplies; each result overwrites the last.
            when (val result = repository.submitAnswer(params)) {
                is Result.Success -> {
                    // state 2 is set when the answer was submitted
                    uiState.value = UiState(2)
                }
                is Result.Error -> {
                    // state 3 carries the error message
                    uiState.value = UiState(3, result.msg)
                }
            }
        }
    }
}
