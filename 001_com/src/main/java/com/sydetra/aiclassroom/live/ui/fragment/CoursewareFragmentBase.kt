/*
 * Hosts AI courseware in a web view and chooses between a local file, whose path arrives through
 * the activity-scoped view model, and remoteUrl. Each new path triggers loadUrl, which asks getUrl
 * for the address. onPageStartedInjectJs supplies an engine script read from assets. Load start
 * covers the page with a loading animation. Load finish runs the course-info script built by
 * injectCourseInfo, then either removes the cover, reloads or shows an error cover. Bridge actions
 * from the page go to coursewareCallback, and localPath together with localFallback decides which
 * source getUrl returns.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.game.GameLoadingView
import com.sydetra.aiclassroom.live.vm.CoursewareViewModel
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.web.u4.BaseWebFragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import app.classroom.util.Logger
import app.classroom.log.ClassroomLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoursewareFragmentBase() : BaseWebFragment(), IBridge {
    private var loadingView: GameLoadingView? = null
    private var bridgeScript = ""
    var pendingScript = ""
    var remoteUrl = ""
    var fallbackUrl = ""
    private var localPath = ""
    var coursewareId = 0L
    /**
     * Set to true when a load finishes successfully while a local path is in use, so the next
     * getUrl returns remoteUrl. Reset to false when a load reports failure.
     */
    private var localFallback = false
    var coursewareCallback: LiveFragmentListener? = null
    private val MTag = "AICourseware"

    /**
     * The ViewModel is scoped to the hosting activity, so other fragments of that activity share
     * it. It is resolved on first access, which must happen while the fragment is attached to a
     * FragmentActivity, or the cast fails.
     */
    val viewModelLazy by lazy {
        ViewModelProvider(context as FragmentActivity)[CoursewareViewModel::class.java]
    }

    override val mTag: String
        get() = MTag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, and every non-null path replaces localPath
        // and starts a new load.
        viewModelLazy.filePath.observe(viewLifecycleOwner) { filePath: String? ->
            if (filePath != null) {
                localPath = filePath
                loadUrl()
            }
        }
    }

    override fun initView() {
        super.initView()
        addBridge("DsAIClassroom_Classroom", this)
    }

    override fun getUrl(): String {
        return if (localPath.isNotEmpty() && !localFallback) {
            val message = "加载本地资源: path=$localPath，courseware_id=$coursewareId"
            Logger.i(MTag, message)
            logReport("info", message)
            "file://$localPath"
        } else {
            val message = "加载线上资源: url=$remoteUrl，courseware_id=$coursewareId"
            Logger.d(MTag, message)
            logReport("info", message)
            remoteUrl
        }
    }

    fun sendTtsCallback(message: String) {
        Logger.i(MTag, "sendTTSCallback2Engine, content=$message")
        // The message is escaped so it can sit inside the single-quoted argument of
        // BridgeTTSCallback.
        val evaluateJs = String.format("javascript:BridgeTTSCallback('%s')", escapeJsString(message))
        logReport("info", "order:$message")
        evaluateJavascript(evaluateJs, null)
    }

    /**
     * Only these two actions reach the listener and every other action is ignored. The page always
     * gets an empty string back.
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action) {
            "closeCourseware" -> {
                Logger.i(MTag, "收到Bridge消息：关闭AI课件")
                logReport("info", "收到Bridge消息：关闭AI课件")
                coursewareCallback?.onFragmentHide()
            }

            "showCoursewareCloseSwitch" -> {
                Logger.i(MTag, "收到Bridge消息：显示关闭课件开关")
                logReport("info", "收到Bridge消息：显示关闭AI课件开关")
                coursewareCallback?.onFragmentShow()
            }
        }
        return ""
    }

    override suspend fun onPageStartedInjectJs(): Result<String> {
        // Any asset read error becomes a failed Result instead of propagating.
        return runCatching {
            withContext(Dispatchers.IO) {
                // A debuggable build gets the test engine script and any other build gets the
                // release one.
                val jsFile = if (ClassroomManager.isDebuggable()) {
                    "engine/courseware.umd.1.1.0-test.js"
                } else {
                    "engine/courseware.umd.1.1.0-release.js"
                }
                requireContext().assets.open(jsFile).bufferedReader(Charsets.UTF_8).use { it.readText() }
            }
        }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        try {
            // One loading view is created lazily and reused for later loads. requireActivity
            // throws when the fragment is detached, which the catch below logs.
            if (loadingView == null) {
                loadingView = GameLoadingView(requireActivity())
            }
            loadingView?.playLoadingAnimation()
            addStateCoverView(loadingView)
        } catch (e: Exception) {
            logReport("error", "加载loading动画异常。${e}")
        }
    }

    override fun onLoadFinish(success: Boolean, url: String?) {
        super.onLoadFinish(success, url)
        // Runs after every finish, so the course info set earlier by injectCourseInfo reaches each
        // loaded page.
        evaluateJavascript(bridgeScript, this::onCourseInfoRegistered)
        if (!success) {
            localFallback = false
            removeStateCoverView()
        } else if (localPath.isNotEmpty() && !localFallback) {
            // 线上兜底
            localFallback = true
            webViewStopLoading()
            loadUrl()
        } else {
            showLoadError()
        }
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        showLoadError()
    }

    private fun onCourseInfoRegistered(value: String?) {
        Logger.i(MTag, "向引擎注册课程信息完成~")
    }

    fun injectCourseInfo(courseInfo: String) {
        // The script is only stored here and is evaluated on the next onLoadFinish.
        bridgeScript = String.format("javascript:BridgeClassInfo('%s')", escapeJsString(courseInfo))
        val message = "向引擎注册课程信息，script = $bridgeScript"
        Logger.i(MTag, message)
        logReport("info", message)
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                else -> if (c < ' ' || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    private fun showLoadError() {
        // Skips the error page when the fragment has no context or is not attached, because
        // requireContext would throw.
        if (context == null || !isAdded || isDetached) return
        val errorView = LayoutInflater.from(requireContext())
            .inflate(R.layout.ds_layout_courseware_load_error, null)
        errorView.findViewById<View>(R.id.tv_course_load_error_retryBtn)
            .setOnClickListener(this::onRetryClick)
        addStateCoverView(errorView)
        logReport("error", "加载错误，显示错误页面！")
    }

    private fun onRetryClick(view: View) {
        // Retry reloads with the current localPath and localFallback, so it picks whichever source
        // getUrl now selects.
        loadUrl()
    }

    override fun onDestroy() {
        // Cleared before teardown so bridge actions arriving later reach no listener.
        coursewareCallback = null
        super.onDestroy()
    }

    /**
     * The fcode argument is dropped and every report goes to the courseware event log with its
     * level.
     */
    override fun logReport(level: String, msg: String, fcode: String?) {
        ClassroomLogger.logCoursewareEvent(level, msg)
    }
}
