/*
 * Loads message data for the current user: the details of one message by id, and a paged message
 * list. Each is a GET through NetHelper carrying the shared common parameters and the login token
 * as Authorization. The two endpoint URLs and the login service are fixed when the object is first
 * used.
 */
package com.tellatec.homebusiness.message.data.datasource

import com.tellatec.archservice.data.kt.checkResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.homebusiness.message.data.model.MessageDetailsResponse
import com.tellatec.homebusiness.message.data.model.MessageInfoResponse
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

object MessageSource {
    private val MESSAGE_DETAILS = AppOptions.EnvironmentConfig.getApiBaseUrl() + "message/details"
    private val MESSAGE_INFO = AppOptions.EnvironmentConfig.getApiBaseUrl() + "message/info"
    private val loginService: ILoginService =
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

    fun loadMessageDetails(id: String): MessageDetailsResponse? {
        val params = linkedMapOf<String, String>()
        // The id is sent unchanged as a query parameter, and the request-specific params are added
        // before the common ones.
        params["id"] = id
        return NetHelper
            .getInstance()
            .doGet()
            .params(params)
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .url(MESSAGE_DETAILS)
            .buildEvent()
            .execute(MessageDetailsResponse::class.java)
            .checkResponse()
    }


    fun loadMessageInfo(page: String, size: String): MessageInfoResponse? {
        val params = linkedMapOf<String, String>()
        // Page and size arrive as strings and are passed through unchecked, so callers choose the
        // numbering and the format.
        params["page"] = page
        params["size"] = size
        return NetHelper
            .getInstance()
            .doGet()
            .params(params)
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .url(MESSAGE_INFO)
            .buildEvent()
            .execute(MessageInfoResponse::class.java)
            .checkResponse()
    }
}
