/*
 * Shows a course web page in a web fragment and turns its loading into states. newInstance stores
 * the url and module in the arguments. initView reads them, registers the TelteRex bridge, shows
 * the loading dialog and starts the load. Page-load callbacks and the bridge actions
 * courseLoadFinish and courseLoadError push LoadState2 values into one view model. That view model
 * also feeds the dialog, and its loadState flow, collected in onViewCreated, adds or removes a
 * cover view over the page. Event 1048693, registered in initView and unregistered in
 * onDestroyView, passes a task id on to the page's toNextTask.
 */
package com.tellatec.talnonor.telteRex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.talnonor.telteRex.dialog.TelteRexLoadingDialog
import com.tellatec.talnonor.telteRex.util.createErrorView
import com.tellatec.talnonor.telteRex.view.LoadingStatusView
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.TelteRexHomeViewModel
import com.tellatec.webservice.fragment.BaseWebU4Fragment
import com.tellatec.webservice.util.callJS
import app.core.Logger
import app.telterex.log.TelteRexLog
import app.router.Router
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import kotlinx.coroutines.launch

/**
 * Hosts the course web page, handles its "TelteRex" bridge calls, and listens for event 1048693
 * to move the page on to the next task.
 */
class TelteRexHomeFragment : BaseWebU4Fragment(), IBridge, EventListener2 {

    //发起加载的url
    private var url: String? = null
    //本地的module名称
    private var module: String? = null

    private var loadingDialog: TelteRexLoadingDialog? = null

    /**
     * One instance is shared by the dialog, the bridge actions, the load callbacks and the cover
     * view, so every load-state change goes through it.
     */
    private val homeViewModel: TelteRexHomeViewModel by viewModels()

    private fun initLoadingDialog() {
        val log = TelteRexLoadingDialog().also {
            it.setLoadCallback(object : TelteRexLoadingDialog.LoadCallback {
                override fun onLoadAnimationEnd() {
                    // do nothing
                }

                // Retry goes through loadUrl, the same path as the first load in initView and the
                // error view's retry.
                override fun onRetry() {
                    loadUrl()
                }

                override fun onBack() {
                    // Back finishes the whole host activity, not just the dialog.
                    it.activity?.finish()
                }

            })
            it.setLoadStateProvider(homeViewModel)
        }
        //关联Lifecycle
        log.show(childFragmentManager, "TelteRexLoadingDialog")
        this.loadingDialog = log
    }

    /**
     * Every action gets an empty string back, and actions not listed below are only logged.
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        Logger.d("telteRex", "超阅课程课节收到bridge ${msg.action}  ${msg.params}")
        TelteRexLog.log("info","超阅课程课节收到bridge ${msg.action}  ${msg.params}")
        when (msg.action) {
            //关闭loading
            "courseLoadFinish" -> {
                homeViewModel.updateLoadState(LoadState2.Empty)
            }

            //loading出现错误
            "courseLoadError" -> {
                homeViewModel.updateLoadState(LoadState2.Error())
            }

            "closeTelteRexPage" -> {
                requireActivity().finish()
            }

            "openAICourseware" -> {
                // The whole params map is serialized to JSON and handed to the courseware route
                // under the key "data".
                val jsonString = JSON.toJSONString(msg.params)
                Router.getInstance().build("/study/telteRexCourseware")
                    .withString("data", jsonString).navigation()
            }

            "openLearnReport" -> {
                // The report opens only when params hold a non-empty String url; a missing, empty
                // or non-string value is ignored without feedback.
                msg.params?.get("url")?.let {
                    if (it is String && it.isNotEmpty()) {
                        Router.getInstance().build("/study/telteRexLearnReport")
                            .withString("url", it)
                            .navigation()
                    }
                }
            }
        }
        return ""
    }

    override fun initView() {
        super.initView()
        addBridge("TelteRex", this)

        // When the argument is absent, url stays null and getUrl returns an empty string.
        url = arguments?.getString(KEY_URL)
        module = arguments?.getString(KEY_MODULE)

        // The dialog is shown before loadUrl, so it is already up when the first load starts.
        initLoadingDialog()
        loadUrl()

        //监听当前课件结束事件
        EventDispatcher.getInstance().register(1048693, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog = null
        // Pairs with the register call in initView so this fragment stops receiving event 1048693
        // once its view is destroyed.
        EventDispatcher.getInstance().unregister(1048693, this)
    }

    override fun onEvent(event: EventMessage?) {
        if (event != null && event.code == 1048693) {
            Logger.d("telteRex", "当前课件结束，收到广播。调用js的toNextTask")
            TelteRexLog.log("info","当前课件结束，收到广播。调用js的toNextTask")
            // Missing or non-Int data falls back to 0. For example, data 57 sends {"task_id":57},
            // while the String "57" sends {"task_id":0}.
            val taskId = event.data as? Int
            evaluateJavascript(
                callJS(
                    "toNextTask",
                    JSON.toJSONString(mapOf("task_id" to (taskId ?: 0)))
                ),
                null
            )
        }
    }

    override fun getUrl(): String {
        return url ?: ""
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        Logger.d("telteRex", "超阅课程课节加载完成  isFailed:$isFailed  url: $url")
        // A failure switches to Error, which puts the retry error view over the page. A success
        // changes no state here, because removing the loading cover waits for the page's
        // courseLoadFinish action.
        if (isFailed) {
            homeViewModel.updateLoadState(LoadState2.Error())
            TelteRexLog.instance.reportJson("warn","超阅课程课节加载失败",url)
        } else {
            TelteRexLog.instance.reportJson("info","超阅课程课节加载成功",url)
        }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        Logger.d("telteRex", "超阅课程课节开始加载 url:$url")
        TelteRexLog.instance.reportJson("info","超阅课程课节开始加载",url)
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        Logger.d("telteRex", "超阅课程课节加载超时 url:$url")
        TelteRexLog.instance.reportJson("warn","超阅课程课节加载超时",url)
        // A timeout is treated the same as a failed load.
        homeViewModel.updateLoadState(LoadState2.Error())
    }

    override fun onResume() {
        super.onResume()
        // The page is told on every resume, including the first one right after the initial load
        // starts.
        evaluateJavascript(callJS("onPageShow"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting on the view lifecycle cancels the collection when the view is destroyed and
        // starts it again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                homeViewModel.loadState.collect {
                    handleLoadState(it)
                }
            }
        }
    }

    /**
     * Loading and Error put a cover view over the page, and Empty removes it. The error view's
     * retry calls loadUrl but does not set Loading itself.
     */
    private suspend fun handleLoadState(state: LoadState2) {
        when (state) {
            is LoadState2.Loading -> {
                addStateCoverView(LoadingStatusView(requireContext()))
            }

            is LoadState2.Empty -> {
                removeStateCoverView()
            }

            is LoadState2.Error -> {

                addStateCoverView(
                    createErrorView(requireContext()) {
                        loadUrl()
                    }
                )
            }
        }
    }

    companion object FragmentFactory {
        private const val KEY_URL = "url"
        private const val KEY_MODULE = "module"
        /**
         * Arguments survive fragment re-creation, so the url and module still reach initView after
         * the system rebuilds the fragment.
         */
        fun newInstance(
            url: String,
            module: String
        ): TelteRexHomeFragment {
            val frag = TelteRexHomeFragment()
            val b = Bundle()
            b.putString(KEY_URL, url)
            b.putString(KEY_MODULE, module)
            frag.arguments = b
            return frag
        }
    }
}
