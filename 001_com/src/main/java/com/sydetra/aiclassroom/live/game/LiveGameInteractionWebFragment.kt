package com.sydetra.aiclassroom.live.game

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.sydetra.aiclassroom.live.vm.CoursewareViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.web.u4.U4WebFragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.google.gson.Gson
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebView

import jsbridge.BridgeFlow
import jsbridge.BridgeHandler

import app.core.Logger as AppLogger

import weblog.WebLogger

class LiveGameInteractionWebFragment : U4WebFragment(), BridgeHandler {

    private var gameUrl: String = ""
    private var gameName: String = ""
    private var gamePackageMd5: String = ""
    private var gameCode: String = ""
    private var liveRoomGameId: String = ""
    private var loadingView : LiveLoadingView?= null
    private var liveBootViewModel: LiveBootViewModel? = null
    var closeCallback: GameCloseListener? = null

    /**
     * One-way switch that is only ever set to true. Once set, resolveUrl ignores localGamePath for
     * the rest of this fragment's life, even if a new local path is observed later.
     */
    private var localFallbackDone = false

    private var localGamePath: String = ""

    private val gson = Gson()

    /**
     * Scoped to the host activity, so any fragment in that activity asking for CoursewareViewModel
     * gets this same instance. The first access must happen while the fragment is attached,
     * because the lazy initialiser casts context.
     */
    private val coursewareViewModel: CoursewareViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(CoursewareViewModel::class.java)
    }

    private fun observeCourseware() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null emission
        // is ignored and keeps the previous path.
        coursewareViewModel.localResourcePath.observe(viewLifecycleOwner) {
            it?.let { url ->
                localGamePath = url
                reloadPage()
            }
        }
    }


    override fun initView() {
        super.initView()
        webBridge?.registerHandler("DsAIClassroom_Classroom",this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCourseware()
        // Runs after onCreate, so gameCode, gamePackageMd5 and gameUrl already hold the argument
        // values, or "" if an argument was missing.
        coursewareViewModel.prepareResource(gameCode, gamePackageMd5,
                        gameUrl)

    }


    override fun onReceivedError(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
            error: WebResourceError?
    ) {
        super.onReceivedError(webView, webResourceRequest, error)
        webResourceRequest?.let {
            if (it.isForMainFrame) {
                WebLogger.log("info", "网页加载资源错误: url = ${webResourceRequest.url}")
            }
        }
    }

    override fun onPageFinished(conformFailed: Boolean) {
        AppLogger.debug(
            "LiveGameInteractionFragment",
            "onLoadFinish. conformFailed：$conformFailed"
        )
        // Falls back only once. For example, with localGamePath "/data/g/index.html", a finish
        // with conformFailed true sets the flag, resets the page and reloads it, and resolveUrl
        // then returns gameUrl. A second failure does not retry.
        if (conformFailed && localGamePath.isNotEmpty() && !localFallbackDone) {
            localFallbackDone = true
            resetPage()
            reloadPage()
        }
        hideLoading()
    }

    override fun resolveUrl(): String {
        val url: String
        if (localGamePath.isNotEmpty() && !localFallbackDone) {
            // 加载本地资源
            val log = "本次加载本地资源: $localGamePath"
            WebLogger.log("info", log)
            AppLogger.debug("LiveGameInteractionFragment", log)
            url = "file://$localGamePath"
        } else {
            // 加载线上资源
            val log = "本次加载线上资源: $gameUrl"
            WebLogger.log("info", log)
            AppLogger.debug("LiveGameInteractionFragment", log)
            url = gameUrl
        }
        return url
    }

    override fun handleAction(msg: BridgeMessage, flow: BridgeFlow?): String {
        val action = msg.action
        if (action == "getLiveRoomInformation"){
            val map = mutableMapOf<String,String>()
            map["live_room_game_id"] = liveRoomGameId
            map["game_name"] = gameName
            // Kotlin's toString on a null receiver yields the text "null". So if the view model or
            // any link in the chain is null, the page receives "null" rather than a missing key.
            map["student_id"] = liveBootViewModel?.currentClassroom()?.userInfo?.studentId.toString()
            map["classroom_id"] = liveBootViewModel?.currentClassroom()?.classInfo?.roomId.toString()
            map["class_id"] = liveBootViewModel?.currentClassroom()?.classInfo?.classId.toString()
            map["sub_class_id"] = liveBootViewModel?.currentClassroom()?.classInfo?.subclassId.toString()
            map["schedule_class_id"] = liveBootViewModel?.currentClassroom()?.classInfo?.scheduleClassId.toString()
            // The env key is present only in debuggable builds and is absent otherwise.
            if (ClassroomManager.isDebuggable()){
                map["env"] = "test"
            }
            val toJson = gson.toJson(map)
            AppLogger.debug("LiveGameInteractionFragment",
                "通过bridge传参数给h5 == $toJson")
            onJsCallback(msg,toJson)
        }else if (action == "closeLiveRoomGame"){
            AppLogger.debug("LiveGameInteractionFragment","通过bridge关闭游戏互动页面")
            WebLogger.log("info","通过bridge关闭游戏互动页面")
            closeCallback?.onCloseGame()
        }
        // Every action, including unrecognised ones, gets an empty return value. The room-info
        // reply is delivered separately through onJsCallback.
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameUrl = arguments?.getString("game_url") ?: ""
        gamePackageMd5 = arguments?.getString("game_package_md5") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        gameCode = arguments?.getString("game_code") ?: ""
        liveRoomGameId = arguments?.getString("live_room_game_id") ?: ""

        liveBootViewModel = ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }

    /**
     * The loading view is created on the first load and reused afterwards. Any exception, such as
     * requireActivity failing when the fragment is detached, is logged and swallowed.
     */
    override fun onLoadStart(url: String?) {
        try {
            if (loadingView == null) {
                loadingView= LiveLoadingView(requireActivity())
            }
            loadingView?.playAnimation()
            showLoading(loadingView)
        } catch (error: Exception) {
            WebLogger.log("error", "加载loading动画异常 -- $error")
        }
    }

    override fun onTimeOut() {
        super.onTimeOut()
        AppLogger.error("LiveGameInteractionFragment", "加载超时~")
        // resolveUrl is called before the flag changes, so the log names the URL that timed out.
        // The call also writes its own load log as a side effect.
        WebLogger.log("info", "加载网页超时: url = ${resolveUrl()}")
        // Unlike the failed-finish path, this fallback reloads without calling resetPage first.
        if (localGamePath.isNotEmpty() && !localFallbackDone) {
            localFallbackDone = true
            reloadPage()
        }
        hideLoading()
    }
}
