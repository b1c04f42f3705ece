/*
 * Sends a client network error report as a multipart POST to the report endpoint. The request
 * carries the common parameters, the caller's multipart fields and the current token. The parsed
 * NetErrorUploadRepoBean is returned without passing through checkResult.
 */
package com.tellatec.minebusiness.data.datasource

import com.tellatec.commonservice.AppOptions
import com.tellatec.report.data.model.NetErrorUploadRepoBean
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper
import component.net.request.Mapper

object NetErrorUploadDataSource {

    /**
     * Lazy, so the login service is looked up on the first upload rather than when the object
     * initializes.
     */
    private val loginService: ILoginService by lazy {
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    /**
     * 网络错误上报地址
     */
    private val reportUrl =
            AppOptions.EnvironmentConfig.getApiBaseUrl() + "base/report/client"

    /**
     * 网络错误信息上传
     */
    fun uploadNetError(params: Mapper<String, String, String>): NetErrorUploadRepoBean? {
        // The common parameters go in through params, while the caller's Mapper entries go in
        // through multiParams.
        return NetHelper.getInstance().newMultiRequest()
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .multiParams(params)
                .addHeader("Authorization", loginService.getToken())
                .url(reportUrl)
                .buildEvent()
                .execute(NetErrorUploadRepoBean::class.java)
    }
}
