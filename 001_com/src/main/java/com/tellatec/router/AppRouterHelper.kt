/*
 * Parses URIs with the app's own scheme and host and routes them. getRouteType reads the first
 * path segment. handleViewUri opens an external link, a mini program or a routed page, and
 * handleActionUri resolves a routed provider and calls it. The scheme, host and mini-program app
 * id are shared state filled by setAppConfig; until it runs, the lateinit fields make route
 * matching throw. Routed targets are rebuilt from the incoming scheme and host plus the third and
 * fourth path segments, with the original query carried along.
 */
package com.tellatec.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.router.Router

/**
 * android 通用路由规则，比如:
 *
 * 查看网页：{scheme}://{host}/view/out?url={url}
 * 打开微信小程序：{scheme}://{host}/view/wx
 */
object AppRouterHelper {
    /**
     * Resolved through the Router on the first use of loginService, not when this object loads.
     */
    private val loginServiceLazy: Lazy<ILoginService> = lazy {
        Router.getInstance().navigation(ILoginService::class.java)
    }

    private lateinit var appRouteScheme: String
    private lateinit var appRouteHost: String
    private var wxId: String? = null

    /**
     * 解析路由类型
     */
    fun getRouteType(uri: Uri?): String? {
        uri ?: return null
        val scheme = uri.scheme ?: ""
        val host = uri.host ?: ""
        return if (isAppRouteMatch(scheme, host)) {
            uri.pathSegments.getOrNull(0)
        } else null
    }

    /**
     * 设置 application 相关配置，
     */
    fun setAppConfig(appRouteScheme: String, appRouteHost: String, wxId: String) {
        this.appRouteScheme = appRouteScheme
        this.appRouteHost = appRouteHost
        this.wxId = wxId
    }

    /**
     * 处理 action 类型
     */
    fun handleActionUri(uri: Uri) {
        val pathSegments = uri.pathSegments ?: return
        // Expects exactly four segments, as in /action/x/a/b, where the third and fourth form the
        // routed path "/a/b".
        if (pathSegments.size != 4) {
            return
        }
        try {
            // 第三、四个路径段为 action 对应方法
            val authPath = "/" + pathSegments[2] + "/" + pathSegments[3]
            val arouterUri = uri.scheme + "://" + uri.host + authPath + "?" + uri.encodedQuery
            // Any failure here, including a result that is not an IRouterActionService, is caught
            // below and only logged.
            val obj = Router.getInstance().build(Uri.parse(arouterUri)).navigation()
            (obj as IRouterActionService).performAction(authPath)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 处理 view 类型
     */
    fun handleViewUri(context: Context, uri: Uri?) {
        uri ?: return
        val pathSegments = uri.pathSegments ?: return
        // The second segment picks the handler: "out", "wx", or any other name when exactly four
        // segments are present.
        if (pathSegments.size < 2) {
            return
        }
        when {
            "out" == pathSegments[1] -> {
                try {
                    // Uri.parse throws when the url parameter is missing, and the catch below only
                    // logs it.
                    val url = uri.getQueryParameter("url")
                    val intent = Intent()
                    // NEW_TASK lets this start from a non-Activity context, such as the
                    // application.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "wx" == pathSegments[1] -> {
                openWxMiniProgram(context, uri)
            }
            // Checked only after "out" and "wx", so a four-segment URI whose second segment is one
            // of those never reaches a routed page.
            pathSegments.size == 4 -> {
                try {
                    // 第三、四个路径段为 view 对应列表、详情界面
                    val authPath = "/" + pathSegments[2] + "/" + pathSegments[3]
                    val arouterUri = uri.scheme + "://" + uri.host + authPath + "?" + uri.encodedQuery
                    Router.getInstance().build(Uri.parse(arouterUri)).navigation(context)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * 打开小程序
     */
    fun openWxMiniProgram(context: Context, uri: Uri) {
        // 是否需要登录
        val requireLogin = uri.getQueryParameter("requireLogin") ?: "0"
        // With requireLogin=1 and no signed-in user, the login screen opens instead of the mini
        // program; any other value skips the check.
        if (requireLogin == "1" && !loginService.isLoggedIn()) {
            loginService.goLogin(null)
            return
        }
        // 小程序原始 id
        val userName = uri.getQueryParameter("userName") ?: ""
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        val path = uri.getQueryParameter("path") ?: ""
        // 打开小程序的版本
        var type = 0
        try {
            // A non-numeric type is swallowed and leaves 0.
            type = uri.getQueryParameter("type")?.toInt() ?: 0
        } catch (e: Exception) {
        }

        // The path parameter arrives Base64-encoded and is decoded to UTF-8 text before use.
        val decodePath = if (path.isNotEmpty()) path.decodeBase64() else path
        var appId = wxId
        // Without a configured app id or a userName there is nothing to launch, so the method
        // returns silently.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(userName)) {
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(context, appId)
        if (wxApi.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName // 小程序原始 id
            if (!TextUtils.isEmpty(decodePath)) { //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = decodePath
            }
            req.miniprogramType = type // 打开小程序的版本
            wxApi.sendReq(req)
        } else {
            // When WeChat is missing, a qrurl parameter switches to the routed /dialog/qrcode page
            // with imgUrl set; otherwise a toast tells the user.
            val qrUrl = uri.getQueryParameter("qrurl")
            if (qrUrl.isNullOrBlank()) {
                Toast.makeText(context, "您的设备尚未安装微信！", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    val arouterUri = uri.scheme + "://" + uri.host + "/dialog/qrcode?" + uri.encodedQuery
                    Router.getInstance().build(Uri.parse(arouterUri)).withString("imgUrl", qrUrl).navigation(context)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    val loginService: ILoginService
        get() = loginServiceLazy.value

    /**
     * app scheme 是否匹配
     */
    fun isAppRouteMatch(scheme: String, host: String): Boolean {
        // Both the scheme and the host must match exactly, and the String comparison is
        // case-sensitive.
        return if (scheme == appRouteScheme) {
            host == appRouteHost
        } else {
            false
        }
    }
}
