/*
 * Fetches one page of a secondary list for a group as a GET through NetHelper, with the shared
 * common parameters, the paging values and the login token as Authorization.
 */
package com.tellatec.homebusiness.secondarylist.data.datasource

import com.tellatec.archservice.data.kt.checkResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.homebusiness.secondarylist.data.model.ListResponse
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object SecondaryListDataSource {

    fun loadList(groupId: Int, page: Int, pageSize: Int): ListResponse? {
        // Unlike the other data sources, the URL and the login service are resolved on every call,
        // so a changed base URL takes effect on the next request.
        val URL_SECONDARY_LIST = AppOptions.EnvironmentConfig.getApiBaseUrl() + "assembly/list"
        val loginService = InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

        return NetHelper
            .getInstance()
            .doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .param("group_id", groupId.toString())
            .param("page", page.toString())
            .param("page_size", pageSize.toString())
            .addHeader("Authorization", "${loginService.getToken()}")
            .url(URL_SECONDARY_LIST)
            .buildEvent()
            .execute(ListResponse::class.java)
            .checkResponse()
    }

}
