/*
 * Handles the common actions that web pages send to the native app over the JS bridge, such as
 * reading the login token, key/value storage, permission checks, device metrics, log reporting and
 * forced logout. handleAction selects a handler by the message's action string. Each handler
 * either answers on its own through IBridgeFlow.onJsCallback, returns a string straight to JS, or
 * passes the whole message to flow.onExecuteAction so the hosting page carries it out. The shared
 * state all lives outside this class: the login service, the "ixnoria_config" preference store,
 * the top activity and the event dispatcher. The permission path runs getPermission, then
 * requestPermissions, then the rationale and settings dialogs, and finally invokePermissionResult,
 * which reports back to JS.
 */
package com.tellatec.webservice.hybrid.bridge

import analytics.AnalyticsEvents
import analytics.DeviceInfo
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import app.service.getTopActivity
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.log.LogReport
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.webservice.utils.PermissionTipsDialog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import app.event.EventMessage
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper

/**
 * 通用的JS 桥接方法
 */
class CommonU4Bridge: IBridge {

    /**
     * 开始处理桥接事件
     * @param msg BridgeMessage JS 传过来的消息数据
     * @return String? 可以返回字符串数据到JS 环境
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String? {
        // A null action becomes an empty string, which matches no branch and only logs a warning
        // in the else branch.
        val action = msg.action ?: ""
        // Only getToken and getDeviceInfo return their value directly. All other branches fall
        // through to the empty-string return, so JS gets their results only through onJsCallback.
        // Branches that call flow?.onExecuteAction do nothing at all when flow is null.
        when (action) {
            "getToken" -> {
                // 获取本地Token
               return getToken2(msg, flow)
            }
            "login" -> {
                // 打开登录页面
                login(msg, flow)
            }
            "loginStatus" -> {
                // 检查登录状态
                checkLoginStatus(msg, flow)
            }
            "wxHasInstalled" -> {
                // 检查是否安装微信
                checkWxInstalled(msg, flow)
            }
            "showToast" -> {
                // 显示Toast
                val tips = msg.params?.get("tips") as? String
                // A missing, non-string or empty "tips" shows no toast and sends no callback.
                if (!tips.isNullOrEmpty()) {
                    ToastUtils2.showToast(AppHolder.getInstance().app, tips)
                }
            }
            "closePage" -> {
                // 关闭页面
                closePage()
            }
            "showCommonDialog" -> {
                // 显示底部弹框
                flow?.onExecuteAction(msg)
            }
            "sendCLSLog" -> {
                // 发送CLS日志
                sendClsLog(msg, flow)
            }
            "getDeviceInfo" -> {
                // 获取设备信息
                return getDeviceInfo(msg, flow)
            }
            "setStringValue" -> {
                // 本地设置
                setStringValue(msg.params)
            }
            "getStringValue" -> {
                // 本地获取
                getStringValue(msg, flow)
            }
            "tickOut" -> {
                // 顶号
                tickOut(msg, flow)
            }
            "shareScreenshot" -> {
                // 分享h5
                flow?.onExecuteAction(msg)
            }
            "returnCaptchaResult" -> {
                // 本地验证码返回
                flow?.onExecuteAction(msg)
            }
            "getPermission" -> {
                // 获取权限
                getPermission(msg, flow)
            }
            "setNavRightBtn" -> {
                // 设置导航事件
                setNavRightButton(msg, flow)
            }
            "openPermissionSetting" -> {
                // 打开系统的权限设置页
                openPermissionSetting(msg, flow)
            }
            "buryingPoint" -> {
                // 埋点
                reportBuryingPoint(msg.params)
            }
            "wxShareWebPage" ->  {
                // 分享微信页面
                flow?.onExecuteAction(msg)
            }
            "showGlobalAlert" -> {
                // 显示底部通用弹框
                showGlobalAlert(msg, flow)
            }
            "exeAction" -> {
                // 执行Action
                exeAction(msg, flow)
            }
            "exeRouter" -> {
                // 路由跳转
                flow?.onExecuteAction(msg)
            }
            "rotateScreen" -> {
                // 屏幕旋转
                flow?.onExecuteAction(msg)
            }
            else ->
                Logger.warn(
                    "Bridge-Common",
                    "bridge:\"${msg.handler}\"" +
                            " 未找到匹配的action:\"${msg.action}\""
                )
        }

        // This is reached by every branch except getToken and getDeviceInfo, so for the rest the
        // return value carries no data.
        return ""
    }

    /**
     * 获取本地字段
     * @param msg BridgeMessage 消息数据
     * @param bridgeFlow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun getStringValue(msg: BridgeMessage, bridgeFlow: IBridgeFlow?) {
        // A key that is not a String is read as null because of the safe cast, and is treated as
        // missing.
        val key = msg.params?.get("key") as? String
        // 检查参数
        if (key.isNullOrEmpty()) {
            // A missing key still answers JS with an empty string, so the page's callback fires
            // instead of waiting.
            bridgeFlow?.onJsCallback(msg, "")
            return
        }
        // 可以在此处进行本地存储操作，例如使用SharedPreferences或其他存储机制
        val sp = SpHelper.openSp("ixnoria_config")
        // This reads the same store that setStringValue writes. A key that was never set comes
        // back as "", so JS cannot tell "unset" from "set to empty".
        val value = sp.getString(key, "")
        bridgeFlow?.onJsCallback(msg, value)
    }

    /**
     * 获取本地token
     * @param msg BridgeMessage 消息数据
     * @param bridgeFlow IBridgeFlow? 原始UI的桥接实现对象
     * @return String 返回的数据会传递给JS
     */
    fun getToken2(msg: BridgeMessage, bridgeFlow: IBridgeFlow?): String {
        // The token goes to JS twice, once through onJsCallback when a flow exists and once as
        // handleAction's return value.
        val token = AppServiceManager.getLoginService().getToken()
        bridgeFlow?.onJsCallback(msg, token)
        return token
    }

    /**
     * 检查登录状态
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun checkLoginStatus(msg: BridgeMessage, flow: IBridgeFlow?) {
        val isLogin = AppServiceManager.getLoginService().isLoggedIn()
        // The login state is sent as the string "1" or "0", not as a boolean.
        flow?.onJsCallback(msg, if (isLogin) "1" else "0")
    }

    /**
     * 处理登录逻辑
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun login(msg: BridgeMessage, flow: IBridgeFlow?) {
        // Opening the login page is left entirely to the host flow; this class shows no login UI
        // of its own.
        flow?.onExecuteAction(msg)
    }

    /**
     * 设置导航栏的右按钮事件
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun setNavRightButton(msg: BridgeMessage, flow: IBridgeFlow?) {
        flow?.onExecuteAction(msg)
    }

    /**
     * 显示通用弹出窗，在android底部显示
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun showGlobalAlert(msg: BridgeMessage, flow: IBridgeFlow?) {
        flow?.onExecuteAction(msg)
    }

    /**
     * 检测微信是否安装
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun checkWxInstalled(msg: BridgeMessage, flow: IBridgeFlow?) {
        var installed:Boolean
        // A new IWXAPI instance is created on each check using the application context. Only its
        // isWXAppInstalled flag is read.
        val api: IWXAPI = WXAPIFactory.createWXAPI(
            AppHolder.getInstance().app,
            "appId"
        )
        installed = api.isWXAppInstalled
        // The Boolean is turned into "1" or "0" to match the other yes/no answers in this bridge.
        flow?.onJsCallback(msg, (if (installed) 1 else 0).toString())
    }

    /**
     * 关闭当前页面
     */
    fun closePage() {
        // 关闭当前页面
        EventDispatcher.getInstance().dispatch(EventMessage(1048675, null))
    }

    /**
     * 打开系统权限设置页面
     * @param msg BridgeMessage 消息数据
     * @param bridgeFlow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun openPermissionSetting(msg: BridgeMessage, bridgeFlow: IBridgeFlow?) {
        // A top activity is needed both to read the package name and to start the settings screen.
        // Without one, the method logs and returns, and JS gets no callback.
        if (getTopActivity() == null) {
            Logger.error(
                "Bridge-Common",
                "openAppManagementPage failed! fragment 未添加或者被销毁，无法继续执行！"
            )
            return
        }
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26 on. On older devices this
        // method does nothing and sends nothing back to JS.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The extra key is the literal value of Settings.EXTRA_APP_PACKAGE. It tells the
            // system which app's notification page to open.
            intent.putExtra("android.provider.extra.APP_PACKAGE", getTopActivity()?.let { DeviceInfo.getPackageName(it) })
            getTopActivity()?.startActivity(intent)
        }
    }

    /**
     * 统计打点方法
     * @param params Map<String, Any>? 参数
     */
    fun reportBuryingPoint(params: Map<String, Any>?) {
        // A missing or non-string "id" gives a null event name.
        val eventName = params?.get("id") as? String
        // With no params or exactly one entry, a plain event is logged. For example, {"id":"tap"}
        // logs "tap", while {"page":"home"} alone has no id and is dropped.
        if (params == null || params.size == 1) {
            if (eventName.isNullOrEmpty()) return
            AnalyticsEvents.logEvent(eventName)
        } else {
            var bundle: MutableMap<String, Any> = HashMap()
            // With two or more entries, every entry except "id" becomes an event parameter. For
            // example, {"id":"tap","page":"home"} logs "tap" with {"page":"home"}.
            for (key in params!!.keys) {
                if ("id" == key) continue
                bundle[key] = params[key] as Any
            }
            AnalyticsEvents.logEventWithParams(eventName, bundle)
        }
    }

    /**
     * 获取权限通用接口 只向JS通知结果，不返回接口
     * @param msg BridgeMessage 消息数据
     * @param bridgeFlow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun getPermission(msg: BridgeMessage, bridgeFlow: IBridgeFlow?)
    {
        // Both "type" and "isApplyForPermission" must be strings. A numeric 1 sent from JS casts
        // to null, so no request is made.
        val type = msg.params?.get("type") as? String
        val isApplyForPermission = msg.params?.get("isApplyForPermission") as? String
        // Dialog texts fall back to built-in defaults when JS leaves them out or sends a
        // non-string.
        val permissionContent = msg.params?.get("permissionContent") as? String?:"是否允许星河App申请「麦克风权限」用于文学脱口秀"
        val permissionToSettingContent = msg.params?.get("permissionToSettingContent") as? String?:"星河App申请「麦克风权限」用于文学脱口秀，需要您在设置页面打开「麦克风权限」"
        val ctx = AppHolder.getInstance().app
        // isSuccess holds the answer sent to JS, either "1" (granted) or "0" (not granted).
        var isSuccess = "0";
        // The permission list stays empty for types that have no runtime permission to request,
        // which blocks the request step below.
        var permission:List<String> = listOf()
        // An unknown or missing type is reported as granted ("1") and never triggers a request.
        when (type) {
            // 麦克风权限
            "microphone" -> {
                // 麦克风权限逻辑
                permission = listOf(Manifest.permission.RECORD_AUDIO)
                // This check only reads the current grant state; the request, if any, happens
                // after the when block.
                val hasPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                isSuccess = if (hasPermission) "1" else "0"
            }
            // 相机权限参数
            "camera" -> {
                permission = listOf(Manifest.permission.CAMERA)
                // 相机权限逻辑
                val hasPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                isSuccess = if (hasPermission) "1" else "0"
            }
            // 地理位置权限
            "location" -> {
                // 地理位置权限逻辑
                val fineLocationGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                // Location counts as granted if either fine or coarse access is held.
                val coarseLocationGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                // Both location permissions are requested together.
                permission = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                isSuccess = if (fineLocationGranted || coarseLocationGranted) "1" else "0"
            }
            // 通知权限
            "notification" -> {
                // 通知权限逻辑
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Below API 24 the notification check is skipped and notifications are
                    // reported as enabled.
                    isSuccess = "1";
                } else {
                    // If no NotificationManager can be obtained, notifications are reported as
                    // disabled. The permission list stays empty here, so notifications are never
                    // requested even when isApplyForPermission is "1".
                    val notificationManager = ContextCompat.getSystemService(ctx, NotificationManager::class.java)
                    val isNotificationEnabled = notificationManager?.areNotificationsEnabled() ?: false
                    isSuccess = if (isNotificationEnabled) "1" else "0"
                }
            }
            // 相册权限
            "photoLib" -> {
                // From API 33 (TIRAMISU) photo access uses READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = listOf(Manifest.permission.READ_MEDIA_IMAGES)
                    val hasPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    isSuccess = if (hasPermission) "1" else "0"
                } else {
                    permission = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    val hasPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    isSuccess = if (hasPermission) "1" else "0"
                }
            }
            else -> {
                // 默认逻辑
                isSuccess = "1"
            }
        }
        // A request is made only when all three conditions hold. For example, camera denied with
        // isApplyForPermission "1" opens the request flow, while the same case with "0" answers
        // "0" at once.
        if (isSuccess == "0" && isApplyForPermission == "1" && permission.isNotEmpty()) {
            // 请求权限
            requestPermissions(
                permissions = permission,
                permissionContent = permissionContent,
                permissionToSettingContent = permissionToSettingContent, result = {
                    // 权限授予
                    if (it) {
                        // The answer comes from allGranted. For location, this means both fine and
                        // coarse must be granted here, even though the earlier check accepts
                        // either one.
                        bridgeFlow?.onJsCallback(msg, "1")
                    } else {
                        bridgeFlow?.onJsCallback(msg, "0")
                    }
                })
        } else {
            // This answers immediately with the checked state when no request is made.
            bridgeFlow?.onJsCallback(msg, isSuccess)
        }
    }

    /**
     * 显示权限申请说明的对话框
     * @param activity 声明熟悉的Act
     * @param permissionContent 说明文案
     * @param scope 操作结果句柄
     * @param deniedList 拒绝的权限列表
     * @param doNotAskAgain 是否不再询问
     */
    private fun showRationaleDialog(
        activity: Activity,
        permissionContent: String,
        scope: PermissionRationaleScope,
        deniedList: List<String>,
        doNotAskAgain: Boolean
    ) {
        // The explanation dialog is shown only when doNotAskAgain is true. Otherwise this callback
        // shows nothing.
        if (doNotAskAgain) {
            // PermissionTipsDialog receives the denied permissions so it can describe what is
            // being asked for.
            scope.showReasonDialog(PermissionTipsDialog(activity, permissionContent, deniedList))
        }
    }

    /**
     * 显示权限申请的结果的对话框
     * @param activity 声明熟悉的Act
     * @param permissionToSettingContent 说明文案
     * @param scope 操作结果句柄
     * @param deniedList 拒绝的权限列表
     */
    private fun showSettingDialog(
        activity: Activity,
        permissionToSettingContent: String,
        scope: PermissionDeniedScope,
        deniedList: List<String>
    ) {
        // This dialog guides the user to the system app settings for permissions that can no
        // longer be requested in-app.
        scope.showSettingsDialog(PermissionTipsDialog(activity, permissionToSettingContent, deniedList))
    }

    /**
     * 权限授予
     * @param result 结果回调
     * @param allGranted 是否全部授予
     * @param grantedList 授予的权限列表
     * @param deniedList 拒绝的权限列表
     */
    private fun invokePermissionResult(
        result: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only allGranted reaches the caller; the granted and denied lists are not passed on.
        result(allGranted)
    }

    /**
     * 申请权限
     * @param permissions 权限列表
     * @param permissionContent 权限申请的文案(建议比permissionToSettingContent的文案婉转一点)
     * @param permissionToSettingContent 引导用户至系统的App权限管理页面的文案
     * @param result 回调
     */
    fun requestPermissions
                (
        permissions: List<String>,
        permissionContent: String,
        permissionToSettingContent: String,
        result: (Boolean) -> Unit
    ) {
        // 申请权限
        val act = getTopActivity()
        // When there is no top activity, result is never invoked, so a pending getPermission call
        // never answers JS.
        if (act != null) {
            // The top activity must be a FragmentActivity for this cast to succeed.
            PermissionRequester.with(act as FragmentActivity)
                .permissions(permissions)
                .explainBeforeRequest()
                .onRationale { scope, deniedList, doNotAskAgain ->
                    showRationaleDialog(
                        activity = act,
                        permissionContent = permissionContent,
                        scope = scope,
                        deniedList = deniedList,
                        doNotAskAgain = doNotAskAgain
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    showSettingDialog(
                        activity = act,
                        permissionToSettingContent = permissionToSettingContent,
                        scope = scope,
                        deniedList = deniedList
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    invokePermissionResult(result, allGranted, grantedList, deniedList)
                }
        }
    }

    /**
     * 设置本地存储
     * @param params Map<String, Any>? 参数
     */
    fun setStringValue(params: Map<String, Any>?) {
        // 检查参数
        val key = params?.get("key") as? String
        // A missing or non-string value is stored as an empty string.
        val value = params?.get("value") as? String?: ""
        // A missing key is ignored silently. This action never calls back to JS.
        if (key.isNullOrEmpty()) {
            return
        }
        // 可以在此处进行本地存储操作，例如使用SharedPreferences或其他存储机制
        val sp = SpHelper.openSp("ixnoria_config")
        // The write goes to the same "ixnoria_config" store that getStringValue reads.
        sp.putString(key, value)
    }

    /**
     * 发送CLS日志
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun sendClsLog(msg: BridgeMessage, flow: IBridgeFlow?) {
        // 发送CLS日志
        val params= msg.params
        // When params are null, nothing is reported. This method never calls back to JS in any
        // case.
        if (params != null) {
            // All four fields must be strings; anything else casts to null.
            val theme: String? = params["theme"] as? String
            val node: String? = params["node"] as? String
            val detail: String? = params["detail"] as? String
            val level: String? = params["level"] as? String
            // params 缺少参数（theme）
            if (theme.isNullOrEmpty()) {
                Logger.debug("Bridge-Common", "exeAction failed, reason: params 缺失参数（theme）")
                return
            }
            // params 缺少参数（detail）
            if (detail.isNullOrEmpty()) {
                Logger.debug("Bridge-Common", "exeAction failed, reason: params 缺失参数（detail）")
                return
            }
            // params 缺少参数（level）
            if (level.isNullOrEmpty()) {
                Logger.debug("Bridge-Common", "exeAction failed, reason: params 缺失参数（level）")
                return
            }
            // params 合法性判断
            if (level !in listOf("info", "debug", "error", "warn", "fatal")) {
                Logger.debug("Bridge-Common", "exeAction failed, reason: level 不合法")
                return
            }

            // A missing node is reported as an empty string.
            LogReport.getInstance().report(level, theme, node ?: "", detail)
        }
    }

    /**
     * 获取设备信息
     * @param msg BridgeMessage 消息数据
     * @param bridgeFlow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun getDeviceInfo(msg: BridgeMessage, bridgeFlow: IBridgeFlow?): String {
        // The result is a JSON object built from the common config params plus display metrics
        // added below.
        var map = mutableMapOf<String, Any>()
        val configParams = AppOptions.CommonConfig.getCommonParams()
        // The common params go in first, so any same-named keys set below replace them.
        map.putAll(configParams)
        val ctx = AppHolder.getInstance().app
        // The navigation area height is the status bar height plus 44dp converted to pixels.
        val rightTopContainerHeight: Int = StatusBarHelper.getStatusBarHeight(ctx) + DensityUtils2.dpToPx(44F);
        val statusBarHeight: Int = StatusBarHelper.getStatusBarHeight(ctx);
        val deviceHeight = DeviceInfo.getScreenHeight(ctx);
// 转化
        map["nav_height"] = java.lang.String.format("%.4f", rightTopContainerHeight.toFloat() / deviceHeight);
        map["statusBar_height"] = java.lang.String.format("%.4f", statusBarHeight.toFloat() / deviceHeight);
        // The density is sent as text, such as "3.0".
        map["screen_scale"] = ctx.getResources().getDisplayMetrics().density.toString();
        var device = "3";
        // Tablets report platform "4"; all other devices report "3".
        if (DeviceInfo.isTablet(ctx)) {
            device = "4";
        }
        map["platform"] = device;

        // The same JSON goes to JS through the callback and as handleAction's return value.
        val json = JSON.toJSONString(map)
        bridgeFlow?.onJsCallback(msg, json)
        return json
    }

    /**
     * 执行Action
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun exeAction(msg: BridgeMessage, flow: IBridgeFlow?) {
        val params = msg.params
        // The sub-action to run is read from the "methodName" param, not from msg.action.
        val action = params?.get("methodName") as? String
        if (action.isNullOrEmpty()) {
            Logger.debug("Bridge-Common", "exeAction failed, reason: action=$action")
            return
        }
        // Only "closePage" is handled here. The whole message goes to the host flow, unlike the
        // top-level closePage action, which dispatches an event instead.
        when (action) {
            "closePage" -> {
                // 关闭页面
                flow?.onExecuteAction(msg)
            }
            else -> {
                // Unhandled method names are only logged at debug level, and JS gets no answer.
                Logger.debug("Bridge-Common", "exeAction failed, action=$action 当前没有实现！")
            }
        }
    }

    /**
     * 踢出登录页
     * @param msg BridgeMessage 消息数据
     * @param flow IBridgeFlow? 原始UI的桥接实现对象
     */
    fun tickOut(msg: BridgeMessage, flow: IBridgeFlow?) {
        // The remote-login flag is cleared first, before the page changes and logout run.
        val loginService = AppServiceManager.getLoginService()
        loginService.setRemoteLogin(false)
        val host= HostConfig.getHost()
        val webPath = HostConfig.getWebPath()
        // The target URL is host + web path + "/in/root/main?index=0".
        var url = host + webPath + "/in/root/main?index=0"
        // Routing to the main page happens before logout, and the event dispatch comes next.
        AppRouter.dispatchUrl(
            AppHolder.getInstance().app,
            url
        )
        // The event is dispatched with an empty-string payload; closePage, by contrast, dispatches
        // with null.
        EventDispatcher.getInstance().dispatch(EventMessage(5242881, ""))
        // Logout is called with no callback, and no result is sent back to JS.
        loginService.logout(null)
        // The user is told that their login has expired.
        ToastUtils2.showToast("登录已失效");
    }

    companion object
}
