/*
 * Declares the Retrofit posts for aiCourseware interaction instances (delete, generate and
 * text-to-speech), each sending a map as the request body.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Keeps Map<String, Any?> from compiling to a wildcard Java type, which Retrofit would otherwise
 * see when picking a converter.
 */
@JvmSuppressWildcards
interface AiDigitalApi {

    @POST("/live/v1/interaction/aiCourseware/instance/delete")
    suspend fun delDigitalConfig(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    /**
     * Sent as a literal request header; Retrofit sets no timeout from it.
     */
    @POST("/live/v1/interaction/aiCourseware/instance/generate")
    @Headers("short-timeout: true")
    suspend fun getDigitalConfig(@Body params: Map<String, Any?>): BaseResponse<DigitalConfigResponseBean>

    @POST("/live/v1/interaction/aiCourseware/tts")
    suspend fun digitalInteractionTts(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>
}
