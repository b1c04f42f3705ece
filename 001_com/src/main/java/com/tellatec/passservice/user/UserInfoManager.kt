/*
 * Keeps the signed-in user's profile in the "dybx_sp_common_config" preference store and reacts to
 * profile fetches and updates from the server. requestUserInfo and updateUserInfo run repository
 * calls in GlobalScope coroutines and pass each response to saveUserInfo. saveUserInfo first asks
 * handleDeviceCode whether the account was displaced by another device; if so, it routes to the
 * device page and stops, otherwise it writes every profile field. A main-looper handler turns
 * numeric messages into EventDispatcher events, so background code can schedule events on the main
 * thread. The device bind and unbind calls are fire-and-forget, and their exceptions are
 * swallowed.
 */
package com.tellatec.passservice.user

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.tellatec.archservice.data.net.DException
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.passservice.user.data.model.UserInfoResponse
import app.core.AppHolder as App
import app.core.SpHelper
import app.core.ToastUtils2
import component.event.EventDispatcher
import app.event.EventMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.router.Router

object UserInfoManager {
    /**
     * Bound to the main looper, so posted runnables and delayed messages run on the UI thread even
     * when the caller is a background coroutine. Messages 1, 2 and 3 each map to one event code,
     * and any other what value is ignored.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    EventDispatcher.getInstance().dispatch(EventMessage(5242881, ""))
                }

                2 -> {
                    // Checked when the message is handled, not when it was sent, so a logout
                    // during saveUserInfo's 300 ms delay suppresses the event.
                    if (AppServiceManager.getLoginService().isLogin()) {
                        EventDispatcher.getInstance().dispatch(EventMessage(5242884, ""))
                    }
                }

                3 -> {
                    EventDispatcher.getInstance().dispatch(EventMessage(5242880, ""))
                }
            }
        }
    }
    fun handleDeviceCode(
        userInfoResponse: UserInfoResponse?,
        isShowPassword: Boolean = false
    ): Boolean {
        // A null response or any other device_code falls through to false, which tells
        // saveUserInfo to store the profile normally.
        if (userInfoResponse != null && userInfoResponse.device_code == 110003) {
            //被踢号逻辑
            //保存一份账号信息，用于重登
            val token = AppServiceManager.getLoginService().getToken()
            // The token and mobile are stashed in CommonConfig2 before the stored token is blanked
            // below, so they are still available for re-login.
            CommonConfig2.appVersion = token
            CommonConfig2.sessionId = userInfoResponse.mobile ?: ""

            //删除旧账号信息
            SpHelper.getInstance("dybx_sp_common_config").put("token", "")
            // Both conditions are required. With isShowPassword false, the default that
            // requestUserInfo and updateUserInfo use, the plain route is always taken whatever
            // show_reset_pwd says.
            if (isShowPassword && userInfoResponse.show_reset_pwd == 1) {
                // Only the exact string "2" counts as bound; null or any other value gives false.
                val isBindWx = (userInfoResponse.bind_status == "2")
                // Navigates on the calling thread, unlike the else branch, which posts the
                // navigation to the main handler.
                Router.getInstance().build("/mine/device")
                    .withString("reset_pwd_token", userInfoResponse.reset_pwd_token)
                    .withString("origin_mobile", userInfoResponse.origin_mobile)
                    .withBoolean("isBindWx", isBindWx)
                    .navigation()
            } else {
                // Posted to the main looper because requestUserInfo and updateUserInfo reach this
                // method from GlobalScope coroutines, which run off the main thread.
                handler.post {
                    Router.getInstance().build("/mine/device").navigation()
                }
            }
            // Dispatched right away, after navigation has been started or queued. Returning true
            // makes saveUserInfo skip writing the profile.
            EventDispatcher.getInstance().dispatch(EventMessage(1048629, null))
            return true
        }
        return false
    }

    /**
     * Blanks the same keys that saveUserInfo writes, plus registration_id, which saveUserInfo
     * never sets. The token key is left as it is here.
     */
    fun clearUserInfo() {
        SpHelper.getInstance("dybx_sp_common_config").put("uid", "")
        SpHelper.getInstance("dybx_sp_common_config").put("account", "")
        SpHelper.getInstance("dybx_sp_common_config").put("mobile", "")
        SpHelper.getInstance("dybx_sp_common_config").put("origin_mobile", "")
        SpHelper.getInstance("dybx_sp_common_config").put("country_code", "")
        SpHelper.getInstance("dybx_sp_common_config").put("username", "")
        SpHelper.getInstance("dybx_sp_common_config").put("real_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("gender", "")
        SpHelper.getInstance("dybx_sp_common_config").put("grade_id", "")
        SpHelper.getInstance("dybx_sp_common_config").put("study_state", "")
        SpHelper.getInstance("dybx_sp_common_config").put("pic", "")
        SpHelper.getInstance("dybx_sp_common_config").put("birthday", "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_set_pwd", "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_user_perfect", "")
        SpHelper.getInstance("dybx_sp_common_config").put("equity_level_icon", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_bind_status", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wei_xin_openid", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_is_show", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_is_king", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_img", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_status", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_router", "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_king_router", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_head_url", "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_nick_name", "")
        SpHelper.getInstance("dybx_sp_common_config").put("registration_id", "")
    }

    /**
     * 保存用户信息
     *
     * @param userInfoResponse 用户信息
     */
    fun saveUserInfo(userInfoResponse: UserInfoResponse?, isShowPassword: Boolean = false) {
        //保存账号信息，判断是否被踢
        if (handleDeviceCode(userInfoResponse, isShowPassword)) {
            // The displaced-account path has already blanked the token, so no profile is written
            // for that account.
            return
        }
        // When the response or a field is null, Kotlin's nullable toString yields the text "null",
        // so uid is stored as "null" rather than left blank. The trailing + "" changes nothing.
        SpHelper.getInstance("dybx_sp_common_config").put("uid", userInfoResponse?.uid.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("account", userInfoResponse?.account.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("mobile", userInfoResponse?.mobile.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("country_code", userInfoResponse?.country_code.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("username", userInfoResponse?.username.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("real_name", userInfoResponse?.real_name.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("origin_mobile", userInfoResponse?.origin_mobile.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("gender", userInfoResponse?.gender.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("grade_id", userInfoResponse?.grade_id.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("study_state", userInfoResponse?.study_state.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("pic", userInfoResponse?.pic.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("birthday", userInfoResponse?.birthday.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_set_pwd", userInfoResponse?.is_set_pwd.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("is_user_perfect", userInfoResponse?.is_user_perfect.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("equity_level_icon", userInfoResponse?.equity?.levelIcon.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("wei_xin_openid", userInfoResponse?.openid.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("wx_bind_status", userInfoResponse?.bind_status.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_is_show", userInfoResponse?.king_show.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_is_king", userInfoResponse?.is_king.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_king_img", userInfoResponse?.king_img.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_status", userInfoResponse?.equity?.levelIconType.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_level_router", userInfoResponse?.vip_traget_url.toString() + "")
        SpHelper.getInstance("dybx_sp_common_config").put("user_equity_king_router", userInfoResponse?.king_traget_url.toString() + "")
        //微信头像昵称
        var wxHeadUrl = if (userInfoResponse?.wechat_info?.head_url.isNullOrEmpty() || "null" == userInfoResponse?.wechat_info?.head_url) "" else userInfoResponse?.wechat_info?.head_url
        SpHelper.getInstance("dybx_sp_common_config").put("wx_head_url", "" + wxHeadUrl)
        var wxNickName = if (userInfoResponse?.wechat_info?.nick_name.isNullOrEmpty() || "null" == userInfoResponse?.wechat_info?.nick_name) "" else userInfoResponse?.wechat_info?.nick_name
        SpHelper.getInstance("dybx_sp_common_config").put("wx_nick_name", "" + wxNickName)
        // The token is read only after all fields are written. A present token schedules message 2
        // in 300 ms, and a missing token wipes the profile that was just stored.
        if (!TextUtils.isEmpty(SpHelper.getInstance("dybx_sp_common_config").getString("token", "").toString())) {
            handler.sendEmptyMessageDelayed(2, 300)
        } else {
            // Reached when the store holds no token, so a profile saved without a session is
            // removed at once.
            clearUserInfo()
        }
    }

    /**
     * Reading this before updateHostUrl has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostUrl: String

    /**
     * Asks JPush for this device's push registration ID on every call, using the application
     * context.
     */
    fun getRegistrationId(): String = JPushInterface.getRegistrationID(App.getInstance().app)

    fun updateHostUrl(hostUrl: String) {
        this.hostUrl = hostUrl
    }

    /**
     * 设备绑定
     */
    fun requestMessageDevicebind() {
        // Any exception, including a network error, is caught and dropped, so callers get no
        // result and no failure signal.
        GlobalScope.launch {
            try {
                LoginRepo.messageDeviceBind()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun requestUserInfo() {
        // GlobalScope is not tied to any screen's lifecycle, so the request and the save continue
        // after the caller has gone.
        GlobalScope.launch {
            try {
                val response = UserInfoRepo.getUserInfo()
                saveUserInfo(response)
            } catch (e: Exception) {
                // Only DException failures show their message; all other exceptions are swallowed
                // silently.
                if (e is DException) {
                    // 数据请示失败相关操作处理
                    ToastUtils2.show(e.msg)
                }
            }
        }
    }

    /**
     * 设备解绑
     */
    fun requestMessageDeviceUnbind() {
        // Follows the same fire-and-forget pattern as requestMessageDevicebind, so failures are
        // silently ignored.
        GlobalScope.launch {
            try {
                LoginRepo.messageDeviceUnBind()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(params: Map<String, String>) {
        GlobalScope.launch {
            try {
                // The server's reply to the update is treated as the full new profile. It goes
                // through saveUserInfo, including the displaced-account check.
                val response = UserInfoRepo.updateUserInfo(params)
                saveUserInfo(response)
            } catch (e: Exception) {
                if (e is DException) {
                    // 数据请示失败相关操作处理
                    ToastUtils2.show(e.msg)
                }
            }
        }
    }

}
