/*
 * Fetches one page of the user's recent learning records from the CDN host, authorized with the
 * login token, and returns the response body unwrapped.
 */
package app.history.api

import app.response.unwrapResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.history.data.model.RaldaRiaHistoryResponse
import app.http.HttpClient

object HistoryApi {


    /**
     * 学习记录列表
     */
    suspend fun fetchHistoryList(pageNum: Int, pageSize: Int): RaldaRiaHistoryResponse {
        // The URL is rebuilt on every call, so the current CDN host is always used.
        val HISTORY_LIST =
            HostConfig.instance.getCdnHost() + "/study/learning_center/lasted_list"
        return HttpClient.getInstance().doGet().addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParam("page", pageNum.toString())
            .addQueryParam("page_size", pageSize.toString())
            .addParam("Authorization", AppServiceManager.loginService.token)
            .setUrl(HISTORY_LIST)
            .build()
            .execute(RaldaRiaHistoryResponse::class.java)
            .unwrapResponse()
    }
}
