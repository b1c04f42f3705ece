/*
 * Fetches the user's courses from PlanRepo and publishes them through result, moving the inherited
 * loading state to EMPTY, CONTENT or NET_ERROR.
 */
package com.tellatec.talnonor.plan.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.repo.PlanRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

/**
 * 选择规划的vm
 */
class PlanningSelectViewModel : BaseViewModel() {
    private val _result: MutableLiveData<SelectCourseResponse> =
        MutableLiveData()
    val result: LiveData<SelectCourseResponse> = _result
    private val _errorState: MutableLiveData<Exception> = MutableLiveData()
    val errorState: LiveData<Exception> = _errorState

    fun getUserCourses() {
        launch({
            _loadingState.value = LoadState.LOADING
            val response = PlanRepo.getUserCourse()
            // A null response and a null or empty list both end as EMPTY, so the !! below never
            // meets null.
            if (response?.list.isNullOrEmpty()) {
                _loadingState.value = LoadState.EMPTY
            } else {
                // result is set before the state turns CONTENT, so both are in place when CONTENT
                // is observed.
                _result.value = response!!
                _loadingState.value = LoadState.CONTENT
            }
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    companion object {
        val ALL_DATA_KEY = "-1"
    }
}
