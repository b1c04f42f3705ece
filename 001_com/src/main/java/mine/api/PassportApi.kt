/*
 * Groups the passport calls for WeChat binding and for changing the bound mobile number. Each
 * method POSTs the common head params, plus any caller-supplied form params, to a URL under
 * HostConfig.cdnHost, with the login token as Authorization. The parsed body is then unwrapped
 * through ResponseHelper.unwrapResponse. The mobile change is split into separate calls to send an
 * SMS token, verify it, verify the new number and save it. Each call is a single request, and the
 * object keeps no state between them, so callers pass any values from one step to the next in the
 * params maps.
 */
package mine.api

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyModel
import app.response.ResponseHelper
import app.http.HttpClient

object PassportApi {
    /**
     * Returns the object itself, so PassportApi.instance and PassportApi refer to the same
     * singleton.
     */
    val instance: PassportApi get() = this

    /**
     * The URLs are fixed when the object is initialized from HostConfig.cdnHost and do not follow
     * later host changes.
     */
    private val wechatBindUrl: String = HostConfig.cdnHost + "/passport/wechat/bind"
    private val wechatUnbindUrl: String = HostConfig.cdnHost + "/passport/wechat/unbound"

    private val sendSmsTokenUrl: String = HostConfig.cdnHost + "/passport/sms/tokensend"
    private val verifySmsTokenUrl: String = HostConfig.cdnHost + "/passport/sms/tokenverify"
    private val newMobileVerifyUrl: String = HostConfig.cdnHost + "/passport/user/newmobileverify"
    private val changeMobileSaveUrl: String = HostConfig.cdnHost + "/passport/user/changemobilesave"

    /**
     * The caller's map is sent as form params as given. This method adds nothing of its own
     * besides the common head params and the token.
     */
    fun bindWechat(params: Map<String, String>): AccountModel? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(wechatBindUrl)
            .build()
            .execute<AccountModel>(AccountModel::class.java)
        // Null is returned as is. A non-null value of another type throws ClassCastException.
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * The body is parsed as AccountModel, but the method returns Any?, so callers get only the
     * unwrapped value and must cast it themselves.
     */
    fun saveNewMobile(params: Map<String, String>): Any? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(changeMobileSaveUrl)
            .build()
            .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Same request shape as saveNewMobile; only the URL differs.
     */
    fun verifyNewMobile(params: Map<String, String>): Any? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(newMobileVerifyUrl)
            .build()
            .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Takes no params. send_from is fixed at 3, and apart from the common head params only the
     * Authorization token goes with the request.
     */
    fun sendSmsToken(): Any? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addParam("send_from", "3")
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(sendSmsTokenUrl)
            .build()
            .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    fun verifySmsToken(params: Map<String, String>): PhoneReplaceVerifyBean? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addParams(params)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(verifySmsTokenUrl)
            .build()
            .execute<PhoneReplaceVerifyModel>(PhoneReplaceVerifyModel::class.java)
        // PhoneReplaceVerifyModel only drives parsing. The unwrapped value must be a
        // PhoneReplaceVerifyBean or null, or this return throws ClassCastException.
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * Nothing in the request besides the common head params and the token identifies the binding
     * being removed.
     */
    fun unbindWechat(): AccountModel? {
        val response = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.commonHead)
            .addHeader("Authorization", AppServiceManager.loginService.token)
            .url(wechatUnbindUrl)
            .build()
            .execute<AccountModel>(AccountModel::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
