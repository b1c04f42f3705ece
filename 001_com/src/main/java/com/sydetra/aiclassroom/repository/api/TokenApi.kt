/*
 * Retrofit GET that fetches an SDK token by app_id and sends the short-timeout and
 * No-Token-Interceptor headers on every call.
 */
package com.sydetra.aiclassroom.repository.api

import com.sydetra.aiclassroom.bean.TokenResponseBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TokenApi {
    @Headers("short-timeout: true", "No-Token-Interceptor: true")
    @GET("/live/v1/auth/sdk/token/get")
    suspend fun getToken(@Query("app_id") appId: String): BaseResponse<TokenResponseBean>
}
