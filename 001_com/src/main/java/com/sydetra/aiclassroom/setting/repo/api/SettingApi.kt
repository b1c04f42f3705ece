/*
 * Declares the Retrofit endpoints for reading the user's setting list and posting a change, each
 * wrapped in BaseResponse.
 */
package com.sydetra.aiclassroom.setting.repo.api

import com.sydetra.aiclassroom.setting.bean.LiveSettingsResponse
import com.sydetra.aiclassroom.setting.bean.ModifySettingResponse
import com.sydetra.component.net.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard types for the Map body, so Retrofit sees a plain Map<String,
 * Object>.
 */
@JvmSuppressWildcards
interface SettingApi {
    @GET("/live/v1/config/user/list")
    suspend fun getUserSetting(): BaseResponse<LiveSettingsResponse?>

    @POST("/live/v1/config/user/set")
    suspend fun modifyUserSetting(@Body params: Map<String, Any>?): BaseResponse<ModifySettingResponse?>
}
