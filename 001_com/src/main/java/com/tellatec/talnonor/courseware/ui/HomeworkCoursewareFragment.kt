/*
 * Shows one page of a homework courseware in a web view, with one fragment per page index; the
 * page URLs, business data and actions live in a view model shared across the activity. The page's
 * JS calls the "Courseware" bridge, and handleAction passes each action on to the shared view
 * model. After a load finishes, init data is injected and the page gets "pageState" calls: onPre
 * right after a successful load, onShow the first time the view is resumed, and onHide on every
 * pause. A per-fragment load view model drives the loading and error cover, and while the view is
 * resumed, JS events from the shared model are forwarded to the page and back presses go to the
 * page's JS.
 */
package com.tellatec.talnonor.courseware.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.courseware.model.HomeworkCoursewareInitData
import com.tellatec.talnonor.courseware.model.HomeworkRequestParams
import com.tellatec.talnonor.courseware.model.JsInitData
import com.tellatec.talnonor.courseware.model.PageState
import com.tellatec.talnonor.courseware.viewmodel.HomeworkCourseViewModel
import com.tellatec.talnonor.telteRex.util.createErrorView
import com.tellatec.talnonor.telteRex.util.createLoadingView
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexHomeViewModel
import com.tellatec.webservice.fragment.BaseWebU4Fragment
import com.tellatec.webservice.util.callJS
import app.core.Logger
import app.logging.ReportLogger
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class HomeworkCoursewareFragment : BaseWebU4Fragment(), IBridge {

    private val viewModel by activityViewModels<HomeworkCourseViewModel>() // 共享ViewModel
    private val loadViewModel by viewModels<TelteRexHomeViewModel>() // 每个Fragment的loadViewModel

    /**
     * Set on the first resumed pass after a successful load and never cleared here, so onShow is
     * sent at most once per fragment instance, even after reloads or later resumes.
     */
    private var callJSResume = false

    companion object {
        private const val ARG_INDEX = "index"
        /**
         * The index is stored in the arguments so it survives fragment recreation; initView reads
         * it back and falls back to 0.
         */
        fun newInstance(index: Int): HomeworkCoursewareFragment {
            val fragment = HomeworkCoursewareFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Index into viewModel.webPageUrls, also reported to JS as pageIndex.
     */
    private var currentPageIndex: Int = 0

    /**
     * Builds a call to sydetraBridgeInitData carrying the lesson, courseware, status, audio
     * progress, login token and task id, wrapped with the type "reading". It returns an empty
     * string when businessParams is null, so onLoadFinish then injects nothing.
     */
    private fun getInjectJsInitData(): String {
        return viewModel.businessParams?.let {
            val data = HomeworkCoursewareInitData(
                it.lesson_id,
                it.courseware_id,
                it.content_type,
                viewModel.businessParams?.status,
                viewModel.businessParams?.audio_progress,
                AppServiceManager.instance.getLoginService().getToken(),
                it.task_id
            )
            callJS(
                "sydetraBridgeInitData",
                JSON.toJSONString(
                    JsInitData(
                        "reading",
                        data
                    )
                )
            )
        } ?: ""
    }

    /**
     * Bridge 实现
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // Every message is logged and reported before dispatch; actions not listed below have no
        // effect, and the bridge always gets an empty string back.
        Logger.d("springEnglish", "课件收到bridge ${msg.action}  ${msg.params}")
        ReportLogger.report("info","课件收到bridge ${msg.action}  ${msg.params}")
        when (msg.action) {
            // 测评
            "startEvaluation" -> viewModel.startEvaluation(msg)

            "stopEvaluation" -> viewModel.stopEvaluation()

            "playCoursewareAudio" -> viewModel.playAudio()
            "onNext" -> viewModel.nextPage()
            "onPrev" -> viewModel.prevPage()
            "submit" -> viewModel.submitHomework()
            "stopCoursewareAudio" -> viewModel.stopAudio()
            "courseLoadFinish" -> {
                // Load results reported by the page go to the shared view model; the cover view in
                // onViewCreated follows loadViewModel instead.
                viewModel.updateLoadState(LoadState2.Empty)
            }

            "courseLoadError" -> {
                viewModel.updateLoadState(LoadState2.Error())
            }

            "getCaptions" -> viewModel.loadSRTData(msg.params)
        }
        return ""
    }

    override fun initView() {
        super.initView()
        // With no arguments the index is 0, the first URL.
        currentPageIndex = arguments?.getInt(ARG_INDEX) ?: 0
        // 添加Courseware Bridge
        addBridge("Courseware", this)
        // Set before the load begins.
        needInjectJs = true
        // 使用共享ViewModel获取URL
        val pageUrl = viewModel.webPageUrls.value.getOrNull(currentPageIndex)
        // If the index has no URL, for example index 3 with three URLs, an empty URL is loaded.
        loadUrl(pageUrl ?: "")
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        // Init data is injected whether or not the load failed.
        val injectJsData = getInjectJsInitData()
        if (injectJsData.isNotEmpty()) {
            evaluateJavascript(injectJsData, null)
        }
        Logger.d("springEnglish", "课件加载完成  isFailed:$isFailed  url: $url")
        if (isFailed) {
            // 加载失败，更新加载状态
            loadViewModel.updateLoadState(LoadState2.Error())
            ReportLogger.report("warn","课件加载失败 url: $url")
        } else {
            ReportLogger.report("info","课件加载成功 url: $url")
            loadViewModel.updateLoadState(LoadState2.Empty)
            // Sent right away on success. With three URLs and index 1 the payload is totalPage 3,
            // pageIndex 1 and the onPre value.
            val onShowJs = JSON.toJSONString(mapOf(
                "totalPage" to viewModel.webPageUrls.value.size,
                "pageIndex" to currentPageIndex,
                "pageState" to PageState.onPre.value
            ))
            "callJS: $onShowJs"
            evaluateJavascript(callJS(
                "pageState",onShowJs
            ), null)

            // Waits until the view is resumed before sending onShow. The flag keeps it to one
            // send, even though each resume reruns the block and each successful load launches
            // another collector.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch {
                        if (callJSResume) {
                            return@launch
                        }
                        callJSResume = true
                        val onShowJs = JSON.toJSONString(mapOf(
                            "totalPage" to viewModel.webPageUrls.value.size,
                            "pageIndex" to currentPageIndex,
                            "pageState" to PageState.onShow.value
                        ))
                        "callJS: $onShowJs".apply {
                            Logger.d("springEnglish", this)
                        }
                        evaluateJavascript(callJS(
                            "pageState",onShowJs
                        ), null)
                    }
                }
            }
           }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        Logger.d("springEnglish", "课件开始加载 url:$url")
        ReportLogger.report("info","课件开始加载 url:$url")
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        Logger.d("springEnglish", "课件加载超时 url:$url")
        ReportLogger.report("warn","课件加载超时 url:$url")
        loadViewModel.updateLoadState(LoadState2.Error())
    }

    /**
     * Same lookup as initView: an index out of range gives an empty string.
     */
    override fun getUrl(): String =
        viewModel.webPageUrls.value.getOrNull(currentPageIndex) ?: ""

    override suspend fun onPageStartedInjectJs(): Result<String> {
        // Wraps the shared injection config, so an exception while reading it becomes a failed
        // Result instead of propagating.
        return runCatching<String> { viewModel.jsInjectConfig }
    }

    /**
     * Sent on every pause, even if the page never finished loading, so the page's JS can stop work
     * while it is hidden.
     */
    override fun onPause() {
        super.onPause()
        val onShowJs = JSON.toJSONString(mapOf(
            "totalPage" to viewModel.webPageUrls.value.size,
            "pageIndex" to currentPageIndex,
            "pageState" to PageState.onHide.value
        ))
        evaluateJavascript(callJS(
            "pageState",onShowJs
        ), null)
    }

    @SuppressLint("SwitchIntDef")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Collected only while resumed, so only the page on screen runs the JS calls
                    // the shared view model emits.
                    viewModel.callJSEvent.collect { data ->
                        evaluateJavascript(callJS(data.jsName,*data.args.toTypedArray()), null)
                    }
                }

                launch {
                    // Added on each resume and removed when the view pauses, so only the page on
                    // screen takes back presses and callbacks do not pile up. While it is
                    // enabled, back presses go to the page's JS instead of the default handling.
                    val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                        // 返回键交给页面 JS 处理
                        evaluateJavascript(callJS("backInterception"), null)
                    }
                    try {
                        // Suspends until repeatOnLifecycle cancels this block when the view leaves
                        // RESUMED, so the finally runs right then.
                        awaitCancellation()
                    } finally {
                        callback.remove()
                    }
                }
            }
        }

        // 监听加载状态，显示/隐藏菊花
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Collected for the whole life of the view, not only while it is resumed, so the
                // cover also changes while the fragment is paused.
                loadViewModel.loadState.collect { state ->
                    when (state) {
                        is LoadState2.Loading -> {
                            addStateCoverView(createLoadingView(requireContext()))
                        }
                        is LoadState2.Empty -> {
                            removeStateCoverView()
                        }
                        is LoadState2.Error -> {
                            // Retry reloads the page through the base class's no-argument loadUrl.
                            addStateCoverView(createErrorView(requireContext(), retry = { loadUrl() }))
                        }
                    }
                }
            }
        }
    }
}
