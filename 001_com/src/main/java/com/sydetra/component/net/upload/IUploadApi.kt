/*
 * Retrofit interface that posts one multipart part to a URL given per call.
 */
package com.sydetra.component.net.upload

import com.sydetra.component.net.BaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * 文件上传 API 接口
 */
interface IUploadApi<T> {
    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): BaseResponse<T>
}
