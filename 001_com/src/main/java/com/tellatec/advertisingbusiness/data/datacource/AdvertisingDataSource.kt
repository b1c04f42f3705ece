/*
 * Fetches splash, bottom-menu and operation pop-up data and uploads click reports. Each call waits
 * for and returns the parsed response after passing it through checkResponse. Every request
 * carries the common request params, source=1 and an Authorization header holding the login
 * service's current token. The only shared state is the fixed endpoint URLs and the lazily bound
 * login service, so no call order is required.
 */
package com.tellatec.advertisingbusiness.data.datacource

import com.tellatec.advertisingbusiness.data.model.AdvertisingResponse
import com.tellatec.advertisingbusiness.data.model.MainSpokeResponse
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.minebusiness.data.model.OperationUpload
import com.tellatec.archservice.data.kt.checkResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

/**
 * 广告数据层
 */
object AdvertisingDataSource {

    ////-----------------------------接口集------------------------------------------------
    private val splashScreenUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "config/app/splash_screen"
    /**
     * These URLs are built once, when the object is first accessed, so a later change to
     * apiBaseUrl does not reach them.
     */
    private val springFrameUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "config/app/spring_frame"
    private val bottomSpringFrameUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "config/bottom/spring_frame"
    private val bottomReportUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "config/bottom/report"
    private val reportUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "config/app/report"

    /**
     * This is resolved on the first request, so InterfaceBinder must already have an ILoginService
     * implementation. The token itself is read again on every call.
     */
    private val loginService: ILoginService by lazy {
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    /**
     * 获取广告信息接口
     */
    fun getAdvertisingInfo(): AdvertisingResponse? {
        // GET to the splash-screen endpoint, parsed as AdvertisingResponse.
        return NetHelper.getInstance().doGet().params(AppOptions.CommonConfig.getCommonReqParam()).param("source", "1")
            .url(splashScreenUrl).addHeader("Authorization", loginService.getToken()).buildEvent()
            .execute(AdvertisingResponse::class.java).checkResponse()
    }

    /**
     * 获取底部菜单弹窗信息接口
     */
    fun getMainSpokeInfo(type:String): MainSpokeResponse? {
        // GET to the bottom-menu pop-up endpoint, parsed as MainSpokeResponse.
        return NetHelper.getInstance().doGet().params(AppOptions.CommonConfig.getCommonReqParam()).param("source", "1")
            .addHeader("Authorization", loginService.getToken())
            .url(bottomSpringFrameUrl).buildEvent().execute(MainSpokeResponse::class.java).checkResponse()
    }

    /**
     * 获取运营弹窗信息接口
     */
    fun getOperationDialogInfo(type:String): OperationResponse? {
        // POST to the app pop-up endpoint, with type sent as launchScenario.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam()).param("source", "1")
            .param("launchScenario", type)
            .addHeader("Authorization", loginService.getToken())
            .url(springFrameUrl).buildEvent().execute(OperationResponse::class.java).checkResponse()
    }

    /**
     * 上传点击统计 运营弹窗
     */
    fun reportOperationDialog(id: String, type: String, orderNo: String): OperationUpload? {
        // POST to the app report endpoint, sending id, type and orderNo, the last under the key
        // order_no.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam()).param("source", "1")
            .addHeader("Authorization", loginService.getToken())
            .url(reportUrl).param("id", id).param("type", type)
            .param("order_no", orderNo)
            .buildEvent().execute(OperationUpload::class.java).checkResponse()
    }

    /**
     * 上传点击统计 主页
     */
    fun reportMainSpoke(type: String): OperationUpload? {
        // The argument named type is sent as the id parameter to the bottom-menu report endpoint.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam()).param("source", "1")
            .param("id", type)
            .addHeader("Authorization", loginService.getToken())
            .url(bottomReportUrl)
            .buildEvent().execute(OperationUpload::class.java).checkResponse()
    }

}
