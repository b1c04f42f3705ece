/*
 * Shows AI courseware in a web view, using the same local-first, single-fallback choice between a
 * prepared local file and coursewareUrl. When a page starts loading, a JavaScript engine read from
 * the app assets is supplied for injection. Course information and TTS results are pushed into the
 * page by evaluating calls to BridgeClassInfo and BridgeTTSCallback. Course information is only
 * stored by injectCourseInfo and runs when a page finishes, so it must be set before that finish
 * to reach the page. Bridge actions from the page are forwarded to coursewareListener, which is
 * cleared in onDestroy.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.sydetra.aiclassroom.live.game.LiveLoadingView
import com.sydetra.aiclassroom.live.vm.CoursewareViewModel
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.web.u4.U4WebFragment
import com.sydetra.component.web.bridge.BridgeMessage

import kotlinx.coroutines.a1_2
import kotlinx.coroutines.withContext

import jsbridge.BridgeFlow
import jsbridge.BridgeHandler

import app.core.Logger as AppLogger

import weblog.WebLogger

class CoursewareFragment : U4WebFragment(), BridgeHandler {

    /**
     * Activity-scoped, so it is the same instance that other fragments in this activity obtain.
     */
    private val coursewareViewModel: CoursewareViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(CoursewareViewModel::class.java)
    }

    /**
     * The caller sets these before loading. coursewareUrl is the online fallback, while
     * coursewareId and coursewareCode are used here only in log text.
     */
    var coursewareUrl: String = ""
    var coursewareExtra: String = ""
    var coursewareCode: String = ""
    var coursewareId: Long = 0
    /**
     * Empty until injectCourseInfo runs, and overwritten by each later call.
     */
    private var pendingScript: String = ""

    private var loadingView: LiveLoadingView?= null

    private var fallbackDone = false
    private var localCoursewarePath: String = ""

    var coursewareListener: CoursewareActionListener? = null

    override fun initView() {
        super.initView()
        webBridge?.registerHandler("DsAIClassroom_Classroom",this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coursewareViewModel.localResourcePath.observe(viewLifecycleOwner) {
            it?.let { info ->
                this.localCoursewarePath = info
                reloadPage()
            }
        }
    }

    /**
     * Read failures, such as a missing asset, become a failed Result instead of throwing. The file
     * is read off the caller's thread via the withContext dispatcher.
     */
    override suspend fun onPageStartedInjectJs(): Result<String> {
        return runCatching {
            withContext(a1_2.b()) {
                // Picks between two asset names depending on ClassroomManager.isDebuggable().
                val jsName = if (ClassroomManager.isDebuggable()) {
                    "engine/courseware.umd.js"
                } else {

                    "engine/courseware.umd.release.1.0.0.js"
                }
                requireContext().assets.open(jsName).bufferedReader().use { it.readText() }
            }
        }
    }

    override fun onPageFinished(conformFailed: Boolean) {
        // Runs on every page finish and before the fallback check, so the script reaches both the
        // failed page and the reloaded one.
        evaluateJs(pendingScript){
            AppLogger.debug("CoursewareFragment", "向引擎注册课程信息完成~")
        }
        // One-time fallback: after it fires, resolveUrl returns coursewareUrl for good, and a
        // further failure does not retry.
        if (conformFailed && localCoursewarePath.isNotEmpty() && !fallbackDone) {
            fallbackDone = true
            resetPage()
            reloadPage()
        }
        hideLoading()
    }

    override fun resolveUrl(): String {
        if (localCoursewarePath.isNotEmpty() && !fallbackDone) {
            // 加载本地资源
            val log = "加载本地资源: file://$localCoursewarePath"
            AppLogger.info("CoursewareFragment", log)
            WebLogger.logEvent("info", log)
            return "file://$localCoursewarePath"
        }
        // 加载线上资源
        val log = "加载线上资源: url=$coursewareUrl，courseware_id=$coursewareId"
        AppLogger.warn("CoursewareFragment", log)
        WebLogger.logEvent("warn", log)
        return coursewareUrl
    }

    override fun handleAction(msg: BridgeMessage, flow: BridgeFlow?): String {
        // The when has no else branch, so unknown actions are ignored and still return "".
        when (msg.action) {
            "closeCourseware" -> {
                AppLogger.debug("CoursewareFragment",
                    "收到Bridge消息：关闭AI课件"
                )
                WebLogger.log("info",
                    "收到Bridge消息：关闭AI课件"
                )
                coursewareListener?.onCloseCourseware()
            }
            "showCoursewareCloseSwitch"-> {
                AppLogger.debug("CoursewareFragment",
                    "收到Bridge消息：显示关闭课件开关")
                WebLogger.log("info",
                    "收到Bridge消息：显示关闭AI课件开关")
                coursewareListener?.onShowCloseSwitch()
            }
        }
        return ""
    }

    override fun onDestroy() {
        // Cleared before super so that no later bridge message reaches a destroyed host.
        coursewareListener = null
        super.onDestroy()
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        try {
            if (loadingView == null) {
                loadingView = LiveLoadingView(requireActivity())
            }
            loadingView?.playAnimation()
            showLoading(loadingView)
        } catch (error: Exception) {
            WebLogger.logEvent("error", "加载loading动画异常。error = $error")
        }

    }

    override fun onTimeOut() {
        super.onTimeOut()
        AppLogger.error(
            "CoursewareFragment",
            "加载超时。courseware_id=$coursewareId，courseware_code=$coursewareCode"
        )
        // Falls back without resetPage, unlike the failed-finish path.
        if (localCoursewarePath.isNotEmpty() && !fallbackDone) {
            fallbackDone = true
            reloadPage()
        }
        hideLoading()
    }

    fun injectCourseInfo(courseInfo: String) {
        // escapeJs handles backslashes first so the backslashes it adds before quotes are not
        // doubled. For example, it's becomes it\'s, giving BridgeClassInfo('it\'s').
        pendingScript = "javascript:BridgeClassInfo('${escapeJs(courseInfo)}')"
        val log = "向引擎注册课程信息，course information = $pendingScript"
        AppLogger.debug("CoursewareFragment", log)
        WebLogger.logEvent("info", log)
    }

    fun sendTtsCallback(message: String) {
        AppLogger.debug("CoursewareFragment", "sendTTSCallback2Engine, content=$message")
        // Unlike course information, this script is evaluated at once with no completion callback,
        // so it reaches whatever page is currently loaded.
        val script = "javascript:BridgeTTSCallback(\'${escapeJs(message)}\')"
        WebLogger.logEvent("info", "order:${message}")
        evaluateJs(script,null)
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")


}
