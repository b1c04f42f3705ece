/*
 * Wraps the personal-center endpoints as blocking calls. Each method builds an HttpClient request
 * with the common head params and an Authorization header, sends it to a URL under
 * HostConfig.cdnHost, parses the body into a model class and passes the result through
 * ResponseHelper.unwrapResponse. The device and SMS methods use CommonConfig2.appVersion as the
 * Authorization value when it is non-empty and fall back to the login token otherwise. The other
 * methods always send the login token. getPersonalCenter is the only method that reads the body as
 * a string and checks its code before full parsing.
 */
package mine.api

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.DevicesManagerRepo
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineMyOrderMarkerRepo
import com.tellatec.minebusiness.data.model.MineUserEquityRepo
import com.tellatec.minebusiness.data.model.PersonalCenterResponse
import app.response.ResponseHelper
import app.http.HttpClient

/**
 * 个人中心接口
 */
object MineApi {
    /**
     * Returns the object itself, so MineApi.instance and MineApi refer to the same singleton.
     */
    val instance: MineApi get() = this

    /**
     * These URLs are computed once, when the object is first initialized. A later change to
     * HostConfig.cdnHost does not reach them.
     */
    private val userEquitiesUrl: String = HostConfig.cdnHost + "/equities/userEquities"
    private val orderNumUrl: String = HostConfig.cdnHost + "/orders/order/num"
    private val personalCenterUrl: String = HostConfig.cdnHost + "/config/personal_center"
    private val deviceListUrl: String = HostConfig.cdnHost + "/user/device/list"

    private val deviceDeleteUrl: String = HostConfig.cdnHost + "/user/device/del"

    private val sendSmsTokenUrl: String = HostConfig.cdnHost + "/passport/sms/tokensend"

    /**
     * Sends code and del_imei as form params in a POST. The result is whatever unwrapResponse
     * yields for the parsed AccountModel, and it can be null.
     */
    fun deleteDevice(code: String, delImei: String): AccountModel? {
        val token: String
        // A non-empty CommonConfig2.appVersion takes precedence over the login token. An empty or
        // null value, both covered by TextUtils.isEmpty, falls through to loginService.token.
        token = if (!TextUtils.isEmpty(CommonConfig2.appVersion)) {
            CommonConfig2.appVersion
        } else {
            AppServiceManager.loginService.token
        }

        val response = HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParam("code", code)
                .addParam("del_imei", delImei)
                .addHeader("Authorization", token)
                .url(deviceDeleteUrl)
                .build()
                .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Uses the same URL as PassportApi.sendSmsToken and differs only in sending send_from as 2
     * instead of 3.
     */
    fun sendSmsToken(): AccountModel? {
        val token: String
        token = if (!TextUtils.isEmpty(CommonConfig2.appVersion)) {
            CommonConfig2.appVersion
        } else {
            AppServiceManager.loginService.token
        }
        val response = HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addParam("send_from", "2")
                .addHeader("Authorization", token)
                .url(sendSmsTokenUrl)
                .build()
                .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * A GET whose only params are the common head ones. Nothing in the request selects which
     * devices are listed apart from the Authorization value.
     */
    fun getDeviceList(): DevicesManagerRepo? {
        val token: String

        token = if (!TextUtils.isEmpty(CommonConfig2.appVersion)) {
            CommonConfig2.appVersion
        } else {
            AppServiceManager.loginService.token
        }
        val response = HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader("Authorization", token)
                .url(deviceListUrl)
                .build()
                .execute<DevicesManagerRepo>(DevicesManagerRepo::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Unlike the device and SMS methods, this one always sends the login token, even when
     * CommonConfig2.appVersion is set.
     */
    fun getUserEquities(): MineUserEquityRepo? {
        val response = HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader("Authorization", AppServiceManager.loginService.token)
                .url(userEquitiesUrl)
                .build()
                .execute<MineUserEquityRepo>(MineUserEquityRepo::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    fun getPersonalCenter(): List<List<MineConfigModel>>? {
        // The body is kept as a raw String so its code can be checked before it is mapped onto
        // PersonalCenterResponse. The same string is therefore parsed twice.
        val response = HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader("Authorization", AppServiceManager.loginService.token)
                .url(personalCenterUrl)
                .build()
                .execute<String>(String::class.java)
        val parseObject = JSON.parseObject(response)
        // A null parse result ends the call with null before any field is read.
        if (parseObject == null) {
            return null
        }

        // 返回码 100130 时不解析数据
        if (100130 == parseObject.getIntValue("code")) {
            return null
        }
        // This line is reached only for a non-null object whose code is not 100130.
        val data = JSON.parseObject(response, PersonalCenterResponse::class.java)
        // Only the outer List is checked at runtime. A wrong nested element type shows up
        // only when an element is read.
        return ResponseHelper.unwrapResponse(data)
    }

    /**
     * Follows the same GET pattern as getUserEquities but targets the order count URL.
     */
    fun getMyOrderMarker(): MineMyOrderMarkerRepo? {
        val response = HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonHead)
                .addHeader("Authorization", AppServiceManager.loginService.token)
                .url(orderNumUrl)
                .build()
                .execute<MineMyOrderMarkerRepo>(MineMyOrderMarkerRepo::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
