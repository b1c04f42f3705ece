/*
 * Sends PK group requests through a lazily created PkGroupingApi service. All three calls pass
 * maxRetries = 3 and initialDelayMs = 1000L to safeApiCall and return a Result.
 */
package com.sydetra.aiclassroom.live.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import com.sydetra.aiclassroom.live.repo.api.PkGroupingApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class PkGroupingRepository : BaseRepository() {
    private val api by lazy {
        ClassroomApiClient.instance.getService(PkGroupingApi::class.java)
    }

    /**
     * The map's values may be null and are passed to the service unchanged. This call yields a
     * TeamScore, while both submit calls below yield an IdentifyCodeResponse.
     */
    suspend fun getPkGroupScore(params: Map<String, Any?>): Result<TeamScore> {
        return safeApiCall({ api.getPkGroupScores(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }

    suspend fun submitControlState(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall({ api.submitControlState(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }

    suspend fun submitPkScore(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall({ api.submitPkScore(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }
}
