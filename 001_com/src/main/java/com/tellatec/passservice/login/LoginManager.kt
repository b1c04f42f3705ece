/*
 * Runs the app's login and logout flows, keeping their state in one preferences store under keys
 * such as "token". Mobile, WeChat and logout each run on a GlobalScope coroutine: the coroutine
 * calls LoginRepo, writes the result to preferences, passes the profile to UserInfoManager, then
 * signals the next step through the router, the handler or an event. configure must run before
 * hostUrl or the agreement lists are read, and it also starts RichAuth. The token getter reads
 * preferences on every access, so it always shows the latest write.
 */
package com.tellatec.passservice.login

import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtil
import com.tellatec.archservice.data.net.DException
import com.tellatec.config.ConfigManager
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.login.utils.StatusCallback
import com.tellatec.passservice.user.UserInfoManager
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.core.RichAuth
import component.event.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.EventMessage
import app.router.Router

object LoginManager {

    /**
     * All three lateinit fields throw UninitializedPropertyAccessException if read before
     * configure assigns them.
     */
    lateinit var hostUrl: String
    lateinit var userProtocolTextList: List<String>
    lateinit var userProtocolUrlList: List<String>
    /**
     * Nothing in this object assigns it, so it stays false unless set from outside.
     */
    var loginFlag: Boolean = false

    fun isLoginFlag(): Boolean = loginFlag
    val defaultCode: String = "000000"

    /**
     * 用户token
     */
    val token: String
        get() = SpHelper.getInstance("dybx_sp_common_config").getString("token", "")

    /**
     * 初始化配置
     *
     * @param userProtocolTextList 协议标题
     * @param userProtocolUrlList  协议链接
     */
    fun configure(
        hostUrl: String,
        userProtocolTextList: List<String>,
        userProtocolUrlList: List<String>
    ) {
        this.hostUrl = hostUrl
        this.userProtocolTextList = userProtocolTextList
        this.userProtocolUrlList = userProtocolUrlList
        initRichAuth()
    }

    /**
     * RichAuthInitCallback only logs the outcome, so a failed RichAuth init does not stop the
     * WeChat or logout flows.
     */
    fun initRichAuth() {
        //初始化
        RichAuth.getInstance()
            .init(
                AppHolder.getInstance().app,
                "YOUR_RICHAUTH_APP_ID",
                RichAuthInitCallback()
            )
    }

    /**
     * 移动号码登录
     */
    fun loginWithAuth(
        params: Map<String, String>,
        failCallback: () -> Unit
    ) {
        // GlobalScope ties the work to no lifecycle, so it keeps running after the calling screen
        // is gone.
        GlobalScope.launch {
            try {
                val result = LoginRepo.loginAuthMobile(params)
                // If result or its token is null, an empty string is stored as the token.
                SpHelper.getInstance("dybx_sp_common_config").putString("token", result?.token?.token ?: "")
                // The template turns a null bind_status into the text "null", not an empty string.
                SpHelper.getInstance("dybx_sp_common_config").putString("login_wx_bind", "${result?.userinfo?.bind_status}")
                Logger.debug("登录 - 请求结果token - ${if (result?.token?.token != null) "***" else null}")
                Logger.debug("登录 - 请求结果手机号 - ${result?.userinfo?.mobile}")
                UserInfoManager.saveUserInfo(result?.userinfo)
                // The token and profile are already saved at this point, so a user with this
                // device code stays stored but gets no toast and no navigation.
                if (result?.userinfo?.device_code == 110003) {
                    // 该设备码下不再继续后续处理
                    return@launch
                }
                ToastUtil.show("登录成功")
                if (SpHelper.getInstance("dybx_sp_common_config").getString("login_wx_bind", "") == "2") {
                    Router.getInstance().build("/pass/bind_wei_xin").navigation()
                } else {
                    UserInfoManager.handler.sendEmptyMessage(3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 登录失败
                failCallback()
                if (e is DException) {
                    ToastUtil.show(e.msg)
                } else {
                    ToastUtil.show("登录失败，请尝试其他方式登录")
                }
            }
        }
    }

    /**
     * 退出登录
     */
    fun logout(remote: Boolean) {
        GlobalScope.launch {
            try {
                if (remote) {
                    // Only a remote logout calls the server, and a non-DException failure there
                    // shows no toast.
                    LoginRepo.loginOut()
                }
            } catch (e: Exception) {
                if (e is DException) {
                    ToastUtil.show(e.msg)
                }
            } finally {
                // The finally block clears local state even when the server call throws.
                SpHelper.getInstance("dybx_sp_common_config").putString("token", "")
                SpHelper.getInstance("dybx_sp_common_config").putString("archives_id", "")
                UserInfoManager.clearUserInfo()
                if (remote) {
                    // Only a remote logout posts the 300 ms delayed message.
                    UserInfoManager.handler.sendEmptyMessageDelayed(1, 300L)
                }
                // The token key has just been cleared, so this runs after local logout.
                ConfigManager.requestEquityCard(AppServiceManager.getLoginService().getToken())
                ConfigManager.resetOpenInstallBind()
            }
        }
    }

    /**
     * 微信登录
     */
    fun loginWithWeChat(
        params: Map<String, String>,
        mWXLoginSuccess: StatusCallback?
    ) {
        GlobalScope.launch {
            try {
                val result = LoginRepo.loginWeiXin(params)
                val bindState = result?.userinfo?.bind_status
                // String?.equals treats a null bindState as unequal, so a null result ends up in
                // the -1 branch.
                if (bindState.equals("200")) {
                    SpHelper.getInstance("dybx_sp_common_config").putString("token", result?.token?.token ?: "")
                    // 微信已绑定
                    UserInfoManager.saveUserInfo(result?.userinfo)
                    // Only this dispatch switches to Main; the router call, toasts and callbacks
                    // run on the default dispatcher.
                    withContext(Dispatchers.Main) {
                        EventDispatcher.getInstance().dispatch(EventMessage(5242880, ""))
                    }
                } else if (bindState.equals("1")) {
                    // 微信未绑定去绑定手机号
                    val openid = result?.userinfo?.openid
                    // In this branch no token is stored; the openid goes to the phone-binding
                    // page, and onStatus(1) follows.
                    Router.getInstance().build("/pass/bind_phone_number")
                        .withString("weiXinOpenid", openid)
                        .navigation()
                    mWXLoginSuccess?.onStatus(1)
                } else {
                    mWXLoginSuccess?.onStatus(-1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 登录失败
                ToastUtil.show("登录失败，请试试其他方式登录")
                // Any failure, including a repo exception, reports -1, the same code as an unknown
                // bind status.
                mWXLoginSuccess?.onStatus(-1)
            }
        }
    }

    /**
     * Init success and failure are only logged, and the failure message is ignored.
     */
    class RichAuthInitCallback : InitCallback {
        override fun onInitFailure(message: String?) {
            Logger.info("一键登录初始化失败")
        }

        override fun onInitSuccess() {
            Logger.info("一键登录初始化成功")
        }
    }
}
