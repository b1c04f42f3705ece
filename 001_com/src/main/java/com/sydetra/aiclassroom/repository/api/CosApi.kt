/*
 * Retrofit GET for the credential endpoint, where each map entry becomes one query parameter.
 */
package com.sydetra.aiclassroom.repository.api

import com.sydetra.aiclassroom.cos.bean.CosResponseData
import com.sydetra.component.net.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from emitting wildcard Map types, so Retrofit sees a plain Map parameter.
 */
@JvmSuppressWildcards
interface CosApi {
    @GET("/live/v1/tencent/getCosCredential")
    suspend fun getCosCredential(@QueryMap params: Map<String, Any>): BaseResponse<CosResponseData>
}
