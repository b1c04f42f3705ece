/*
 * Fetches temporary COS object-storage parameters from the backend. A suspend call serializes the
 * requested type to JSON, posts it with the login token on the IO dispatcher, and unwraps the
 * typed response into its data payload.
 */
package com.tellatec.fileupload.data.datasource

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.HostConfig
import com.tellatec.fileupload.data.model.CosCredentialRequest
import com.tellatec.fileupload.data.model.CosParamResponse
import com.tellatec.fileupload.data.model.CosParamResponseData
import com.tellatec.manager.AppServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.http.HttpClient
import app.response.ResponseHelper

/**
 * 凭证数据源
 * 
 */
class CredentialDataSource {

    /**
     * 获取Cos对象存储凭证
     */
    suspend fun getCosCredential(type: Int): CosParamResponseData {
        // The blocking HTTP call runs on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            val request = CosCredentialRequest(type = type)
            val requestJson = JSON.toJSONString(request)
            val response = HttpClient.getInstance().doJsonPost()
                .url(HostConfig.instance.getBaseUrl() + "/course/v1/common/tencent/cos/config")
                .addHeader("Authorization", AppServiceManager.instance.loginService.token)
                .content(requestJson)
                .build()
                .execute(CosParamResponse::class.java)
            // This is the block's last expression, so it becomes the function's result.
            ResponseHelper.unwrapResponse(response)
        }
    }

}
