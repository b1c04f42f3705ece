/*
 * Declares the Retrofit GET for the courseware config list; each map entry is sent as one query
 * parameter.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.live.bean.LiveGameInteractionResponse
import com.sydetra.component.net.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CoursewareApi {
    @GET("/live/v1/interaction/courseware/config/list")
    suspend fun requestCoursewareList(@QueryMap params: Map<String, String>): BaseResponse<LiveGameInteractionResponse>
}
