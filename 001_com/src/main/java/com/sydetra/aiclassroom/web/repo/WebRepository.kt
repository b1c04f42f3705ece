/*
 * Sends POST or GET requests to a caller-given URL with caller-given headers through the WebApi
 * service, wrapping each call in the inherited safeApiCall.
 */
package com.sydetra.aiclassroom.web.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.web.repo.api.WebApi
import com.sydetra.component.net.BaseRepository
import java.util.LinkedHashMap

class WebRepository : BaseRepository() {
    /**
     * The service is built on first use, not at construction.
     */
    private val api by lazy {
        ClassroomApiClient.getService(WebApi::class.java)
    }

    /**
     * 网络请求
     */
    suspend fun getNetworkRequestPost(
        url: String,
        body: Map<String, String>,
        headers: Map<String, String>
    ) =
        safeApiCall { api.getPost(url, headers, body) }


    suspend fun getNetworkRequestGet(
        url: String,
        headers: Map<String, String>
    ) =
        safeApiCall { api.getGet(url, headers) }

}
