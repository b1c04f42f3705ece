/*
 * Wraps the replay video endpoints as suspend calls that fetch a replay, report progress, load
 * replay config and fetch a URL bean. Each call delegates to ReplayVideoApi inside
 * BaseRepository's safeApiCall and returns a Result.
 */
package com.sydetra.aiclassroom.replay.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.replay.bean.ReplayNorreVanUrlBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoConfigBean
import com.sydetra.aiclassroom.replay.repo.api.ReplayVideoApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class ReplayVideoRepository : BaseRepository() {

    /**
     * Lazy, so the service is built from ClassroomApiClient only on first use of api.value and
     * then reused.
     */
    private val api = lazy {
        ClassroomApiClient.instance.getService(ReplayVideoApi::class.java)
    }

    suspend fun getLiveReplayVideo(map: HashMap<String, String>): Result<ReplayVideoBean> = safeApiCall {
        api.value.getLiveReplayVideo(map)
    }


    /**
     * Takes a LinkedHashMap, which keeps the parameters in insertion order.
     */
    suspend fun reportLiveProgress(map: LinkedHashMap<String, String>): Result<IdentifyCodeResponse> = safeApiCall {
        api.value.reportLiveProgress(map)
    }

    suspend fun getLiveReplayConfig(): Result<ReplayVideoConfigBean> = safeApiCall {
        api.value.getLiveReplayConfig()
    }

    suspend fun getNorreVanUrl(map: HashMap<String, String>): Result<ReplayNorreVanUrlBean> = safeApiCall {
        api.value.getNorreVanUrl(map)
    }

}
