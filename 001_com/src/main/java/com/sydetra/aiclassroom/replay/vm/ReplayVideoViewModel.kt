/*
 * Loads a classroom replay and its player configuration for the screen, publishing each Result
 * through LiveData. It also fetches a screen-cast address, decrypts it and hands it to the casting
 * layer. Both requests run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.sydetra.aiclassroom.replay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.replay.bean.ReplayVideoBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoConfigBean
import com.sydetra.aiclassroom.replay.repo.ReplayVideoRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.launch
import app.course2.ScreenCastHelper
import norrevan.service.NorreVanManager
import app.classroom.util.decrypt

class ReplayVideoViewModel : ViewModel() {

    private val repository by lazy { ReplayVideoRepository() }

    val replayVideoLiveData = MutableLiveData<Result<ReplayVideoBean>>()
    val replayConfigLiveData = MutableLiveData<Result<ReplayVideoConfigBean>>()

    /**
     * 获取直播回放视频
     */
    fun getLiveReplayVideo(liveId: String) {
        val params = HashMap<String, String>().apply {
            put("classroom_id", liveId)
            // The request carries the current time in seconds alongside the classroom id.
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
        }
        viewModelScope.launch {
            // 获取直播回放视频
            val videoResult = repository.getLiveReplayVideo(params)
            replayVideoLiveData.value = videoResult

            // The configuration request starts only after the video result has been posted,
            // whether that result succeeded or failed.
            viewModelScope.launch {
                // 获取回放配置
                val configResult = repository.getLiveReplayConfig()
                replayConfigLiveData.value = configResult
            }
        }

    }

    /**
     *投屏URL获取
     */
    fun getNorreVanUrl(roomId:String){
        val params = HashMap<String, String>().apply {
            put("classroom_id", roomId)
        }
        viewModelScope.launch {
            val result = repository.getNorreVanUrl(params)
            if (result is Result.Success) {
                result.data?.let {
                    // The cast address arrives encrypted. The decrypted value is saved in
                    // ScreenCastHelper.castUrl before playback starts through NorreVanManager.
                    val finalUrl = decrypt(it.url)
                    ScreenCastHelper.castUrl = finalUrl
                    NorreVanManager.playVideo(finalUrl)
                }
            } else if(result is Result.Error){

            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
