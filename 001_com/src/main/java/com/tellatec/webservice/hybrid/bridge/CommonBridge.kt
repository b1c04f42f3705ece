/*
 * A singleton bridge that answers named calls from a web page by registering one handler per name
 * in the map that getHandlerMap() returns. Every handler has the same shape: a flag it ignores,
 * the callback id, the callback function string, the call's JSON parameters, and a ComFlow used to
 * answer the page. Handlers either reply through onJsCallback, hand the work to ComFlow (routes
 * and actions), or fire EventDispatcher messages. The string each handler returns is passed back
 * to the caller: null, an empty string, or the same value sent through the callback.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.AppRouterConf.Common.Companion as RouteConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import app.core.AppHolder as App
import app.core.Logger as AppLogger
import app.core.DensityUtils2 as DimensionUtils
import app.core.SpHelper as SpUtils
import app.core.ToastUtils2 as ToastUtils
import com.tellatec.webservice.hybrid.panel.ComFlow as JsCallback
import com.gyf.immersionbar.ImmersionBar as StatusBarUtils
import analytics.AnalyticsEvents as EventTracker
import component.toolkit.utils.ScreenUtils
import app.event.EventMessage

/**
 * Registration runs once, the first time the object is accessed, so the handlers exist only after
 * something touches CommonBridge.
 */
object CommonBridge: BaseBridge() {

    /**
     * Reads "url" from the parameters and passes it to ComFlow along with the callback id and
     * function. A missing or empty url does nothing, and the handler always returns null.
     */
    private val exeRouteHandler4StringExeRoute: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val urlStr = method?.getString("url")
            if (!TextUtils.isEmpty(urlStr)) {
                // The page gets no reply from this handler; any answer comes from exeRoute through
                // the callback id and function it receives.
                jsCallback?.exeRoute(urlStr, callbackId, callbackFunctionStr)
            }
            null
        }

    /**
     * 获取登录状态
     */
    private val loginStatusHandler4BooleanLoginStatus: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val service = AppServiceManager.getLoginService()
            jsCallback?.onJsCallback(
                callbackId,
                callbackFunctionStr,
                (if (service?.isLogin() == true) 1 else 0).toString()
            )
            ""
        }

    /**
     * 获取Token
     */
    private val getTokenHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val token = AppServiceManager.getLoginService()?.getToken()
            jsCallback?.onJsCallback(callbackId, callbackFunctionStr, token)
            token
        }

    /**
     * 获取设备信息
     *nav_height：String
     */
    private val getDeviceInfoHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val params =  mutableMapOf<String, Any?>()
            params.putAll(AppOptions.CommonConfig.getCommonParams())
            val navigationHeight = StatusBarUtils.getStatusBarHeight(App.getInstance().app) + DimensionUtils.dp2px(44f)
            val navHeight = String.format("%.4f", navigationHeight / ScreenUtils.getDensity(App.getInstance().app))
            params["nav_height"] = navHeight
            val result = JSON.toJSONString(params)
            jsCallback?.onJsCallback(callbackId, callbackFunctionStr, result)
            result
        }

    /**
     *执行回调方法
     */
    private val exeActionHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, _, _, method, jsCallback ->
            val name = method?.getString("methodName")
            if (!TextUtils.isEmpty(name)) {
                // Actions are run by name only; no arguments and no callback details are
                // forwarded.
                jsCallback?.exeAction(name, null)
            }
            null
        }

    /**
     * 判断是否安装微信
     */
    private val wxHasInstalledHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val api = WXAPIFactory.createWXAPI(App.getInstance().app, "appId");
            val installed = api.isWXAppInstalled()
            jsCallback?.onJsCallback(
                callbackId,
                callbackFunctionStr,
                (if (installed) 1 else 0).toString()
            )
            ""
        }

    /**
     * 上报普通事件
     * @param id 必选
     * @param args[option] 和id一一对应，可选传入
     */
    private val bp4VoidBuryingPoint: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val id = method?.getString("id")
            val map: MutableMap<String, Any> = HashMap()
            if (method?.size == 1) {
                // Only a single-entry object is logged without parameters. {"id":"a"} logs event
                // "a". {"k":"v"} also has size 1, but id is null, so nothing is logged.
                if (!TextUtils.isEmpty(id)) {
                    EventTracker.logEvent(id)
                }
            } else {
                // When there is more than one entry, every key except "id" becomes an event
                // parameter.
                val keys = method?.keys!!
                for (key in keys) {
                    if ("id" != key) {
                        // For {"id":"a","k":"v"}, the map ends up as {k=v}, and event "a" is
                        // logged with it.
                        map[key] = method[key] as Any
                    }
                }
                EventTracker.logEventWithParams(id, map)
            }
            ""
        }

    /**
     * 跳登录
     */
    private val loginHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            EventDispatcher.getInstance().dispatch(EventMessage(1048611, 0))
            ""
        }

    /**
     * 退出登录
     */
    private val tickOutHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            AppServiceManager.getLoginService().setLoginStatus(false)
            val mainUrl = RouteConfig.getScheme() + RouteConfig.getHost() + "/in/root/main?index=0"
            AppRouter.dispatchUrl(App.getInstance().app, mainUrl)
            EventDispatcher.getInstance().dispatch(EventMessage(5242881, ""))
            AppServiceManager.getLoginService().setUserInfo(null)
            ToastUtils.show("登录已失效")
            ""
        }

    /**
     * 右上角btn设置title
     */
    private val setNavRightBtnHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val title = method?.getString("title")
            val titleColor = method?.getString("titleColor")
            val btnColor = method?.getString("btnColor")
            AppLogger.e("setNavRightBtn设置右上角title:$title--titleColor:$titleColor--btnColor：$btnColor")
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["title"] = title.toString()
            params["titleColor"] = titleColor.toString()
            params["btnColor"] = btnColor.toString()
            params["comFlow"] = jsCallback ?: ""
            params["callbackId"] = callbackId.toString()
            params["callbackFunction"] = callbackFunctionStr.toString()
            EventDispatcher.getInstance().dispatch(EventMessage(1048661, params))
            ""
        }

    /**
     * 获取key=value对应的SP值
     * @param key SP key的值
     */
    private val getStringValueHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val key = method?.getString("key")
            if (TextUtils.isEmpty(key)) {
                // An empty or missing key still triggers the callback, with "", so the page always
                // gets an answer.
                jsCallback?.onJsCallback(callbackId, callbackFunctionStr, "")
            } else {
                // This must name the same store that setStringValue writes to, or stored values
                // could not be read back.
                val sharedPrefs = SpUtils.getInstance("ixnoria_config")
                // The key is already known to be non-empty here; the fallback only satisfies the
                // nullable type. A missing stored value reads as "".
                val value = sharedPrefs.getString(key ?: "", "")
                jsCallback?.onJsCallback(callbackId, callbackFunctionStr, value)
            }
            ""
        }

    /**
     * 设置key=value
     * @param key SP key
     * @param value 值
     */
    private val setStringValueHandler: (Boolean, String?, String?, JSONObject?, JsCallback?) -> String? =
        { _, callbackId, callbackFunctionStr, method, jsCallback ->
            val key = method?.getString("key")
            val value = method?.getString("value")
            if (!TextUtils.isEmpty(key)) {
                // This is the same store that getStringValue reads. A null value is stored as "".
                // The handler sends no callback, so the page cannot tell whether the write
                // happened.
                val sharedPrefs = SpUtils.getInstance("ixnoria_config")
                sharedPrefs.put(key ?: "", value ?: "")
            }
            ""
        }

    /**
     * The init block runs after the property initializers above it because Kotlin runs them in
     * declaration order. If this block were moved above them, it would register null handlers.
     */
    init {
        // The page-facing names differ from the field names. For example, "exeRouter" maps to
        // exeRouteHandler4StringExeRoute, and "loginStatus" maps to
        // loginStatusHandler4BooleanLoginStatus.
        getHandlerMap()["exeRouter"] = exeRouteHandler4StringExeRoute
        getHandlerMap()["getToken"] = getTokenHandler
        getHandlerMap()["getDeviceInfo"] = getDeviceInfoHandler
        getHandlerMap()["loginStatus"] = loginStatusHandler4BooleanLoginStatus
        getHandlerMap()["exeAction"] = exeActionHandler
        getHandlerMap()["wxHasInstalled"] = wxHasInstalledHandler
        // "buryingPoint" is bp4VoidBuryingPoint, which logs an analytics event with or without
        // parameters, as traced in that handler.
        getHandlerMap()["buryingPoint"] = bp4VoidBuryingPoint
        getHandlerMap()["login"] = loginHandler
        getHandlerMap()["tickOut"] = tickOutHandler
        getHandlerMap()["setNavRightBtn"] = setNavRightBtnHandler
        getHandlerMap()["setStringValue"] = setStringValueHandler
        // Each key is put once. If a name were assigned again, the later handler would replace the
        // earlier one.
        getHandlerMap()["getStringValue"] = getStringValueHandler
    }
}
