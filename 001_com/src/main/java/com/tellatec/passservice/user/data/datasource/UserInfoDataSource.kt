/*
 * Fetches and updates the signed-in user's profile through NetHelper POST requests. Both calls
 * send the common request parameters and the login token in the Authorization header, and return
 * whatever takeIfSuccess yields for the parsed UserInfoResponse, which may be null.
 */
package com.tellatec.passservice.user.data.datasource

import com.tellatec.archservice.data.kt.takeIfSuccess
import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.model.UserInfoResponse
import component.net.NetHelper

object UserInfoDataSource {

  /**
   * Both URLs are built once, when the object is first used, so a base URL changed later is not
   * picked up.
   */
  private val userInfoUrl: String = "${UserInfoManager.getBaseUrl()}passport/user/userinfo"
  private val userUpdateUrl: String = "${UserInfoManager.getBaseUrl()}passport/user/update"

  fun fetchUserInfo(): UserInfoResponse? {
    return NetHelper
      .getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
      .addHeader("Authorization", LoginManager.token).url(userInfoUrl).buildEvent()
      .execute(UserInfoResponse::class.java).takeIfSuccess()
  }

  fun updateUserInfo(params: Map<String, String>):UserInfoResponse?{
    return NetHelper
      .getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
      .params(params)
      .addHeader("Authorization", LoginManager.token).url(userUpdateUrl).buildEvent()
      .execute(UserInfoResponse::class.java).takeIfSuccess()
  }
}
