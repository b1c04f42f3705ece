/*
 * Builds and runs the two passport POST requests for user data. Each call assembles a fresh
 * HttpClient request with the common config and LoginManager.token as the Authorization header. It
 * runs the request on the caller's thread, parses the body as UserInfoResponse and passes it
 * through ResponseHelper.unwrapResponse.
 */
package com.tellatec.passservice.user.data.datasource

import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.model.UserInfoResponse
import app.response.ResponseHelper
import app.http.HttpClient

/**
 * api接口封装
 * 在这里完成网络请求配置
 * */
object UserInfoApi {
    /**
     * Both URLs are fixed when the object is first initialised, so a later change to
     * UserInfoManager.hostUrl is not picked up.
     */
    private val userInfoUrl = UserInfoManager.hostUrl + "/passport/user/userinfo"

    private val updateUserInfoUrl =
        UserInfoManager.hostUrl + "/passport/user/update"

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(): UserInfoResponse? {
        val html = HttpClient.getInstance()
            .doPost()
            .setCommonConfig(AppOptions.CommonConfig.commonConfig)
            .addHeader("Authorization", LoginManager.token)
            .url(userInfoUrl)
            .execute()
        // A null from unwrapResponse comes back as null. Any other type throws ClassCastException.
        return ResponseHelper.unwrapResponse(
            html.parse(
                UserInfoResponse::class.java
            )
        )
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(params: Map<String, String>): UserInfoResponse? {
        // Matches fetchUserInfo, except that params are attached to the request before it runs.
        // The token is read at call time, so it stays current.
        val html = HttpClient.getInstance()
            .doPost()
            .setCommonConfig(AppOptions.CommonConfig.commonConfig)
            .setParams(params)
            .addHeader("Authorization", LoginManager.token)
            .url(updateUserInfoUrl)
            .execute()
        // The same unwrap rule applies here: null passes through, and any other type throws
        // ClassCastException.
        return ResponseHelper.unwrapResponse(
            html.parse(
                UserInfoResponse::class.java
            )
        )
    }
}
