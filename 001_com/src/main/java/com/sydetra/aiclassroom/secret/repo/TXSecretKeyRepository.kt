/*
 * Fetches the live-streaming signature through a Retrofit service taken from the shared classroom
 * API client. The suspend call runs inside the base repository's safeApiCall with the retry
 * settings below, and the caller gets back that Result.
 */
package com.sydetra.aiclassroom.secret.repo

import com.sydetra.aiclassroom.secret.bean.TXSecretKeyResponse
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import app.classroom.net.ClassroomApiClient

/**
 * 腾讯云签名仓库
 * 负责从服务器获取腾讯云直播所需的签名信息
 */
class TXSecretKeyRepository : BaseRepository() {
    
    /**
     * The service is built on first use, so nothing is created until a signature is first
     * requested.
     */
    private val secretKeyApi: TXSecretKeyApi by lazy {
        ClassroomApiClient.instance.getService(TXSecretKeyApi::class.java)
    }

    /**
     * 获取腾讯云直播签名信息
     * @param params 签名请求参数
     * @return 异步结果，包含签名响应数据
     */
    suspend fun getTXSecretKey(params: Map<String, String>): Result<TXSecretKeyResponse> {
        // 失败时最多重试5次，间隔1000毫秒
        return safeApiCall({
            secretKeyApi.getSignature(params)
        }, maxRetries = 5, initialDelayMs = 1000L)
    }
}
