/*
 * Sends the passport, login and push-device HTTP requests for the login flow and returns the
 * parsed server models. Each method builds a synchronous POST through HttpClient. The request
 * carries the common app parameters, the caller's map and sometimes fixed fields or an
 * Authorization header. The result goes through ResponseHelper.unwrapResponse, and most methods
 * then cast it to a concrete response type. The four code-sending methods also stamp a timestamp
 * and sign_v and attach a signature computed over the common parameters plus those fields. Nothing
 * is cached between calls except the endpoint URLs; the channel values are re-read from the
 * sp_main store on every request.
 */
package com.tellatec.passservice.login.data.datasource

import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.http.HttpSignUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.data.model.ForgetVerifyCodeResponse
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginAuthMobileResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.user.UserInfoManager
import app.core.Logger
import app.core.SpHelper
import app.response.ResponseHelper
import app.http.HttpClient

/**
 * The URL fields are evaluated once, when this object is first initialized, from
 * LoginManager.hostUrl, so a later change to hostUrl does not reach them.
 */
object LoginRemoteDataSource {
    @JvmField val smsSendUrl: String = "${LoginManager.hostUrl}/passport/sms/sendV2"
    @JvmField val loginUrl: String = "${LoginManager.hostUrl}/passport/user/login"
    @JvmField val logoutUrl: String = "${LoginManager.hostUrl}/passport/login/logout"
    @JvmField val mobileAuthUrl: String = "${LoginManager.hostUrl}/mobile/auth"
    @JvmField val wechatLoginUrl: String = "${LoginManager.hostUrl}/passport/wechat/login"
    @JvmField val wechatBindMobileUrl: String = "${LoginManager.hostUrl}/passport/wechat/bind_mobile"
    @JvmField val voiceSendUrl: String = "${LoginManager.hostUrl}/passport/voice/sendV2"
    @JvmField val deviceBindUrl: String = "${LoginManager.hostUrl}/message/device/bind"
    @JvmField val deviceUnbindUrl: String = "${LoginManager.hostUrl}/message/device/unbind"
    @JvmField val smsVerifyUrl: String = "${LoginManager.hostUrl}/passport/sms/verify"
    @JvmField val pwdResetUrl: String = "${LoginManager.hostUrl}/passport/pwd/reset"
    @JvmField val pwdSkipResetUrl: String = "${LoginManager.hostUrl}/passport/pwd/skip_reset"
    @JvmField val smsCaptchaUrl: String = "${LoginManager.hostUrl}/passport/sms/sendCaptcha"
    @JvmField val voiceCaptchaUrl: String = "${LoginManager.hostUrl}/passport/voice/sendCaptcha"

    /**
     * 发送验证码
     */
    fun sendSmsCode(params: Map<String, String>): IdentifyCodeResponse {
        // A LinkedHashMap keeps insertion order: caller params first, then timestamp, then sign_v;
        // a caller key named timestamp or sign_v is overwritten here.
        val finalParams = LinkedHashMap<String, String>()
        val appParams = AppOptions.CommonConfig.getCommonParams()
        finalParams.putAll(params)
        // Epoch milliseconds as a decimal string, so the value and therefore the signature differ
        // on every call.
        finalParams["timestamp"] = System.currentTimeMillis().toString()
        finalParams["sign_v"] = "0.1"
        // 增加签名
        val pair = HttpSignUtils.calculateSign(appParams.toMap(), finalParams)

        // The debug log prints both the sign type and the sign value under the Captcha tag.
        Logger.d("Captcha", "接口：$smsSendUrl, signType=${pair.first}, sign=${pair.second}")
        // Parameters are added in this order: the raw caller map, the common params, then
        // finalParams, which repeats the caller map with the two extra fields, and last sign_type
        // and sign; the builder decides how repeated keys are sent.
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(params)
            .params(appParams)
            .params(finalParams)
            .addParam("sign_type", pair.first)
            .addParam("sign", pair.second)
            .url(smsSendUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        // Both casts are unchecked at compile time: a wrapper that is not a BaseModel, or an
        // unwrapped value of another type, throws ClassCastException here.
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as IdentifyCodeResponse
    }

    /**
     * Signs exactly like sendSmsCode but posts to voiceSendUrl and omits the separate raw params
     * step, relying on finalParams to carry the caller's keys.
     */
    fun sendVoiceCode(params: Map<String, String>): IdentifyCodeResponse {
        val finalParams = LinkedHashMap<String, String>()
        val appParams = AppOptions.CommonConfig.getCommonParams()
        finalParams.putAll(params)
        finalParams["timestamp"] = System.currentTimeMillis().toString()
        finalParams["sign_v"] = "0.1"
        // 增加签名
        val pair = HttpSignUtils.calculateSign(appParams.toMap(), finalParams)
        Logger.d("Captcha", "接口：$smsSendUrl, signType=${pair.first}, sign=${pair.second}")
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(appParams)
            .params(finalParams)
            .addParam("sign_type", pair.first)
            .addParam("sign", pair.second)
            .url(voiceSendUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as IdentifyCodeResponse
    }

    /**
     * 本机号码校验获取登录信息
     */
    fun authMobile(params: Map<String, String>): LoginAuthMobileResponse {
        // Sends no Authorization header; source is fixed to "1", and channel_param and bind_type
        // come from the sp_main getters at call time.
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .addParam("source", "1")
            .addParam("channel_param", openInstallBindData)
            .addParam("bind_type", openInstallBindType)
            .url(mobileAuthUrl)
            .build()
            .execute(LoginAuthMobileResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as LoginAuthMobileResponse
    }

    /**
     * 登录
     */
    fun login(params: Map<String, String>): LoginResponse {
        // Same body shape as authMobile but also sends LoginManager.token as the Authorization
        // header.
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .addParam("source", "1")
            .addParam("channel_param", openInstallBindData)
            .addParam("bind_type", openInstallBindType)
            .header("Authorization", LoginManager.token)
            .url(loginUrl)
            .build()
            .execute(LoginResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as LoginResponse
    }

    /**
     * 登出
     */
    fun logout(): IdentifyCodeResponse {
        // The registration id becomes push_device_id so the server can detach this device while
        // the token is still attached.
        val pushDeviceId = UserInfoManager.getRegistrationId()
        val params = LinkedHashMap<String, String>()
        params["push_device_id"] = pushDeviceId
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .header("Authorization", LoginManager.token)
            .url(logoutUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as IdentifyCodeResponse
    }

    /**
     * 微信登录
     */
    fun wechatLogin(params: Map<String, String>): LoginAuthMobileResponse {
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .addParam("source", "1")
            .addParam("channel_param", openInstallBindData)
            .addParam("bind_type", openInstallBindType)
            .url(wechatLoginUrl)
            .build()
            .execute(LoginAuthMobileResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as LoginAuthMobileResponse
    }

    /**
     * The result is not cast, so callers receive whatever unwrapResponse returns. The token comes
     * from AppServiceManager's login service rather than LoginManager.token. The request also
     * carries the stored channel values.
     */
    fun bindDevice(): Any {
        val registrationId = UserInfoManager.getRegistrationId()
        val params = LinkedHashMap<String, String>()
        params["push_device_id"] = registrationId
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .addParam("channel_param", openInstallBindData)
            .addParam("bind_type", openInstallBindType)
            .url(deviceBindUrl)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>)
    }

    /**
     * Mirrors bindDevice with the same push_device_id and token source, but without channel_param
     * or bind_type.
     */
    fun unbindDevice(): Any {
        val pushDeviceId = UserInfoManager.getRegistrationId()
        val params = LinkedHashMap<String, String>()
        params["push_device_id"] = pushDeviceId
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .url(deviceUnbindUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>)
    }

    /**
     * 重置密码
     */
    fun resetPassword(params: Map<String, String>): Any {
        // No Authorization header is attached, so any proof of identity has to travel in the
        // caller's params.
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .url(pwdResetUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>)
    }

    /**
     * 校验验证码
     */
    fun verifyForgetCode(params: Map<String, String>): ForgetVerifyCodeResponse {
        // Parses into ForgetVerifyCodeResponse and casts the unwrapped value to it, throwing
        // ClassCastException on any other type.
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .url(smsVerifyUrl)
            .build()
            .execute(ForgetVerifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as ForgetVerifyCodeResponse
    }

    /**
     * Uses the same timestamp, sign_v and signature steps as sendSmsCode, including the raw params
     * step, and differs only in posting to smsCaptchaUrl.
     */
    fun sendSmsCaptcha(params: Map<String, String>): IdentifyCodeResponse {
        val finalParams = LinkedHashMap<String, String>()
        val appParams = AppOptions.CommonConfig.getCommonParams()
        finalParams.putAll(params)
        finalParams["timestamp"] = System.currentTimeMillis().toString()
        finalParams["sign_v"] = "0.1"
        // 增加签名
        val pair = HttpSignUtils.calculateSign(appParams.toMap(), finalParams)

        Logger.d("Captcha", "接口：$smsSendUrl, signType=${pair.first}, sign=${pair.second}")
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(params)
            .params(appParams)
            .params(finalParams)
            .addParam("sign_type", pair.first)
            .addParam("sign", pair.second)
            .url(smsCaptchaUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as IdentifyCodeResponse
    }

    /**
     * Same signed request as sendSmsCaptcha, sent to voiceCaptchaUrl.
     */
    fun sendVoiceCaptcha(params: Map<String, String>): IdentifyCodeResponse {
        val finalParams = LinkedHashMap<String, String>()
        val appParams = AppOptions.CommonConfig.getCommonParams()
        finalParams.putAll(params)
        finalParams["timestamp"] = System.currentTimeMillis().toString()
        finalParams["sign_v"] = "0.1"
        // 增加签名
        val pair = HttpSignUtils.calculateSign(appParams.toMap(), finalParams)

        Logger.d("Captcha", "接口：$smsSendUrl, signType=${pair.first}, sign=${pair.second}")
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(params)
            .params(appParams)
            .params(finalParams)
            .addParam("sign_type", pair.first)
            .addParam("sign", pair.second)
            .url(voiceCaptchaUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as IdentifyCodeResponse
    }

    /**
     * Carries only the common params and the login service token; no caller data is sent.
     */
    fun skipResetPassword(): Any {
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .url(pwdSkipResetUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>)
    }

    /**
     * Builds the same body as wechatLogin, including source "1" and the stored channel values, but
     * targets wechatBindMobileUrl.
     */
    fun wechatBindMobile(params: Map<String, String>): LoginAuthMobileResponse {
        val responseWrapper = HttpClient.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonParams())
            .params(params)
            .addParam("source", "1")
            .addParam("channel_param", openInstallBindData)
            .addParam("bind_type", openInstallBindType)
            .url(wechatBindMobileUrl)
            .build()
            .execute(LoginAuthMobileResponse::class.java)
        return ResponseHelper.unwrapResponse(responseWrapper as BaseModel<*>) as LoginAuthMobileResponse
    }

    /**
     * Read from storage on every access, so a value written after startup is picked up by the next
     * request; a missing key yields an empty string.
     */
    val openInstallBindData: String
        get() {
            // 从 sp_main 读取 OpenInstall 绑定数据
            return SpHelper.getInstance("sp_main").getString("OPEN_INSTALL_BIND_DATA", "")
        }

    /**
     * A missing key yields "0" rather than an empty string, so bind_type is always sent with some
     * value.
     */
    val openInstallBindType: String
        get() {
            // 从 sp_main 读取 OpenInstall 绑定类型
            return SpHelper.getInstance("sp_main").getString("OPEN_INSTALL_BIND_TYPE", "0")
        }
}
