/*
 * Sets up the router once at startup and turns incoming URL strings into page opens or actions.
 * init must run before dispatchUrl, because it stores the scheme and host that AppRouterHelper
 * matches against. dispatchUrl ignores empty URLs, any URI whose scheme or host differs, and any
 * whose first path segment is neither "view" nor "action".
 */
package com.tellatec.router

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.router.Router

/**
 * 页面路由规则
 */
object AppRouter {
    fun init(context: Application, isDebug: Boolean, appRouteScheme: String, appRouteHost: String, wxSdkId: String) {
        if (isDebug) {
            Router.openDebug()
            Router.openLog()
        }
        // A failing Router.init is only logged, so startup continues and the route config below is
        // still stored.
        try {
            Router.init(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppRouterHelper.setAppConfig(appRouteScheme, appRouteHost, wxSdkId)
    }

    fun dispatchUrl(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url)
        if (uri == null) {
            return
        }
        // Null when the scheme or host doesn't match, so the when below does nothing.
        val routeType = AppRouterHelper.getRouteType(uri)
        when (routeType) {
            "view" -> { //纯页面打开操作
                AppRouterHelper.handleViewUri(context, uri)
            }
            "action" -> {//含有特殊操作
                AppRouterHelper.handleActionUri(uri)
            }
        }
    }

}
