/*
 * Fetches one page of an assembly list for a group with a GET carrying group_id, page and
 * page_size, plus the common params and the login token header. It returns the result of
 * ResponseHelper.unwrapResponse.
 */
package app.secondary

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.homebusiness.secondarylist.data.model.ListResponse
import com.tellatec.manager.AppServiceManager
import app.response.ResponseHelper
import app.http.HttpClient

object SecondaryListRepository {
    fun fetchAssemblyList(groupId: Int, page: Int, pageSize: Int): ListResponse? {
        // The URL is built on every call, so it uses the CDN host current at call time rather than
        // at load time.
        val url = HostConfig.getCdnHost() + "/assembly/list"
        val response =
            HttpClient.getInstance()
                .doGet()
                .params(AppOptions.CommonConfig.getCommonParams())
                .addParam("group_id", groupId.toString())
                .addParam("page", page.toString())
                .addParam("page_size", pageSize.toString())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(url)
                .build()
                .execute(ListResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
