/*
 * Fetches player data for one id through the repository and publishes it to observers of
 * mTrainingVideoPlayerResponse. It moves the inherited loading state to LOADING, then to CONTENT
 * after the response is stored, or to NET_ERROR when launch's error callback runs.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.diacrisisbusiness.videoPlayer.data.model.TrainingVideoPlayerResponse
import com.tellatec.diacrisisbusiness.videoPlayer.data.repo.TrainingVideoPlayerRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

/**
 * 视频播放页vm
 */
class TrainingVideoPlayerModel : BaseViewModel() {

    private val _mTrainingVideoPlayerData = MutableLiveData<TrainingVideoPlayerResponse>()
    val mTrainingVideoPlayerResponse: LiveData<TrainingVideoPlayerResponse> = _mTrainingVideoPlayerData


    fun getIxnoriaPlayerData(id: String) {
        launch({
            // 设置加载状态为加载中
            _loadingState.value = LoadState.LOADING
            val response = TrainingVideoPlayerRepo.getIxnoriaPlayerData(id)
            // The response is stored before the state becomes CONTENT, so an observer reacting to
            // CONTENT can already read it.
            _mTrainingVideoPlayerData.value = response
            // 设置加载状态为成功
            _loadingState.value = LoadState.CONTENT
        }, { errorMsg ->
            _loadingState.value = LoadState.NET_ERROR
        })
    }
}
