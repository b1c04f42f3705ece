/*
 * Fetches one page of message info from the CDN host with a GET that carries page, size, the
 * common params and the login token header. It returns whatever ResponseHelper.unwrapResponse
 * makes of the parsed response.
 */
package app.message

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.homebusiness.message.data.model.MessageInfoResponse
import com.tellatec.manager.AppServiceManager
import app.response.ResponseHelper
import app.http.HttpClient
import java.util.LinkedHashMap

object MessageRepository {
    @JvmField
    val messageInfoUrl = HostConfig.getCdnHost() + "/message/info"

    fun fetchMessageInfo(page: String, size: String): MessageInfoResponse? {
        val params = LinkedHashMap<String, String>()
        params["page"] = page
        params["size"] = size

        // The page and size map is passed before the common params, so both sets go into the same
        // request.
        val response =
            HttpClient.getInstance()
                .doGet()
                .params(params)
                .params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(messageInfoUrl)
                .build()
                .execute(MessageInfoResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
