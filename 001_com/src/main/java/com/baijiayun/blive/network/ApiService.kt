/*
 * Retrofit interface with two POST endpoints. Each sends a request body built by the caller and
 * emits the server reply as an RxJava Observable of ResponModel wrapping raw JSON.
 */
package com.baijiayun.blive.network

import com.baijiayun.blive.bean.ResponModel
import com.google.gson.JsonObject

import okhttp3.RequestBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * 通过签名获取token
     */
    @POST("vrm/api/auth/token/blive")
    fun getTokenBySign(@Body requestBody: RequestBody): Observable<ResponModel<JsonObject>>

    @POST("collection/blive/reports")
    fun getBLiveReportRes(@Body requestBody: RequestBody): Observable<ResponModel<JsonObject>>

}
