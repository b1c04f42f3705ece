/*
 * Wraps three calls on a lazily built AiDigitalApi service in safeApiCall, so each suspend method
 * returns a Result rather than the raw response. Only the config fetch passes retry settings.
 */
package com.sydetra.aiclassroom.live.repo

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.repo.api.AiDigitalApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import app.classroom.net.ClassroomApiClient

class AiCoursewareDigitalRepository : BaseRepository() {
    /**
     * Kotlin's default lazy builds the service once, on first access, and synchronizes that first
     * creation.
     */
    val api: AiDigitalApi by lazy {
        ClassroomApiClient.instance.getService(AiDigitalApi::class.java)
    }

    suspend fun getDigitalConfig(params: Map<String, Any?>): Result<DigitalConfigResponseBean> {
        // Passes up to 3 retries, starting from a 1000 ms delay.
        return safeApiCall({ api.getDigitalConfig(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }

    /**
     * Deleting and the TTS request keep safeApiCall's own defaults for retries.
     */
    suspend fun delDigitalConfig(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall({ api.delDigitalConfig(params) })
    }

    suspend fun digitalInteractionTts(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall({ api.digitalInteractionTts(params) })
    }
}
