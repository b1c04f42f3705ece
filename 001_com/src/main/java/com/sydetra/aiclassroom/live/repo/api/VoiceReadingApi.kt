/*
 * Declares the two Retrofit posts behind VoiceReadingRepository: submitting an oral evaluation and
 * reporting a failure.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingResultBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface VoiceReadingApi {

    /**
     * The nullable type argument lets the wrapped result bean be null when it reaches the caller.
     */
    @POST("/live/v1/interaction/oral/submit")
    @Headers("short-timeout: true")
    suspend fun submitEvaluationResult(@Body params: Map<String, Any?>): BaseResponse<VoiceReadingResultBean?>

    @POST("/live/v1/interaction/oral/fail/report")
    suspend fun recordCosResult(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>
}
