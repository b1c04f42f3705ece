package com.tellatec.passservice.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.core.SpHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.UrlConfig
import com.tellatec.passservice.login.utils.AuthUtils
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.serviceinterface.interfacc.ILoginService

@Route(path = "/pass/login_service")
class LoginServiceImpl :ILoginService{
    /**
     * ARouter calls this once, when the service is first looked up: the login module gets its
     * host and the agreements it shows, and the user profile's requests their host.
     */
    override fun init(context: Context?) {
        LoginManager.configure(
            HostConfig.cdnHost,
            listOf("《用户协议》", "《隐私政策》"),
            listOf(UrlConfig.userServiceAgreementUrl, UrlConfig.privacyAgreementUrl)
        )
        UserInfoManager.updateHostUrl(HostConfig.cdnHost)
    }

    override fun getToken(): String {
        return SpHelper.getInstance("dybx_sp_common_config").getString("token", "")
    }

    /**
     * Logged in means the stored token is non-empty, using the same key as LoginManager.token.
     */
    override fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(SpHelper.getInstance("dybx_sp_common_config").getString("token", ""))
    }

    override fun gotoLogin(activity: Activity?, bindPage: String?) {
        AuthUtils.navigateToLogin(activity, bindPage ?: "")
    }

    /**
     * This always logs out. When remote is true, the server logout is called first.
     */
    override fun setRemoteLogin(remote: Boolean) {
        LoginManager.logout(remote)
    }

    override fun isInLoginFlow(): Boolean {
        return LoginManager.loginFlag
    }

    /**
     * Callers pass null after a logout: the stored profile is cleared.
     */
    override fun setUserInfo(userInfo: Any?) {
        if (userInfo == null) {
            UserInfoManager.clearUserInfo()
        }
    }
}
