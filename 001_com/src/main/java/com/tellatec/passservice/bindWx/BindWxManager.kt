/*
 * Wraps one WeChat SDK handle to check whether WeChat is installed, start an authorization request
 * and bind the returned code to the account. bindWx runs in a global coroutine. It calls the
 * repository bind, refreshes user info, then dispatches event -103. The outcome reaches listeners
 * such as the bind screen only through these events, never as a return value.
 */
package com.tellatec.passservice.bindWx

import app.core.AppHolder
import app.core.ToastUtils2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tellatec.archservice.data.net.DException
import com.tellatec.passservice.bindWx.data.repo.BindWxRepo
import com.tellatec.passservice.user.UserInfoManager
import component.event.EventDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.event.EventMessage

object BindWxManager {
    val instance: BindWxManager get() = this

    /**
     * Created and registered with the app id once, on first access to the object; every method
     * below shares this handle.
     */
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(AppHolder.getInstance().app, "YOUR_WX_APP_ID", true).apply {
            registerApp("YOUR_WX_APP_ID")
        }
    /**
     * Unlike isInstalled, this also shows a toast when WeChat is missing.
     */
    fun checkInstalled(): Boolean {
        if (api.isWXAppInstalled) {
            return true
        }

        ToastUtils2.show("您未安装微信")
        return false
    }

    fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        // Nothing is returned here; the bind screen waits for event -101 carrying the auth code.
        api.sendReq(req)
    }
    fun bindWx(params: Map<String, String>) {
        GlobalScope.launch {
            try {
                BindWxRepo.bindWX(params)
                // Runs after the bind call and before -103, so if refreshing throws, the catch
                // below reports -104 even though the bind itself returned.
                UserInfoManager.requestUserInfo()
                // -103: binding succeeded
                EventDispatcher.getInstance().dispatch(EventMessage(-103, null))
            } catch (e: Exception) {
                // Any failure shows a toast and sends -104.
                if (e is DException) {
                    // A DException's own message is shown as is; any other exception gets the
                    // generic text.
                    ToastUtils2.show(e.msg)
                } else {
                    ToastUtils2.show("绑定失败")
                }
                // -104: binding failed
                EventDispatcher.getInstance().dispatch(EventMessage(-104, null))
            }
        }
    }

    fun isInstalled(): Boolean {
        return api.isWXAppInstalled
    }
}
