/*
 * Declares the Retrofit endpoints for class replay: fetching a classroom's playback video, the
 * global replay configuration and the screen-cast stream address, and posting watch progress. Each
 * call is a suspend function that returns the server's BaseResponse wrapper, so callers must
 * invoke it from a coroutine.
 */
package com.sydetra.aiclassroom.replay.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.replay.bean.ReplayNorreVanUrlBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoBean
import com.sydetra.aiclassroom.replay.bean.ReplayVideoConfigBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The GET calls send their query maps as URL parameters, while the progress report sends its map
 * as the request body.
 */
interface ReplayVideoApi {

    /**
     * 获取直播回放视频
     */
    @GET("/live/v1/classroom/playback")
    suspend fun getLiveReplayVideo(
        @QueryMap params: Map<String, String>
    ): BaseResponse<ReplayVideoBean>

    /**
     * 获取直播回放配置
     */
    @GET("/live/v1/config/global/list")
    suspend fun getLiveReplayConfig(): BaseResponse<ReplayVideoConfigBean>

    /**
     * 上报回放进度
     */
    @POST("/live/v1/classroom/report/process")
    suspend fun reportLiveProgress(
        @Body params: Map<String, String>
    ): BaseResponse<IdentifyCodeResponse>

    /**
     * 获取回放投屏地址
     */
    @GET("/live/v1/classroom/playback/stream/url")
    suspend fun getNorreVanUrl(
        @QueryMap params: Map<String, String>
    ): BaseResponse<ReplayNorreVanUrlBean>
}
