/*
 * Fetches the splash screen, operation pop-up and bottom tips configuration, and reports operation
 * events. Each is one blocking call on the shared HTTP client that carries the common parameters
 * and the login token as the Authorization header. The response passes through
 * ResponseHelper.unwrapResponse and is then cast to the expected type.
 */
package app.advertising.api

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.advertisingbusiness.data.model.AdvertisingResponse
import com.tellatec.advertisingbusiness.data.model.BottomTipsResponse
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.minebusiness.data.model.OperationUpload
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager

object AdvertisingApi {
    /**
     * The four URLs are built once, when the object is first used, so a later change to the CDN
     * host does not reach them.
     */
    val splashScreenUrl = HostConfig.getCdnHost() + "/config/app/splash_screen"
    val springFrameUrl = HostConfig.getCdnHost() + "/config/app/spring_frame"
    val bottomTipsUrl = HostConfig.getCdnHost() + "/config/bottom/bottomTips"
    val reportUrl = HostConfig.getCdnHost() + "/config/app/report"

    fun getAdvertising(): AdvertisingResponse {
        return HttpClient.getInstance().doGet().addParams(AppOptions.CommonConfig.getCommonParams()).addParam("source", "1").url(splashScreenUrl)
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken()).build().execute(
                AdvertisingResponse::class.java
            ).let { ResponseHelper.unwrapResponse(it) as AdvertisingResponse }
    }

    fun getBottomTips(): BottomTipsResponse {
        return HttpClient.getInstance().doGet().addParams(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(bottomTipsUrl).build().execute(BottomTipsResponse::class.java)
            .let { ResponseHelper.unwrapResponse(it) as BottomTipsResponse }
    }

    fun getOperation(type: String): OperationResponse {
        // Unlike getAdvertising, this is a POST, and it adds launchScenario from the caller's type
        // alongside source "1".
        return HttpClient.getInstance().doPost().addParams(AppOptions.CommonConfig.getCommonParams()).addParam("source", "1").addParam("launchScenario", type)
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken()).url(springFrameUrl).build().execute(
                OperationResponse::class.java
            ).let { ResponseHelper.unwrapResponse(it) as OperationResponse }
    }

    /**
     * Posts the operation's id, type and order_no to the report URL with source "1"; the last key
     * is snake_case while the parameter is orderNo.
     */
    fun uploadOperation(id: String, type: String, orderNo: String): OperationUpload {
        return HttpClient.getInstance().doPost().addParams(AppOptions.CommonConfig.getCommonParams()).addParam("source", "1").addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(reportUrl)
            .addParam("id", id)
            .addParam("type", type)
            .addParam("order_no", orderNo)
            .build().execute(OperationUpload::class.java)
            .let { ResponseHelper.unwrapResponse(it) as OperationUpload }
    }
}
