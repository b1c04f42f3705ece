/*
 * Sends authenticated WeChat bind and unbind requests and unwraps the replies. Both methods build
 * the same POST chain: shared request parameters, then the caller's map, an Authorization header
 * from LoginManager.token, and a fixed URL. The chain is executed, cast to BaseModel<BindWxModel>
 * and passed to handleResult, which produces the nullable result.
 */
package com.tellatec.passservice.bindWx.data.datasource

import com.tellatec.archservice.data.kt.handleResult
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.bindWx.data.model.BindWxModel
import com.tellatec.passservice.login.LoginManager
import component.net.NetHelper

object BindWxDataSource {
    // 绑定微信
    private val bindUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "passport/wechat/bind"

    // 解绑微信
    private val unbindUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "passport/wechat/unbound"

    /**
     * 绑定微信
     */
    fun bindWx(params: Map<String, String>): BindWxModel? {
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", LoginManager.token)
            .url(bindUrl)
            .buildEvent()
            .execute(BindWxModel::class.java) as BaseModel<BindWxModel>
        return handleResult<BindWxModel>(baseModel)
    }

    /**
     * 解绑微信
     */
    fun unbindWx(params: Map<String, String>): BindWxModel? {
        // Same chain as bindWx. Only the target URL differs.
        val baseModel = NetHelper.getInstance().doPost()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(params)
            .addHeader("Authorization", LoginManager.token)
            .url(unbindUrl)
            .buildEvent()
            .execute(BindWxModel::class.java) as BaseModel<BindWxModel>
        return handleResult<BindWxModel>(baseModel)
    }

}
