/*
 * Declares the team-battle Retrofit posts that read the score summary and submit a score, plus a
 * media-control post.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PkGroupingApi {
    @POST("/live/v1/interaction/teamBattle/score/summary")
    suspend fun getPkGroupScores(@Body params: Map<String, Any?>): BaseResponse<TeamScore>

    @POST("/live/v1/interaction/teamBattle/score/submit")
    suspend fun submitPkScore(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    /**
     * Posts to the same path as LiveApi.interactionMediaControl, with the same body and result
     * types.
     */
    @POST("/live/v1/interaction/media/control")
    suspend fun submitControlState(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>
}
