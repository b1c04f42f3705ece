/*
 * Wraps four audio requests so a coroutine can call them without blocking its own thread. Every
 * method switches to the dispatcher it is given, which is Dispatchers.IO unless the caller passes
 * another one. It then runs the matching AudioApi call with the caller's string map and returns
 * that call's result. Any exception thrown by AudioApi propagates out of withContext to the
 * caller.
 */
package com.tellatec.videobusiness.audio.data.repo

import app.audio.AudioApi
import com.tellatec.upload.model.AudioUploadParamEntity
import com.tellatec.videobusiness.audio.data.model.AudioInfoResp
import com.tellatec.videobusiness.audio.data.model.AudioProgressReportResp
import com.tellatec.videobusiness.audio.data.model.AudioUploadSubmitResp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioRepo {

    /**
     * Requires a HashMap, whereas the other three methods accept any Map.
     */
    suspend fun getAudioInfo(map: HashMap<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): AudioInfoResp {
        return withContext(defaultDispatcher) {
            AudioApi.fetchAudioInfo(map)
        }
    }

    // 获取补发音频的上传参数
    suspend fun getFollowUpAudioUploadParam(map: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): AudioUploadParamEntity {
        return withContext(defaultDispatcher) {
            AudioApi.fetchUploadParam(map)
        }
    }

    suspend fun reportAudioProgress(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AudioProgressReportResp {
        return withContext(defaultDispatcher) {
            AudioApi.reportAudioProgress(map)
        }
    }

    // 提交补发记录
    suspend fun submitAudioUploadParam(map: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): AudioUploadSubmitResp {
        return withContext(defaultDispatcher) {
            // withContext suspends the caller until submitUpload returns, then hands back its
            // value unchanged.
            AudioApi.submitUpload(map)
        }
    }
}
