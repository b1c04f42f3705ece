/*
 * Hosts an H5 game in a web fragment and talks to the page through a JS bridge. onCreate reads the
 * game's URL, md5, name, code and room-game id from arguments. onViewCreated registers this object
 * as the "DsAIClassroom_Classroom" bridge, observes the courseware file path and asks the view
 * model to load the package. Each non-null path triggers loadUrl, and getUrl then picks the local
 * file or the online URL. A loading cover appears when a load starts, and an error cover with a
 * retry button appears on errors and timeouts.
 */
package com.sydetra.aiclassroom.live.game

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.vm.CoursewareViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.web.u4.BaseWebFragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.google.gson.Gson
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger

class LiveGameInteractionBaseWebFragment : BaseWebFragment(), IBridge {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Scoped to the host activity, so the filePath LiveData comes from the same instance the
     * activity holds; the cast fails if context is null.
     */
    private val coursewareViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(CoursewareViewModel::class.java)
    }

    private fun observeCourseware() {
        coursewareViewModel.filePath.observe(viewLifecycleOwner) { result ->
            onLocalPathReceived(result)
        }
    }

    override fun getUrl(): String {
        return if (!TextUtils.isEmpty(localPath) && !localLoadTried) {
            "加载本地资源: $localPath，id=$liveRoomGameId".apply {
                Logger.info(logTag, this)
                logReport("info", this)
            }
            "file://$localPath"
        } else {
            "加载线上资源: $onlineUrl，id=$liveRoomGameId".apply {
                Logger.debug(logTag, this)
                logReport("info", this)
            }
            onlineUrl
        }
    }

    val gson: Gson = Gson()
    private val logTag = "Game"

    override val mTag: String
        get() = logTag

    override fun logReport(level: String, msg: String, extra: String?) {
        ClassroomLogger.logGameEvent(level, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so later code never deals with null in
        // these fields.
        onlineUrl = arguments?.getString("game_url") ?: ""
        packageMd5 = arguments?.getString("game_package_md5") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        gameCode = arguments?.getString("game_code") ?: ""
        liveRoomGameId = arguments?.getString("live_room_game_id") ?: ""

        bootViewModel = ViewModelProvider(requireActivity())[LiveBootViewModel::class.java]
    }

    private var loadingView: GameLoadingView? = null
    private var onlineUrl: String = ""
    private var localPath: String = ""
    private var packageMd5: String = ""
    private var gameName: String = ""
    private var gameCode: String = ""
    private var liveRoomGameId: String = ""
    private var localLoadTried: Boolean = false
    private var bootViewModel: LiveBootViewModel? = null
    var closeCallback: GameLiveListener? = null
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action) {
            "getLiveRoomInformation" -> {
                // Each room value goes through toString after a safe call, so a missing roomInfo
                // sends the text "null" instead of dropping the key.
                val map =
                    mapOf(
                        "live_room_game_id" to liveRoomGameId,
                        "game_name" to gameName,
                        "student_id" to (bootViewModel?.roomInfo?.userInfo?.studentId
                            .toString()),
                        "classroom_id" to (bootViewModel?.roomInfo?.classInfo?.roomId
                            .toString()),
                        "class_id" to (bootViewModel?.roomInfo?.classInfo?.classId
                            .toString()),
                        "sub_class_id" to (bootViewModel?.roomInfo?.classInfo?.subclassId
                            .toString()),
                        "schedule_class_id" to (bootViewModel?.roomInfo
                            ?.classInfo?.scheduleClassId.toString())
                    )
                // LinkedHashMap keeps insertion order, so the JSON keys appear as listed with env
                // last, and it is mutable for the debug-only env entry.
                val mutableMap = LinkedHashMap(map)
                if (ClassroomManager.isDebuggable()) {
                    mutableMap["env"] = "test"
                }
                val h5String = gson.toJson(mutableMap)
                Logger.info(logTag, "通过bridge传参数给h5 == $h5String")
                // The JSON reaches the page through onJsCallback for this message; the string
                // returned by handleAction is always empty.
                onJsCallback(msg, h5String)
            }

            "closeLiveRoomGame" -> {
                Logger.info(logTag, "通过bridge关闭游戏互动页面")
                closeCallback?.onGameUpdate()
            }

            else -> {}
        }

        return ""
    }

    override fun onLoadStart(url: String?) {
        try {
            if (loadingView == null) {
                // One cover view is created lazily and reused across loads, and
                // playLoadingAnimation restarts it on each load.
                loadingView = GameLoadingView(requireActivity())
            }
            loadingView?.playLoadingAnimation()
            addStateCoverView(loadingView)
        } catch (e: Exception) {
            logReport("error", "加载loading动画异常。$e")
        }
    }

    override fun onLoadFinish(success: Boolean, url: String?) {
        super.onLoadFinish(success, url)
        // A failed load clears localLoadTried, so the next getUrl picks the local file again if
        // one is known. It also removes the cover.
        if (!success) {
            localLoadTried = false
            removeStateCoverView()
            return
        }
        if (localPath.isNotEmpty() && !localLoadTried) {
             localLoadTried = true
             webViewStopLoading()
             loadUrl()
        }else{
            showLoadError()
        }
    }

    override fun onLoadTimeout(url: String?) {
        showLoadError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBridge("DsAIClassroom_Classroom",this)
        observeCourseware()
        coursewareViewModel.loadCoursewareFromUrl(gameCode, packageMd5, onlineUrl)
    }

    private fun onLocalPathReceived(result: String?) {
        if (result != null) {
            // A null result is ignored, and the current page stays as it is.
            localPath = result
            loadUrl()
        }
    }

    private fun showLoadError() {
        context?.let {
            // Returning here avoids inflating into a fragment that is no longer added;
            // requireContext below also needs an attached fragment.
            if (!isAdded || isDetached) return
            val view: View =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.ds_layout_courseware_load_error, null)
            view.findViewById<View>(R.id.tv_course_load_error_retryBtn).setOnClickListener {
                onRetryClick(it)
            }
            addStateCoverView(view)
            logReport("error", "加载错误，显示错误页面！")
        }
    }

    private fun onRetryClick(view: View) {
        // Retry reuses loadUrl, so getUrl again chooses between local and online from the current
        // state.
        loadUrl()
    }
}
