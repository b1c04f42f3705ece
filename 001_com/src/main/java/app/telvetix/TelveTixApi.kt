/*
 * Calls three upload endpoints: one fetches an upload signature, one submits a video and one
 * fetches a submission's result, each built the same way on HttpClient. Every request sends the
 * caller's params, an Authorization header holding the current login token, and a path on the CDN
 * host. The body is then parsed into its response class and passed through
 * ResponseHelper.unwrapResponse. Each call returns its value directly, with no callback.
 */
package app.telvetix

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.sports.data.model.TelveTixResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadSubmitResponse

object TelveTixApi {
    /**
     * The three URLs are computed from HostConfig once, when the object is first used, and are var
     * so they can be replaced afterwards.
     */
    var signatureUrl = HostConfig.instance.getCdnHost() + "/study/get_signature"
    var submitVideoUrl = HostConfig.instance.getCdnHost() + "/study/submit_video"
    var submitVideoResultUrl = HostConfig.instance.getCdnHost() + "/study/get_submit_video"

    fun getUploadSignature(
        params: Map<String, String>,
    ): TelveTixUploadResponse? {
        // The token is read again on each call, so a login change applies to the next request.
        val result = HttpClient.getInstance()
            .doGet()
            .baseUrl(AppOptions.CommonConfig.baseUrl())
            .params(params)
            .header(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            )
            .url(signatureUrl)
            .build()
            .execute(TelveTixUploadResponse::class.java)

        // Yields null when unwrapResponse yields null. Any other type throws ClassCastException.
        return ResponseHelper.unwrapResponse(result)
    }

    fun getSubmitVideoResult(
        params: Map<String, String>,
    ): TelveTixResponse? {
        val result = HttpClient.getInstance()
            .doGet()
            .baseUrl(AppOptions.CommonConfig.baseUrl())
            .params(params)
            .header(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            )
            .url(submitVideoResultUrl)
            .build()
            .execute(TelveTixResponse::class.java)

        return ResponseHelper.unwrapResponse(result)
    }

    fun submitVideo(
        params: Map<String, String>,
    ): TelveTixUploadSubmitResponse? {
        // The same builder chain as the two GET calls, but sent with doPost.
        val result = HttpClient.getInstance()
            .doPost()
            .baseUrl(AppOptions.CommonConfig.baseUrl())
            .params(params)
            .header(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            )
            .url(submitVideoUrl)
            .build()
            .execute(TelveTixUploadSubmitResponse::class.java)

        return ResponseHelper.unwrapResponse(result)
    }
}
