/*
 * Declares suspending Retrofit calls whose endpoint address is supplied by the caller at runtime,
 * each decoding into a BaseResponse of WebNetBean.
 */
package com.sydetra.aiclassroom.web.repo.api

import com.sydetra.aiclassroom.web.bean.WebNetBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface WebApi {
    @GET
    suspend fun getGet(@Url url: String, @HeaderMap headers: Map<String, String>?): BaseResponse<WebNetBean>

    /**
     * The params map is sent as the request body, and the headers map is added to this call only.
     */
    @POST
    suspend fun getPost(
            @Url url: String,
            @HeaderMap headers: Map<String, String>?,
            @Body params: Map<String, String>?
    ): BaseResponse<WebNetBean>
}
