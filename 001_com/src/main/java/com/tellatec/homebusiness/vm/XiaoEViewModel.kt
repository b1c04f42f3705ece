/*
 * Loads the live-stream token, channel and info from HomeRepo and publishes each into its own
 * LiveData. Every request runs through BaseViewModel's launch with a block and an error lambda,
 * and a failure is only logged, so the LiveData keeps its previous value. Only the token request
 * drives the inherited _loadingState.
 */
package com.tellatec.homebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.data.model.LiveChannelResponse
import com.tellatec.homebusiness.data.model.LiveInfoResponse
import com.tellatec.homebusiness.data.model.XiaoeTokenBean
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import app.core.Logger as AppLogger

class XiaoEViewModel : BaseViewModel() {
    /**
     * Each value is written through a private MutableLiveData and exposed as read-only LiveData.
     * Assigning value requires the main thread.
     */
    private val _xiaoEToken = MutableLiveData<XiaoeTokenBean>()
    val xiaoEToken: LiveData<XiaoeTokenBean> = _xiaoEToken

    private val _liveChannel = MutableLiveData<LiveChannelResponse>()
    val liveChannel: LiveData<LiveChannelResponse> = _liveChannel

    private val _liveInfo = MutableLiveData<LiveInfoResponse>()
    val liveInfo: LiveData<LiveInfoResponse> = _liveInfo

    /**
     * LOADING is set before the request and CONTENT after the token is published; onError
     * logs the failure and ends the loading state.
     */
    fun getLiveLogin(force: String) {
        // force is passed to HomeRepo.getXiaoeToken unchanged.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                val data = HomeRepo.getXiaoeToken(force)
                _xiaoEToken.value = data
                _loadingState.value = LoadState.CONTENT
            }, error = {
                AppLogger.e("------live----token---异常：${it.message}")
                _loadingState.value = LoadState.CONTENT
            })
    }

    /**
     * This request does not touch _loadingState, so observers get no loading or error signal from
     * it.
     */
    fun getLiveChannel(liveId: String) {
        launch({
            val data = HomeRepo.getLiveChannel(liveId)
            _liveChannel.value = data
        }, error = {
            AppLogger.e("------live----投屏----channel---异常：${it.message}")
        })
    }

    /**
     * On failure liveInfo is not updated, so observers see only the log entry and no new value.
     */
    fun getLiveInfo(liveId: String, uid: String) {
        launch({
            val data = HomeRepo.getLiveInfo(liveId, uid)
            _liveInfo.value = data
        }, error = {
            AppLogger.e("------live----投屏----info---异常：${it.message}")
        })
    }
}
