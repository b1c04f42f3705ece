/*
 * Posts to the account endpoints that bind and unbind a WeChat account, and returns the parsed
 * AccountModel. Both calls build a POST request the same way: the shared common request
 * parameters, an Authorization header holding the login service's current token, and the target
 * URL. The response is then parsed into AccountModel and passed through checkResult.
 */
package com.tellatec.minebusiness.data.datasource

import com.tellatec.archservice.data.kt.checkResult
import com.tellatec.commonservice.AppOptions
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper

/**
 * 账号信息
 */
object AccountDataSource {

    /**
     * Resolved once, when the object is first used, but getToken is called on each request, so
     * every request carries the token current at that time.
     */
    private val loginService = InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

    /**
     * 绑定微信
     */
    private val bindWeixinUrl = AppOptions.EnvironmentConfig.getApiBaseUrl() + "passport/wechat/bind"

    /**
     * 解绑微信
     */
    private val unbindWeixinUrl = AppOptions.EnvironmentConfig.getApiBaseUrl() + "passport/wechat/unbound"


    /**
     * 绑定微信
     */
    fun bindWeixin(params: Map<String, String>): AccountModel? {
        // The caller's params are added after the common parameters on the same request, followed
        // by the token header.
        return NetHelper.getInstance().newPostRequest()
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .params(params)
                .addHeader("Authorization", loginService.getToken())
                .url(bindWeixinUrl)
                .buildEvent()
                .execute(AccountModel::class.java)
                .checkResult()


    }

    /**
     * 解绑微信
     */
    fun unbindWeixin(): AccountModel? {
        // Unlike bindWeixin, this request takes no caller parameters: only the common parameters
        // and the token are sent.
        return NetHelper.getInstance().newPostRequest()
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization", loginService.getToken())
                .url(unbindWeixinUrl)
                .buildEvent()
                .execute(AccountModel::class.java)
                .checkResult();

    }
}
