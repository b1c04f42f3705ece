/*
 * Hosts web pages in a UC WebView fragment and answers bridge messages from page script by action
 * name. The actions close the activity, show dialogs, enter live rooms or replays, route URLs,
 * proxy HTTP requests through a ViewModel, share screenshots and rotate the screen. Replies go
 * back to the page through onJsCallback or evaluated script. Page lifecycle callbacks (start,
 * finish, timeout, frame errors, console errors) all end in logReport, and load start also injects
 * prepared script when needInjectJs is set. The four bridge handlers are registered in initView,
 * which runs from onViewCreated, and isActive guards each call that needs an attached activity.
 */
package com.tellatec.webservice.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.web.DsWebFragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.log.LogReport
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.model.RemoteDialogBean
import com.tellatec.uicomponent.model.mapToInternalConfig
import com.tellatec.uicomponent.view.CustomConfigDialogFragment
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.DialogButtonListener
import com.tellatec.webservice.hybrid.bridge.CommonU4Bridge
import com.tellatec.webservice.hybrid.bridge.LiveRoomBridge
import com.tellatec.webservice.hybrid.bridge.NetworkBridge
import com.tellatec.webservice.hybrid.bridge.UserInfoBridge
import com.tellatec.webservice.net.WebNetViewModel
import com.tellatec.webservice.util.callJS
import com.tellatec.webservice.util.shareImageToWechat
import com.tellatec.webservice.utils.PermissionTipsDialog
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.core.AppInfo
import app.core.Logger
import app.core.ToastUtils2
import com.sydetra.core.utils.dp2px
import kotlin.math.roundToInt
import permission.request.PermissionRequester
import app.permission.PermissionSettingsDialog
import app.webview.WebLoadLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UC4版本
 */
open class BaseWebU4Fragment : DsWebFragment() {

    /**
     * Scoped to this fragment and created lazily, so no ViewModel exists until the first proxied
     * HTTP request.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(WebNetViewModel::class.java) }

    /**
     * Read on every load start, so it must be set before onLoadStart fires to affect that page
     * load.
     */
    var needInjectJs = false

    companion object {
        private const val TAG = "BaseWebFragment"

        /**
         * Keys passed to addBridge in initView; each names the handler group a page addresses.
         */
        private const val HANDLE_USER_INFO = "UserInfo"
        private const val HANDLE_NETWORK = "Network"
        private const val HANDLE_LIVE_ROOM = "LiveRoom"
        private const val HANDLE_COMMON = "Common"
        private const val HANDLE_MEDIA = "Media"
    }

    /**
     * Coerces loosely typed bridge params to Int. Numbers are truncated by toInt (2.9 becomes 2),
     * while strings parse only as whole integers ("3" becomes 3, "3.0" becomes null). Anything
     * else becomes null.
     */
    private fun asIntOrNull(value: Any?): Int? {
        return when (value) {
            is Int -> value
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        }
    }

    /**
     * Same coercion to Float. It then rejects zero and negatives, so null means missing or
     * unusable: "120.5" gives 120.5f, while "0" and -3 give null.
     */
    private fun asPositiveFloatOrNull(value: Any?): Float? {
        val result = when (value) {
            is Float -> value
            is Number -> value.toFloat()
            is String -> value.toFloatOrNull()
            else -> null
        }
        return result?.takeIf { it > 0f }
    }

    override fun getUserAgentString(): String {
        val context = context
        // Produces "<packageName>/<versionName> hybrid/1.0.0". Without a context the package part
        // prints as "null".
        return "${context?.packageName}/${AppInfo.getVersionName()}" + " hybrid/1.0.0"
    }

    /**
     * Proxies a page HTTP request and returns the response text through onJsCallback. It needs a
     * non-empty url and method. A missing url or method replies with an error text, a method other
     * than "get" or "post" replies with an empty string, and a null params map sends no reply at
     * all.
     */
    private fun exeHttpRequest(bridgeMsg: BridgeMessage) {
        bridgeMsg.params?.let {
            val url = it["url"] as? String
            val method = it["method"] as? String
            // These casts check only that the value is a map; key and value types are not verified
            // at runtime.
            val data = it["data"] as? MutableMap<String, Any>
            val headers = it["headers"] as? MutableMap<String, Any>
            if (url.isNullOrEmpty() || method.isNullOrEmpty()) {
                onJsCallback(bridgeMsg, "url or method is null")
                return
            }
            // The comparison is case-sensitive, so "GET" or "POST" falls to the empty-string
            // reply.
            if (method == "get") {
                mViewModel.getGet(url, headers) {
                    onJsCallback(bridgeMsg, it)
                }
            } else if (method == "post") {
                // The body map is wrapped in a fastjson JSONObject, and a null body stays null.
                // Headers pass through unchanged.
                mViewModel.sendPostRequest(url, headers, data?.let { JSONObject(it) }) {
                    onJsCallback(bridgeMsg, it)
                }
            } else {
                onJsCallback(bridgeMsg, "")
            }
        }
    }

    /**
     * 页面开始加载时，读取预准备的js，注入到网页中
     */
    private fun loadAndInjectJs() {
        if(!needInjectJs) {
            Logger.d(mTag, "无需预加载js!")
            return
        }
        // Runs in the fragment's lifecycle scope on the main dispatcher, so evaluateJavascript
        // happens on the main thread. The coroutine is cancelled if the lifecycle ends before the
        // script is ready.
        lifecycleScope.launch(Dispatchers.Main) {
            val result = onPageStartedInjectJs()
            val exception = result.exceptionOrNull()
            // A failed Result is logged here rather than thrown, so the page keeps loading without
            // the script.
            if (exception == null) {
                val js = result.getOrThrow()
                // An empty script means nothing was prepared, so evaluation is skipped.
                if (js.isEmpty()) return@launch
                Logger.d(mTag, "注入Js！")
                evaluateJavascript(js, null)
            } else {
                Logger.d(mTag, "本地读取JavaScript失败！原因：" + exception)
            }
        }
    }

    /**
     * Delegates to the base implementation; subclasses override this to supply the script string
     * read by loadAndInjectJs.
     */
    override suspend fun onPageStartedInjectJs(): Result<String> {
        return super.onPageStartedInjectJs()
    }

    private fun requestPermission() {
        if (!isActive()) {
            Logger.error("BaseWebFragment", "requestPermission failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        // Asks for RECORD_AUDIO with explanation and settings dialogs. The outcome is only logged
        // and is not reported back to any page.
        PermissionRequester.init(this)
            .permissions(listOf("android.permission.RECORD_AUDIO"))
            .explainBeforeRequest()
            .onExplainReason { scope, deniedList, isPermanentlyDenied ->
                if (isPermanentlyDenied) {
                    // The explanation dialog is shown only when isPermanentlyDenied is true and an
                    // activity is attached.
                    activity?.let {
                        scope.showDialog(
                            PermissionTipsDialog(
                                it, "是否允许${AppUtils.getAppName()}App申请「麦克风权限」用于文学脱口秀", deniedList
                            )
                        )
                    }
                }
            }
            .onForwardToSettings { scope, deniedList ->
                activity?.let {
                    scope.showDialog(PermissionSettingsDialog(it,
                        "${AppUtils.getAppName()}App申请「麦克风权限」用于文学脱口秀，需要您在设置页面打开「麦克风权限」",
                        deniedList
                    ))
                }
            }
            .request { allGranted, granted, deniedList ->
                Logger.d("BaseWebFragment", "麦克风权限请求结果: allGranted=${allGranted}, granted=${granted}, denied=${deniedList}")
            }
    }

    /**
     * 执行bridge交互
     */
    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
        // Matches the exact action string; actions not listed here are ignored without a callback.
        when (bridgeMsg.action) {
            "exeAction" -> requireActivity().finish()
            "showCommonDialog" -> {
                if (bridgeMsg.params == null) return

                // The params map is round-tripped through JSON text so fastjson binds it onto
                // RemoteDialogBean fields.
                val remoteDialogBean = JSON.parseObject(
                    JSON.toJSONString(bridgeMsg.params),
                    RemoteDialogBean::class.java
                )
                showCommonDialog(remoteDialogBean)
            }
            "enterLiveRoom" -> {
                toLive(bridgeMsg)
            }
            "exeRouter" -> {
                val url = bridgeMsg.params?.get("url") as? String
                exeRoute(url)
            }
            "setNavRightBtn" -> {
            }
            "getNetworkRequest" -> {
                exeHttpRequest(bridgeMsg)
            }
            "login" -> {
                // Login needs an attached activity; without one the message is dropped silently.
                if(context == null || !isAdded || isDetached) return
                // A missing or non-string bind_page is sent as an empty string.
                val bindPage = bridgeMsg.params?.get("bind_page") as? String ?: ""
                AppServiceManager.getLoginService().login(requireActivity(), bindPage)
            }
            "shareScreenshot" -> {
                val shareType = asIntOrNull(bridgeMsg.params?.get("shareType"))
                val width = asPositiveFloatOrNull(bridgeMsg.params?.get("width"))
                val height = asPositiveFloatOrNull(bridgeMsg.params?.get("height"))
                // All three values must be usable: an integer shareType and positive width and
                // height. Otherwise the "not supported" toast shows and no JS callback is sent.
                if (shareType == null || width == null || height == null) {
                    ToastUtils2.show("不支持分享")
                } else {
                    // Page sizes are converted with dp2px, rounded, and raised to at least 1. A
                    // size that rounds to 0 pixels therefore still yields a 1-pixel capture
                    // dimension.
                    getCapture().shareImageToWechat(requireContext(), width.dp2px().roundToInt().coerceAtLeast(1), height.dp2px().roundToInt().coerceAtLeast(1), shareType)
                    // The callback carries a null result and is sent once shareImageToWechat
                    // returns.
                    onJsCallback(bridgeMsg, null)
                }


            }
            "showGlobalAlert" -> {
                bridgeMsg.params?.let {
                    showGlobalAlert(it)
                }

            }
            "rotateScreen" -> {
                // Only a numeric type is applied. A missing type leaves the orientation unchanged.
                val type = bridgeMsg.params?.get("type") as Number?
                type?.let {
                    setScreenOrientation(it.toInt())
                }

            }
        }
    }

    /**
     * 0 自由转换 1 竖屏 2 横屏
     */
    private fun setScreenOrientation(type: Int) {
        // 1 locks portrait and 2 locks landscape. Every other value, including 0 or 5, returns
        // control to the system as unspecified.
        when (type) {
            1 -> {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            2 -> {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            else -> {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * 显示通用Dialog的处理逻辑
     */
    private fun showCommonDialog(remoteDialogBean: RemoteDialogBean) {
        // Each button click tells the page by calling commonDialogClickEvent with {"eventName":
        // <that button's clickEvent>}.
        val config = mapToInternalConfig(remoteDialogBean)
        CustomConfigDialogFragment.show(requireActivity(), config).apply {
            onLeftClick = {
                val jsScript = callJS(
                    "commonDialogClickEvent",
                    JSON.toJSONString(mapOf("eventName" to remoteDialogBean.leftButtonStyle.clickEvent))
                )
                evaluateJavascript(jsScript, null)
            }
            onRightClick = {
                val jsScript = callJS(
                    "commonDialogClickEvent",
                    JSON.toJSONString(mapOf("eventName" to remoteDialogBean.rightButtonStyle.clickEvent))
                )
                evaluateJavascript(jsScript, null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showGlobalAlert(params: Map<String, Any>) {
        if (!isActive()) {
            Logger.error("BaseWebFragment", "showGlobalAlert failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        // Only a value whose string form is exactly "1" allows closing by tapping outside. So 1
        // and "1" enable it, while true or "true" do not.
        val isClickBlankClose = "1" == params["isClickBlankClose"]?.toString()
        val leftRouter = params["leftRouter"] as? String
        val rightRouter = params["rightRouter"] as? String

        // Missing texts default to empty strings. Each button dismisses the dialog first, then
        // routes, and a null route is logged and skipped by exeRoute.
        DBJDialog.DialogConfig()
            .setTitle(params["title"] as? String ?: "")
            .setContentText(params["tips"] as? String ?: "")
            .setNegativeText(params["leftTitle"] as? String ?: "")
            .setPositiveText(params["rightTitle"] as? String ?: "")
            .setCancelable(isClickBlankClose)
            .setListener(object : DialogButtonListener {
                override fun onNegativeClick(dialog: DBJDialog) {
                    dialog.dismiss()
                    exeRoute(leftRouter)
                }

                override fun onPositiveClick(dialog: DBJDialog) {
                    dialog.dismiss()
                    exeRoute(rightRouter)
                }
            })
            .build(requireActivity())
            .show()
    }

    /**
     * 进入直播参数
     */
    private fun toLive(bridgeMsg: BridgeMessage) {
        // Exceptions, for example from requireContext after detaching, are reported as a warning
        // instead of crashing.
        try {
            // IDs are read only as strings. "123" becomes 123, while a numeric JSON value 123 or a
            // non-numeric string becomes 0.
            val roomId = (bridgeMsg.params?.get("roomId") as? String)?.toIntOrNull() ?: 0
            val classId = (bridgeMsg.params?.get("classId") as? String)?.toIntOrNull() ?: 0
            val subClassId = (bridgeMsg.params?.get("subClassId") as? String)?.toIntOrNull() ?: 0
            val scheduleClassId = (bridgeMsg.params?.get("scheduleClassId") as? String)?.toIntOrNull() ?: 0
            val enterRoomParamsBean = EnterRoomParamsBean(
                roomId = roomId,
                classId = classId,
                subclassId = subClassId,
                scheduleClassId = scheduleClassId
            )
            // The log payload carries the bean itself, which fastjson serialises when toJSONString
            // is called.
            val attrs = JSONObject().apply {
                put("msg", "收到bridge消息：enterLiveRoom，执行进入教室动作。")
                put("params", enterRoomParamsBean)
            }
            LogReport.getInstance().report("info", "Live", "", attrs.toJSONString())
            ClassroomManager.instance.enterLiveRoom(requireContext(), enterRoomParamsBean)
        } catch (e: Exception) {
            e.printStackTrace()
            LogReport.getInstance().report("warn", "Live", "", "进入直播间失败，error=" + e.message + "，msg=" + bridgeMsg)
        }
    }

    /**
     * 路由跳转管理
     */
     fun exeRoute(url: String?) {
        // Guards first, then takes one of three paths. URLs without "/enter/liveReplay" go
        // straight to AppRouter. URLs containing it open a replay only when the path is exactly
        // "/view/in/enter/liveReplay", and every other path or a parse error falls back to
        // AppRouter.
        if (!isActive()) {
            Logger.error("BaseWebFragment", "exeRoute failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        if (url.isNullOrEmpty()) {
            Logger.error(
                "BaseWebFragment", "不能执行路由跳转, reason: url 为空"
            )
            return
        }

        // A substring test: "/enter/liveReplay" anywhere in the URL, even in the query, sends it
        // down the parsing branch.
        if (!url.contains("/enter/liveReplay")) {
            AppRouter.dispatchUrl(activity as Context, url)
            return
        }
        try {
            Uri.parse(url).run {
                val path = path
                if ("/view/in/enter/liveReplay" == path) { //回放
                    // Missing query parameters become empty strings. Note the key is "subclassId",
                    // with a lowercase c.
                    val roomId: String = getQueryParameter("roomId") ?: ""
                    val subClassId: String = getQueryParameter("subclassId") ?: ""
                    val replayData = EnterReplayParamsBean(
                        roomId = roomId,
                        subclassId = subClassId
                    )
                    // Attachment is checked again here, so a replay is never entered without a
                    // live context.
                    if (isAdded && !isDetached && context != null) {
                        ClassroomManager.instance.enterReplayVideo(requireContext(), replayData)
                    }
                } else {
                    AppRouter.dispatchUrl(
                        activity as Context,
                        url
                    )
                    return
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure while parsing or entering the replay still lets the router try the URL.
            AppRouter.dispatchUrl(activity as Context, url)
        }
    }

    /**
     * Runs from onViewCreated, so bridges exist only after the view is created. Subclasses that
     * override this should call super to keep the four handlers.
     */
    open fun initView() {
        addBridge(HANDLE_COMMON, CommonU4Bridge())
        addBridge(HANDLE_USER_INFO, UserInfoBridge())
        addBridge(HANDLE_NETWORK, NetworkBridge())
        addBridge(HANDLE_LIVE_ROOM, LiveRoomBridge())
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Always returns false, leaving default console handling to the WebView.
        consoleMessage ?: return false
        val msg = consoleMessage.message()
        val error = "${consoleMessage.messageLevel()}, $msg, Line:${consoleMessage.lineNumber()}, Source:${consoleMessage.sourceId()}"
        if (ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel()) {
            // Only ERROR-level messages are handled. Those mentioning "eventDispatchFunction" are
            // still logged locally but are not reported.
            if (!msg.contains("eventDispatchFunction")) {
                logReport("warn", error)
            }
            Logger.error(
                "BaseWebFragment", error
            )
        }
        return false
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        return false
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        if (isFailed) {
            // Failures are reported as warn and successes as info; a null URL becomes "".
            logReport("warn", "网页加载失败", url ?: "")
        } else {
            logReport("info", "网页加载完成", url ?: "")
        }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        // Injection runs asynchronously in a coroutine, so the start log is usually written before
        // the script is evaluated.
        loadAndInjectJs()
        logReport("info", "开始加载网页", url ?: "")
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        logReport("warn", "网页加载超时", url ?: "")
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures are reported; errors on subresources such as images or scripts
        // are ignored.
        if (error == null || request == null) return
        if (request.isForMainFrame) {
            logReport(
                "warn",
                msg = "资源加载错误，errorCode:${error.errorCode}, description:${error.description}",
                url = request.url?.toString() ?: ""
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (errorResponse == null || request == null) return
        if (request.isForMainFrame) {
            // Codes 500, 403 and 404 get specific texts; any other code, such as 502, gets the
            // generic text with the number.
            val error = when (errorResponse.statusCode) {
                500 -> {
                    // 服务器错误
                    "onReceivedHttpError, 结果：服务器内部错误（500）"
                }

                403 -> {
                    // 访问被拒绝
                    "onReceivedHttpError, 结果：访问被拒绝（403）"
                }

                404 -> {
                    // 页面不存在
                    "onReceivedHttpError, 结果：页面不存在（404）"
                }

                else -> {
                    "onReceivedHttpError, 结果：HTTP错误（${errorResponse.statusCode}）"
                }
            }

            logReport(
                "warn",
                msg = error,
                url = request.url?.toString() ?: ""
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun isActive(): Boolean {
        // All four conditions must hold; callers use this before touching the activity or showing
        // UI.
        return context != null && activity != null && !isDetached && isAdded
    }

    /**
     * Open so subclasses can redirect reports; a null URL is sent as an empty string.
     */
    open fun logReport(level: String, msg: String, url: String? = null) {
        WebLoadLogger.reportWebLoad(level, msg, url ?: "")
    }
}
