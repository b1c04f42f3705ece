/*
 * Declares the single Retrofit post that submits a question answer as a map body and returns an
 * IdentifyCodeResponse.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface AnswerApi {
    @POST("/live/v1/interaction/question/submit")
    @Headers("short-timeout: true")
    suspend fun submitAnswer(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>
}
