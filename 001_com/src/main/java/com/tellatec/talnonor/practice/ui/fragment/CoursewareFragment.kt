/*
 * Hosts a web page of courseware that is loaded from a local file when a path is given, falling
 * back once to the online URL if that load fails and showing a retry view on a second failure.
 * While a page is loading, a loading cover is shown. When the page starts, a JS engine bundle read
 * from assets is injected; after each load finishes, the stored course-info script is run. The
 * fragment registers itself as the bridge handler under two names and forwards only
 * "closeCourseware" to the listener. registerCourseInfo2Engine should be called before the load
 * finishes so that the script it stores is the one that runs.
 */
package com.tellatec.talnonor.practice.ui.fragment

import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSON
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.talnonor.practice.ui.view.LiveGameLoadingView
import com.tellatec.webservice.fragment.BaseWebU4Fragment
import app.core.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoursewareFragment : BaseWebU4Fragment(), IBridge {

    companion object {
        const val TAG = "CoursewareFragment"
    }

    private var loadingView: LiveGameLoadingView? = null

    private var filePath: String = ""

    private var coursewareUrl: String = ""

    /**
     * When true, getUrl switches to the online address; it is set on the first failed load and
     * cleared only by a successful one.
     */
    private var loadUrlError = false

    // 注册课程信息脚本
    private var courseInfoScript: String = ""

    // 处理Web 指令回调
    private var handleActionListener: HandleActionListener? = null

    override fun initView() {
        super.initView()
        // The same handler serves both bridge names, so handleAction receives messages sent
        // through either one.
        addBridge("PracticeAfterClass",this)
        addBridge("DsAIClassroom_Classroom",this)
    }

    // 本地资源可用且未加载失败时加载本地文件，否则加载线上地址
    override fun getUrl(): String {
        return if (filePath.isNotEmpty() && !loadUrlError) {
            Logger.d(TAG, "加载本地资源: path=$filePath")
            "file://$filePath"
        } else {
            Logger.info(TAG, "加载线上资源: url=$coursewareUrl")
            coursewareUrl
        }
    }

    fun loadCourseware(url: String, filePath: String) {
        this.filePath = filePath
        this.coursewareUrl = url
        needInjectJs = true
        // loadUrlError is not reset here, so after a local failure, later calls load online until
        // a load succeeds.
        this.loadUrl(getUrl())
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        //  注册课程信息（告诉AI引擎上下文信息）
        evaluateJavascript(courseInfoScript) {
            Logger.d(TAG, "向引擎注册课程信息完成~")
        }
        if (!isFailed) {
            loadUrlError = false
            removeStateCoverView()
        } else {
            // On the first failure, the current load is stopped and retried, and getUrl now yields
            // the online address; if the path was already empty, the same URL is simply tried once
            // more.
            if (!loadUrlError) {
                loadUrlError = true
                webViewStopLoading()
                loadUrl()
            } else {
                // A second consecutive failure shows the error view with a retry button.
                showLoadErrorView()
            }
        }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        try {
            // The loading view is created once and reused for every later load.
            if (loadingView == null) {
                loadingView = LiveGameLoadingView(requireActivity())
            }
            loadingView?.playLoadingAnimation()
            addStateCoverView(loadingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        showLoadErrorView()
    }

    private fun showLoadErrorView() {
        // This skips inflating the view when a failure or timeout arrives after the fragment has
        // lost its context or been detached.
        if (context == null || !isAdded || isDetached) return
        val errorView = LayoutInflater.from(requireContext()).inflate(R.layout.ds_layout_courseware_load_error, null, false)
        errorView.findViewById<View>(R.id.tv_course_load_error_retryBtn).setOnClickListener {
            loadUrl()
        }
        addStateCoverView(errorView)
    }

    override suspend fun onPageStartedInjectJs(): Result<String> {
        // 在 Dispatchers.IO 中直接执行耗时I/O操作
        return runCatching {
            withContext(Dispatchers.IO) {
                //  根据是否调试版本加载对应的 JS 文件
                val jsFile = if (ClassroomManager.isDebuggable()) {
                    "engine/courseware.umd.1.1.0-test.js"
                } else {
                    "engine/courseware.umd.1.1.0-release.js"
                }
                //  读取 JS 文件内容
                val assetsFile = requireContext().assets.open(
                    jsFile
                )
                // use closes the reader after the whole file has been read into a string.
                val content = assetsFile.bufferedReader().use { it.readText() }
                content
            }
        }
    }

    /**
     * 注册课程信息给AI引擎
     * @param courseInfo 课程信息
     */
    fun registerCourseInfo2Engine(courseInfo: String) {
        // 注册课程信息给AI引擎
        courseInfoScript = "javascript:BridgeClassInfo(${JSON.toJSONString(courseInfo)})"
        // fastjson encodes the string as a quoted, escaped literal, so input a"b yields
        // BridgeClassInfo("a\"b").
        Logger.d(TAG, "向引擎注册课程信息，script = $courseInfoScript")
    }

    /** 处理来自Bridge的请求 */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        Logger.d(TAG,"handleAction msg : ${JSON.toJSON(msg)}")
        // Only closeCourseware is acted on; all other actions are ignored, and every call returns
        // an empty string.
        when(msg.action) {
            "closeCourseware" -> {
                Logger.d(TAG,"收到Bridge消息：closeCourseware 关闭AI课件")

                // 通知关闭课件
                handleActionListener?.onCloseCourseware()
            }

            else -> {

            }
        }

        return ""
    }

    /** 设置 Bridge 指令回调 */
    fun setHandleActionListener(listener: HandleActionListener) {
        handleActionListener = listener
    }

}
