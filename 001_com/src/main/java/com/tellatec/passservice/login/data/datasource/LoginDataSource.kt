/*
 * Wraps each passport, login and device endpoint in one blocking-style call. Each call is a
 * NetHelper POST with the shared request parameters, then the caller's or a locally built map.
 * Some calls add a fixed "source" of "1" and an Authorization header. The executed result is cast
 * to BaseModel of the response type and unwrapped by handleResult. Two token sources are used:
 * LoginManager.token for loginByCode and logout, and loginService.getToken() for device bind and
 * unbind. Logout and the device calls need no arguments because they read
 * UserInfoManager.pushDeviceId themselves.
 */
package com.tellatec.passservice.login.data.datasource

import com.tellatec.archservice.data.kt.handleResult
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginAuthMobileResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

/**
 * All URLs are fixed from LoginManager.hostUrl when this object is first used, not rebuilt per
 * request.
 */
object LoginDataSource {
    // 发送验证码
    private val sendSmsUrl = LoginManager.hostUrl + "/passport/sms/send"

    // 校验验证码登录
    private val loginUrl = LoginManager.hostUrl + "/passport/user/login"

    // 退出 token
    private val logoutUrl = LoginManager.hostUrl + "/passport/login/logout"

    // 校验匹配，获取info
    private val mobileAuthUrl = LoginManager.hostUrl + "/mobile/auth"

    // 微信登录
    private val wechatLoginUrl = LoginManager.hostUrl + "/passport/wechat/login"

    // 微信绑定手机号
    private val wechatBindMobileUrl = LoginManager.hostUrl + "/passport/wechat/bind_mobile"

    // 语音验证码
    private val voiceSendUrl = LoginManager.hostUrl + "/passport/voice/send"

    // 设备绑定
    private val deviceBindUrl = LoginManager.hostUrl + "/message/device/bind"
    // 设备解绑
    private val deviceUnbindUrl = LoginManager.hostUrl + "/message/device/unbind"

    /**
     * Resolved once through InterfaceBinder when the object initialises, and then reused. Only
     * bindDevice and unbindDevice read their token from it.
     */
    private val loginService = InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

    /**
     * 发送验证码
     * @param params
     * @return
     */
    fun sendIdentifyCode(params: Map<String, String>):IdentifyCodeResponse? {
        // No Authorization header is added here, unlike loginByCode and logout.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .url(sendSmsUrl)
            .buildEvent()
            .execute(IdentifyCodeResponse::class.java) as BaseModel<IdentifyCodeResponse>
        return handleResult<IdentifyCodeResponse>(baseModel)
    }

    /**
     * 语音验证码发送
     * @param params
     * @return
     */
    fun sendVoiceCode(params: Map<String, String>): IdentifyCodeResponse? {
        // Same request shape as sendIdentifyCode, sent to the voice URL.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .url(voiceSendUrl)
            .buildEvent()
            .execute(IdentifyCodeResponse::class.java) as BaseModel<IdentifyCodeResponse>
        return handleResult<IdentifyCodeResponse>(baseModel)
    }

    /**
     * Adds source "1" after the shared and caller parameters. Like the code-sending calls, it
     * carries no Authorization header.
     */
    fun authMobile(params: Map<String, String>): LoginAuthMobileResponse? {
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .param("source", "1")
            .url(mobileAuthUrl)
            .buildEvent()
            .execute(LoginAuthMobileResponse::class.java) as BaseModel<LoginAuthMobileResponse>
        return handleResult<LoginAuthMobileResponse>(baseModel)
    }
    /**
     * 校验验证码登录
     * @param params
     * @return
     */
    fun loginByCode(params: Map<String, String>): LoginResponse? {
        // The Authorization value is read from LoginManager.token when the call runs, so it is
        // whatever token is held at that moment.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .param("source", "1")
            .addHeader("Authorization", LoginManager.token)
            .url(loginUrl)
            .buildEvent()
            .execute(LoginResponse::class.java) as BaseModel<LoginResponse>
        // The type parameter of handleResult is inferred here from baseModel, so the result is
        // LoginResponse?.
        return handleResult(baseModel)
    }
    /**
     * 退出登录
     * @return
     */
    fun logout():IdentifyCodeResponse? {
        // The device id is read at call time. The map carries only push_device_id and is added
        // after the shared parameters.
        val id: String = UserInfoManager.pushDeviceId
        val params : MutableMap<String, String> = mutableMapOf()
        params["push_device_id"] = id
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", LoginManager.token)
            .url(logoutUrl)
            .buildEvent()
            .execute(IdentifyCodeResponse::class.java) as BaseModel<IdentifyCodeResponse>
        return handleResult(baseModel)
    }

    /**
     * 微信登录
     */

    fun loginByWechat(params: Map<String, String>): LoginAuthMobileResponse? {
        // Returns the same response type as authMobile. The request goes to the WeChat login URL
        // and has no Authorization header.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .param("source", "1")
            .url(wechatLoginUrl)
            .buildEvent()
            .execute(LoginAuthMobileResponse::class.java) as BaseModel<LoginAuthMobileResponse>
        return handleResult<LoginAuthMobileResponse>(baseModel)
    }

    /**
     * 设备绑定
     */
    fun bindDevice(): Any? {
        // Builds the same single-entry push_device_id map as logout.
        val id: String = UserInfoManager.pushDeviceId
        val params : MutableMap<String, String> = mutableMapOf()
        params["push_device_id"] = id
        // The reply is parsed as IdentifyCodeResponse, but the method exposes it only as Any?.
        // Here the URL is set before the header, the reverse of unbindDevice. Both are set before
        // buildEvent.
        return handleResult(NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .url(deviceBindUrl)
            .addHeader("Authorization", loginService.getToken())
            .buildEvent()
            .execute(IdentifyCodeResponse::class.java) as BaseModel<IdentifyCodeResponse>)
    }

    /**
     * 设备解绑
     */
    fun unbindDevice(): Any? {
        // Same parameter map as bindDevice.
        val id: String = UserInfoManager.pushDeviceId
        val params : MutableMap<String, String> = mutableMapOf()
        params["push_device_id"] = id
        // Mirrors bindDevice, with the unbind URL and the same loginService token.
        return handleResult(NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", loginService.getToken())
            .url(deviceUnbindUrl)
            .buildEvent()
            .execute(IdentifyCodeResponse::class.java)as BaseModel<IdentifyCodeResponse>)
    }

    /**
     * 微信绑定手机号
     */

    fun bindWechatMobile(params: Map<String, String>): LoginAuthMobileResponse? {
        // Same shape as loginByWechat, including source "1" and no Authorization header. Only the
        // URL differs.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .param("source", "1")
            .url(wechatBindMobileUrl)
            .buildEvent()
            .execute(LoginAuthMobileResponse::class.java) as BaseModel<LoginAuthMobileResponse>
        return handleResult<LoginAuthMobileResponse>(baseModel)
    }

}
