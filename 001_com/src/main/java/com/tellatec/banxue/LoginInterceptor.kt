/*
 * Gates router navigation on login state and replays the blocked route afterwards. The router
 * calls process for each navigation. A target can ask for login through a requireLogin query
 * parameter or extra. If it does and the user is not logged in, the route is stopped, its target
 * and a copy of its extras are kept in the fields, and the login screen is opened. Later
 * dispatcher events either replay that saved target with the saved extras or drop it.
 */
package com.tellatec.banxue

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.core.Logger
import app.router.RouteRecorder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router

@Interceptor(name = "登录状态验证", priority = 1)
class LoginInterceptor : IInterceptor, EventListener2 {

    /**
     * A query parameter or String extra must equal this exactly; an Int extra counts whenever it
     * is nonzero.
     */
    private val loginRequiredValue = "1"
    private var savedArgs: Bundle? = null
    /**
     * Set in init and used by onEvent to launch the replayed route; until init has run, code
     * 5242880 does nothing.
     */
    private var context:Context ?=null
    /**
     * When both pendingUri and lastPath are set, onEvent replays pendingUri and ignores lastPath.
     */
    private var pendingUri: Uri? = null
    private var lastPath:String ?= null
    override fun init(context: Context?) {
        this.context = context
        // The instance must stay registered for both codes, or a saved target is never replayed or
        // cleared.
        EventDispatcher.getInstance().register(5242880,this)
        EventDispatcher.getInstance().register(1048665,this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        Logger.error( "路由拦截器")
        RouteRecorder.record(postcard)
        val uri: Uri? = postcard?.uri
        val bundle = postcard?.extras
        //通过地址的查询参数传参
        if (uri != null) {
            // Example: a URI ending in ?requireLogin=1 matches, while requireLogin=true or a
            // missing parameter falls through to the extras check.
            val loginValue = uri.getQueryParameter("requireLogin")
            if (loginRequiredValue == loginValue) {
                val loginService = AppServiceManager.instance.loginService
                if (!loginService.isLoggedIn) {
                    pendingUri = uri  // 保存原始信息
                    savedArgs = bundle?.clone() as Bundle  // 克隆参数
                    // If no activity is current, no login screen opens, but the route is still
                    // interrupted.
                    val currentActivity = ActivityStackManager.instance.currentActivityRef?.get()
                    currentActivity?.let {
                        loginService.gotoLogin(it)
                    }
                    callback?.onInterrupt(Throwable("未登录"))
                    return
                }
            }
        }
        //通过bundle传参
        if (bundle != null) {
            val loginValue = bundle.getString("requireLogin")
            // Reading the same key both ways covers a value stored as the String "1" or as any
            // nonzero Int; getInt returns the default 0 when the value is a String.
            val loginValueInt = bundle.getInt("requireLogin", 0)
            if (loginRequiredValue == loginValue || loginValueInt != 0) {
                // Unlike the query branch, the extras and path are saved before the login check,
                // so they are overwritten even when the user is logged in and the route continues.
                savedArgs = bundle.clone() as Bundle
                lastPath = postcard?.path
                // Clearing pendingUri makes onEvent replay by path instead of by a URI kept from
                // an earlier interception.
                pendingUri = null
                val loginService = AppServiceManager.instance.loginService
                if (!loginService.isLoggedIn) {
                    val currentActivity = ActivityStackManager.instance.currentActivityRef?.get()
                    currentActivity?.let {
                        loginService.gotoLogin(it)
                    }
                    callback?.onInterrupt(Throwable("未登录"))
                    return
                }
            }
        }
        // Reached only when neither check interrupted, so each navigation gets at most one of
        // onContinue or onInterrupt.
        callback?.onContinue(postcard)
    }


    override fun onEvent(event: EventMessage?) {
        // Code 1048665 drops the saved target without navigating; savedArgs are left in place
        // until the next interception overwrites them.
        if( event != null && 1048665 == event.code){
            pendingUri = null // 清除拦截的 URI
            lastPath = null
            return
        }
        if(event != null && 5242880 == event.code){
            val context = context ?: return
            if(pendingUri != null){
                val url = pendingUri.toString()
                Logger.debug("-----------拦截----------url = $url")
                val postcard = Router.getInstance()
                    .build(Uri.parse(url))
                // The replayed route gets the extras copied at interception time, not those of any
                // later navigation.
                postcard.with(savedArgs) .navigation(context)
                pendingUri = null // 跳转后清除 pendingUri
                lastPath = null
            }else{
                if(!TextUtils.isEmpty(lastPath)){
                    Logger.debug("-----------拦截----------lastPath = $lastPath")
                    val postcard = Router.getInstance()
                        .build(Uri.parse(lastPath))
                    postcard.with(savedArgs) .navigation(context)
                    lastPath = null
                    pendingUri = null
                }
            }

        }
    }
}
