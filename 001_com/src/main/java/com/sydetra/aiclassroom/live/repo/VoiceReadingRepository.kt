/*
 * Exposes the two oral-reading requests of VoiceReadingApi as suspend calls that run through
 * BaseRepository.safeApiCall, which turns each BaseResponse call into a Result.
 */
package com.sydetra.aiclassroom.live.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingResultBean
import com.sydetra.aiclassroom.live.repo.api.VoiceReadingApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class VoiceReadingRepository : BaseRepository() {

    /**
     * Built from ClassroomApiClient on first use, so constructing the repository does not yet call
     * getService.
     */
    private val api: VoiceReadingApi by lazy {
        ClassroomApiClient.instance.getService(VoiceReadingApi::class.java)
    }

    /**
     * Retries 3 times from a 1000 ms delay; recordCosResult passes neither, so it gets the
     * defaults.
     */
    suspend fun submitEvaluationResult(params: Map<String, Any?>): Result<VoiceReadingResultBean?> {
        return safeApiCall(
            call = { api.submitEvaluationResult(params) },
            maxRetries = 3,
            initialDelayMs = 1000L,
        )
    }

    /**
     * The Result holds a non-null IdentifyCodeResponse, unlike submitEvaluationResult, whose bean
     * type is nullable to match its API method.
     */
    suspend fun recordCosResult(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall(
            call = { api.recordCosResult(params) }
        )
    }

}
