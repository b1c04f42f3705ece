/*
 * Declares the Retrofit requests for the 1v1 digital human: a preload query, plus delete, generate
 * and text-to-speech posts that mirror AiDigitalApi under a different path.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalPreDownloadResponseBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface DigitalApi {

    /**
     * Each Int entry becomes a query parameter, so mapOf("id" to 5) adds ?id=5.
     */
    @GET("/live/v1/interaction/digitalHuman/preload")
    suspend fun getDigitalDownloadInfo(@QueryMap params: Map<String, Int>): BaseResponse<DigitalPreDownloadResponseBean>

    @POST("/live/v1/interaction/1v1/instance/delete")
    suspend fun delDigitalConfig(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    /**
     * Unlike the AiDigitalApi version, this body map allows only Int values.
     */
    @POST("/live/v1/interaction/1v1/instance/generate")
    @Headers("short-timeout: true")
    suspend fun getDigitalConfig(@Body params: Map<String, Int>): BaseResponse<DigitalConfigResponseBean>

    @POST("/live/v1/interaction/1v1/tts")
    suspend fun digitalInteractionTts(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>
}
