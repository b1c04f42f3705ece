package com.sydetra.aiclassroom.secret.repo

import com.sydetra.aiclassroom.secret.bean.TXSecretKeyResponse
import com.sydetra.component.net.BaseResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 腾讯云签名API接口
 * 用于获取腾讯云直播所需的签名信息
 */
interface TXSecretKeyApi {
    
    /**
     * 获取腾讯云直播签名
     * @param params 请求参数
     * @return 签名响应数据
     */
    @GET("/live/v1/tencent/getSignature")
    suspend fun getSignature(@QueryMap params: Map<String, String>): BaseResponse<TXSecretKeyResponse>
}
