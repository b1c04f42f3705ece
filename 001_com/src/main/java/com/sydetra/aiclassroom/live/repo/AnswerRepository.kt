/*
 * Submits answers through a lazily created AnswerApi, wrapping the call in safeApiCall so callers
 * get a Result.
 */
package com.sydetra.aiclassroom.live.repo

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.repo.api.AnswerApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import app.classroom.net.ClassroomApiClient

class AnswerRepository : BaseRepository() {

    val api: AnswerApi by lazy {
        ClassroomApiClient.instance.getService(AnswerApi::class.java)
    }

    suspend fun submitAnswer(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        // Uses the same retry settings as the digital config fetch: 3 retries and a 1000 ms
        // initial delay.
        return safeApiCall({ api.submitAnswer(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }
}
