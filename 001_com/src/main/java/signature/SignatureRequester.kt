/*
 * Posts the common parameters, the caller's parameters and the login token header to a fixed
 * signature endpoint, then returns the unwrapped response.
 */
package signature

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.data.model.TXSecretKeyResponse
import com.tellatec.manager.AppServiceManager
import app.http.HttpClient
import app.response.ResponseHelper

/**
 * 签名请求
 */
object SignatureRequester {

    /**
     * Built once when the object is first initialized, so later changes to the base URL are not
     * picked up.
     */
    @JvmField
    val signatureUrl: String = "${HostConfig.instance.getBaseUrl()}/common/tencent/getSignature"

    /**
     * 请求签名keys
     */
    fun fetchSignature(params: Map<String, String>): TXSecretKeyResponse {
        // Caller parameters are added after the common ones, in that order.
        val response: TXSecretKeyResponse = HttpClient.getInstance()
            .doPost()
            .params(AppOptions.CommonConfig.commonParams())
            .params(params)
            .addHeader("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .url(signatureUrl)
            .execute()
            .parseAs(TXSecretKeyResponse::class.java)

        return ResponseHelper.unwrapResponse(response)
    }
}
