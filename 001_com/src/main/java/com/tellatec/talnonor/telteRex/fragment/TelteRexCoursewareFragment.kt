/*
 * Shows one page of a courseware sequence in a web view and answers the page's script through a
 * bridge named "Courseware". initView takes the page index from the arguments, looks up that
 * page's URL in the activity-shared view model and loads it. Load callbacks and bridge messages
 * push load states into two view models: one shared with the activity and one owned by this
 * fragment. handleAction sends each page action to view-model calls, the host activity or dialogs,
 * and replies go back through evaluateHostBridgeEvent or onJsCallback. A resume job, restarted
 * each time the view resumes and on courseLoadFinish, waits 400 ms before its next step.
 */
package com.tellatec.talnonor.telteRex.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.gson.GsonHolder
import com.blankj.utilcode.util.AppUtils
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment
import com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity
import com.tellatec.talnonor.telteRex.bean.CallJSInitConfigData
import com.tellatec.talnonor.telteRex.bean.CallJSInitData
import com.tellatec.talnonor.telteRex.bean.PageState
import com.tellatec.talnonor.telteRex.bean.ReportResultMode
import com.tellatec.talnonor.telteRex.dialog.PermissionSettingDialog
import com.tellatec.talnonor.telteRex.dialog.PermissionTipsDialog
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexHomeViewModel
import com.tellatec.webservice.fragment.BaseWebU4Fragment
import com.tellatec.webservice.util.callJS
import permission.request.PermissionRequester
import app.core.AppHolder
import app.core.Logger
import app.core.ToastUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import analytics.DeviceInfo.DeviceInfoUtils
import app.telterex.log.TelteRexLog
import kotlin.coroutines.resume

/**
 * Implements IBridge so the fragment itself can be registered as the handler for the page's bridge
 * messages.
 */
class TelteRexCoursewareFragment : BaseWebU4Fragment(), IBridge {

    companion object {
        private const val ARG_INDEX = "index"

        /**
         * The index travels in the arguments Bundle, so a recreated fragment reads the same page;
         * newInstance(2) later loads webPageUrls[2].
         */
        fun newInstance(index: Int): TelteRexCoursewareFragment {
            val fragment = TelteRexCoursewareFragment()
            val args = Bundle().apply { putInt(ARG_INDEX, index) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModel is shared by every fragment of the same activity, while loadViewModel belongs to
     * this fragment alone.
     */
    internal val viewModel by activityViewModels<TelteRexCoursewareViewModel>()
    internal val loadViewModel by viewModels<TelteRexHomeViewModel>()

    /**
     * Selects this fragment's URL and is sent in log lines and pageState events; it is set once in
     * initView.
     */
    internal var currentPageIndex = 0
    
    // 轻量级管理自己的 resume 后等待协程
    private var resumeJob: Job? = null

    override fun initView() {
        super.initView()
        // getInt also yields 0 when the key is absent, so a fragment created without newInstance
        // shows page 0.
        currentPageIndex = arguments?.getInt(ARG_INDEX) ?: 0
        addBridge("Courseware", this)
        // getOrNull gives null for an index past the end of the list, so index 5 with three URLs
        // loads an empty string.
        val url = viewModel.webPageUrls.value.getOrNull(currentPageIndex) ?: ""
        Logger.d("telteRex", "loadUrl url:$url")
        loadUrl(url)
    }

    @SuppressLint("SwitchIntDef")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 监听生命周期，在页面回到 resumed 后开始等待
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Cancelling first keeps at most one pending wait; the new job runs on the
                // fragment's lifecycleScope, so it is not cancelled when the view merely leaves
                // RESUMED.
                resumeJob?.cancel()
                resumeJob = lifecycleScope.launch {
                    delay(400)
                    tryNotifyPageOnShow()
                }
            }
        }
        
        observeFlows(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            launch { collectLoadState() }
        }
    }

    /**
     * 刷新当前页面
     */
    fun refreshCurrentPage() {
        val url = this.getUrl()
        Logger.d("telteRex", "隐藏入口触发刷新 url:$url 当前页码$currentPageIndex")
        TelteRexLog.log(
            "info", "隐藏入口触发刷新 url:$url 当前页码$currentPageIndex"
        )
        // Unlike reloadForBackgroundCache, this path also forces the digital view hidden and shows
        // a toast.
        viewModel.hideDigital(force = true)
        mWebView?.reload()
        ToastUtils2.show(getString(R.string.text_reload))
    }

    /**
     * 后台刷新当前页，不触发数字人相关逻辑
     */
    fun reloadForBackgroundCache() {
        val url = this.getUrl()
        Logger.d("telteRex", "页面切换后后台刷新 url:$url 当前页码$currentPageIndex")
        TelteRexLog.log(
            "info",
            "页面切换后后台刷新 url:$url 当前页码$currentPageIndex"
        )
        mWebView?.reload()
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        Logger.d("telteRex", "课件开始加载 url:$url")
        TelteRexLog.log("info", "课件开始加载 url:$url")
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        Logger.d("telteRex", "课件加载完成  isFailed:$isFailed  url: $url")
        // A blank page counts as a failure. On success only loadViewModel becomes Empty; the
        // shared view model becomes Empty only when the page sends courseLoadFinish.
        if (isFailed || url == "about:blank") {
            loadViewModel.updateLoadState(LoadState2.Error())
            viewModel.updateLoadState(LoadState2.Error())
            TelteRexLog.log("warn", "课件加载失败 url: $url")
        } else {
            TelteRexLog.log("info", "课件加载成功 url: $url")
            loadViewModel.updateLoadState(LoadState2.Empty)
        }
    }

    /**
     * 页面加载超时，按加载失败处理
     */
    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        Logger.d("telteRex", "课件加载超时 url:$url")
        TelteRexLog.log("warn", "课件加载超时 url:$url")
        // A timeout sets the same two Error states as the failure branch in onLoadFinish.
        loadViewModel.updateLoadState(LoadState2.Error())
        viewModel.updateLoadState(LoadState2.Error())
    }

    override fun onPause() {
        super.onPause()
        // Tells the page it is hidden; on the third of five pages this sends totalPage 5 and
        // pageIndex 2.
        evaluateHostBridgeEvent(
            "pageState", mapOf(
                "totalPage" to viewModel.webPageUrls.value.size,
                "pageIndex" to currentPageIndex,
                "pageState" to PageState.onHide.value
            )
        )
    }

    internal fun evaluateHostBridgeEvent(type: String, params: Any? = null) {
        // The payload is {"type": type} plus "params" only when params is non-null; Gson
        // serializes it, callJS wraps it as a call to onHostBridgeEvent, and no result callback is
        // used.
        val payload = mutableMapOf<String, Any>(
            "type" to type
        ).apply {
            if (params != null) {
                put("params", params)
            }
        }
        val script = callJS("onHostBridgeEvent", GsonHolder.gson.toJson(payload))
        evaluateJavascript(script, null)
    }

    /**
     * Numbers are truncated (a JSON 1.0 gives 1, 2.7 gives 2), strings are parsed ("3" gives 3,
     * "x" gives null), and any other type gives null.
     */
    private fun Any?.asInt(): Int? = when (this) {
        is Number -> toInt()
        is String -> toIntOrNull()
        else -> null
    }

    /**
     * The URL comes from the view model list for this index, not from the web view; it is empty
     * when the index is out of range.
     */
    override fun getUrl(): String {
        return viewModel.webPageUrls.value.getOrNull(currentPageIndex) ?: ""
    }

    internal fun getDigitalSelfView(): View? {
        // These three getters return null whenever the host is not a TelteRexCoursewareActivity.
        return (activity as? TelteRexCoursewareActivity)?.getDigitalSelfView()
    }

    internal fun getDigitalViewContainer(): ViewGroup? {
        return (activity as? TelteRexCoursewareActivity)?.getDigitalViewContainer()
    }

    internal fun getTTSDigitalViewContainer(): ViewGroup? {
        return (activity as? TelteRexCoursewareActivity)?.getTTSDigitalViewContainer()
    }

    override fun handleAction(
        msg: BridgeMessage,
        flow: IBridgeFlow?,
    ): String {
        Logger.d(
            "telteRex",
            "课件收到bridge ${msg.action}  ${msg.params} 当前页码$currentPageIndex"
        )
        TelteRexLog.log(
            "info",
            "课件收到bridge ${msg.action}  ${msg.params} 当前页码$currentPageIndex"
        )
        // Every branch, including the early exits, returns an empty string; results reach the page
        // only through onJsCallback or evaluateHostBridgeEvent.
        when (msg.action) {
            "coursewareStartRecord" -> {
                // A record request without params is dropped, while startEvaluation below falls
                // back to an empty map.
                val params = msg.params ?: return ""
                viewModel.startRecord(params)
            }

            "coursewareStopRecord" -> {
                // A missing or unparsable interactionComplete counts as 0.
                val isTrue = msg.params?.get("interactionComplete").asInt() ?: 0
                viewModel.stopRecord(isTrue)
            }

            "onPrev" -> viewModel.prevPage()

            "onNext" -> viewModel.nextPage()

            "playCoursewareAudio" -> viewModel.playCoursewareAudio()

            "stopCoursewareAudio" -> viewModel.stopCoursewareAudio()

            "reportResult" -> handleReportAction(msg, ReportResultMode.GRANT_AND_STEP)

            "reportStepResult" -> handleReportAction(msg, ReportResultMode.STEP_ONLY)

            "reportCoinResult" -> handleReportAction(msg, ReportResultMode.GRANT_ONLY)

            "coursewareComplete" -> {
                // Acknowledged with no action.
                Unit
            }

            "startDigitalHumanBroadcast" -> {
                val file = msg.params?.get("file") as? String
                // TTS is chosen for 1, "1" or "true" in any case; anything else or a missing key
                // means false, and a missing file becomes an empty string.
                val isTts = msg.params?.get("localNum")?.let {
                    when (it) {
                        is Number -> it.toInt() == 1
                        is String -> it.equals("true", ignoreCase = true) || it == "1"
                        else -> false
                    }
                } ?: false
                viewModel.digitalBroadcast(file.orEmpty(), isTts)
            }

            "showDigital" -> {
                // handleActionLaunch runs in a coroutine tied to the view lifecycle, so
                // handleAction returns without waiting and the work is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { handleActionLaunch(msg) }
            }

            "hideDigital" -> {
                // targetPageIndex may be null when it is absent or not numeric.
                val targetPageIndex = msg.params?.get("targetPageIndex").asInt()
                viewModel.hideDigital(targetPageIndex)
            }

            "onChatEnded" -> {
                viewModel.onChatEnded()
            }

            "courseLoadFinish" -> {
                // 内容页通知全部加载完成
                viewModel.updateLoadState(LoadState2.Empty)
                // 重置 resume 后等待
                resetResumeJob()
            }

            "bridgeInboundReady" -> {
                // Init data is sent only once a course detail exists; otherwise the page gets no
                // reply.
                val data = getInjectJsInitData()
                if (data != null) {
                    evaluateHostBridgeEvent("sydetraBridgeInitData", data)
                }
            }

            "courseLoadError" -> {
                // A page-reported error sets both view models to Error, as a failed load does.
                loadViewModel.updateLoadState(LoadState2.Error())
                viewModel.updateLoadState(LoadState2.Error())
            }

            "startEvaluation" -> {
                val params = msg.params ?: emptyMap()
                viewModel.startEvaluation(params)
            }

            "stopEvaluation" -> {
                viewModel.stopEvaluation()
            }

            "closeAICoursewarePage" -> {
                requireActivity().finish()
            }

            "openFeedback" -> {
                // Without the course activity, or while its feedback config is still missing, the
                // user sees a toast and must open feedback again; the second case also asks the
                // host to fetch the config.
                val host = activity as? TelteRexCoursewareActivity
                if (host == null) {
                    ToastUtils2.show("页面状态异常，请稍后重试")
                    return ""
                }
                val feedbackConfig = host.getCachedFeedbackConfig()
                if (feedbackConfig == null) {
                    ToastUtils2.show("反馈配置加载中…")
                    host.requestFeedbackConfigIfNeeded()
                    return ""
                }
                MxIssueFeedbackDialogFragment.create(true, feedbackConfig, FeedbackSubmitAction(host)).show(host)
            }
        }
        return ""
    }

    private fun handleReportAction(msg: BridgeMessage, mode: ReportResultMode) {
        // Without params nothing is reported and no callback is sent; otherwise the page gets "1"
        // through onJsCallback when the view model calls back.
        val params = msg.params ?: return
        viewModel.reportResult(
            params = params,
            mode = mode
        ) {
            onJsCallback(msg, "1")
        }
    }

    private fun getInjectJsInitData(): CallJSInitData? {
        val viewType = if (DeviceInfoUtils.isTablet(AppHolder.getInstance().app)) 81 else 54
        // Returns null before building anything when no course detail is loaded; the caller then
        // skips the init event.
        val course = viewModel.currentCourseDetail ?: return null
        val config = CallJSInitConfigData(
            token = AppServiceManager.getLoginService().getToken(),
            lesson_id = course.lesson_id,
            task_id = course.task_id,
            course_id = course.course_id,
            round_id = viewModel.round,
            resource_owner_id = course.resource_owner_id,
            resource_owner_type = course.resource_owner_type,
            ai_courseware_id = course.ai_courseware_id,
            audioProcess = course.audioProcess,
            jump_param = course.jump_param?.toMutableList(),
            isIntroduction = course.isIntroduction,
            module = course.module,
            followSubtitleLayout = viewType,
            stage_type = course.stage_type
        )
        // An unavailable version name is sent as an empty string.
        val version = DeviceInfoUtils.getVersionName(AppHolder.getInstance().app.applicationContext) ?: ""
        return CallJSInitData(
            type = "reading",
            env = "Android",
            version = version,
            data = config
        )
    }

    /**
     * 申请相机、麦克风等权限，挂起直到得到申请结果
     */
    internal suspend fun suspendPermissionRequest(permissions: Array<String>): Boolean =
        suspendCancellableCoroutine { continuation ->
            PermissionRequester.init(this)
                .permissions(*permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    if (beforeRequest) {
                        // The cast requires the fragment to be attached to a FragmentActivity and
                        // throws otherwise.
                        val activity = context as FragmentActivity
                        val message =
                            "是否允许" + AppUtils.getAppName() + "APP申请相机权限、麦克风权限用于学习互动"
                        // Before the system prompt, the reason dialog lists the still-denied
                        // permissions and lets the user continue or stop.
                        scope.showRequestReasonDialog(PermissionTipsDialog(activity, message, deniedList))
                    } else {
                        // After the system prompt, the coroutine resumes with true only if nothing
                        // is left denied.
                        continuation.resume(deniedList.size == 0)
                    }
                }
                .onForwardToSettings { scope, deniedList ->
                    val activity = context as FragmentActivity
                    val message = AppUtils.getAppName() +
                        "App申请相机权限、麦克风权限用于学习互动，需要您在设置页面打开相机和麦克风权限"
                    // Permissions the system will no longer prompt for are sent to a dialog that
                    // points the user to the settings page.
                    scope.showForwardToSettingsDialog(PermissionSettingDialog(activity, message, deniedList))
                }
                .request { allGranted, _, _ ->
                    if (continuation.isActive) {
                        continuation.resume(allGranted)
                    }
                }
        }

    private fun resetResumeJob() {
        // Cancels any pending wait, then does nothing more if the fragment has no view, such as
        // before onCreateView or after the view is destroyed.
        resumeJob?.cancel()
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // The new job repeats a 400 ms wait each time the view reaches RESUMED, until it is
        // cancelled by the next reset.
        resumeJob = lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(400)
                resetResumeJob(this)
            }
        }
    }

    /**
     * 页面切换后尝试通知当前页进入 onShow。
     * 切后台再回时也会触发
     */
    fun tryNotifyPageOnShow() {
        // Runs 400 ms after each resume, and its only step is restarting the resume job.
        resetResumeJob()
    }
}
