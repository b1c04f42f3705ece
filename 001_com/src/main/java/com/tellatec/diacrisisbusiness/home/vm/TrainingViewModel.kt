/*
 * Fetches training news, user permission status and user experience from TrainingRepo inside
 * BaseViewModel's launch, and publishes each result through its own LiveData. The news and
 * experience fetches bracket their work with the shared _loadingState. It moves to LOADING, then
 * to CONTENT once the bean is stored, or to NET_ERROR from the second lambda. The permission fetch
 * leaves that state alone. Because both bracketed fetches write one _loadingState, overlapping
 * calls let the last one to finish decide the observed state.
 */
package com.tellatec.diacrisisbusiness.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.diacrisisbusiness.home.data.model.TrainingExperienceBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingNewsBean
import com.tellatec.diacrisisbusiness.home.data.model.TrainingUserStatusBean
import com.tellatec.diacrisisbusiness.home.data.repo.TrainingRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

class TrainingViewModel : BaseViewModel() {

    private val _mTrainingUserStatus = MutableLiveData<TrainingUserStatusBean>()
    val mTrainingUserStatus: LiveData<TrainingUserStatusBean> = _mTrainingUserStatus

    private val _mTrainingBeansNews = MutableLiveData<TrainingNewsBean>()
    val mTrainingBeansNews: LiveData<TrainingNewsBean> = _mTrainingBeansNews

    private val _getUserExperience = MutableLiveData<TrainingExperienceBean>()
    val getUserExperience: MutableLiveData<TrainingExperienceBean> = _getUserExperience

    fun getDataListNews() {
        launch({
            _loadingState.value = LoadState.LOADING
            val bean = TrainingRepo.getTrainingInfoNews()
            // The bean is stored before CONTENT is set, so observers reacting to the loading state
            // find the data already in place.
            _mTrainingBeansNews.value = bean
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun getIxnoriaUserStatus() {
        launch({
            val bean = TrainingRepo.getIxnoriaPermissions()
            _mTrainingUserStatus.value = bean
        }, {
        })
    }

    fun getUserExperience(str: String) {
        launch({
            _loadingState.value = LoadState.LOADING
            val bean = TrainingRepo.getUserExperience()
            _getUserExperience.value = bean
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }


}
