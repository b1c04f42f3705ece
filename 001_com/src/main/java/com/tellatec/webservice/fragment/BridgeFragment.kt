/*
 * Carries out the actions a web page sends over the JS bridge. onExecuteAction routes each
 * BridgeMessage by its action name to a native step: closing the page, entering a live room,
 * routing, HTTP requests, picking and uploading media, dialogs and speech recognition. Any other
 * action goes to the registered JsBridge. Answers go back through onJsCallback, which passes them
 * on only when registerJsProxy has set a JsBridge. The fragment has no view, and it keeps the
 * message of a pending picker or pop-up in fields until that activity's result arrives.
 */
package com.tellatec.webservice.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.log.LogReport
import com.tellatec.manager.AppServiceManager
import com.tellatec.manager.UploadIdManager
import com.tellatec.router.AppRouter
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.uicomponent.view.LoadingDialog
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.DialogButtonListener
import com.tellatec.upload.data.repo.UpLoadRepo
import com.tellatec.webservice.net.ResponseCallback
import com.tellatec.webservice.net.WebNetViewModel
import app.core.Logger
import app.permission.PermissionSettingsDialog
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import net.rentarex.Triple2
import permission.request.PermissionRequester
import web.bridge.JsBridge
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理H5的各种操作
 */
class BridgeFragment : Fragment(), IBridgeFlow {

    companion object {
        private const val TAG = "BridgeFragment"

        const val BRIDGE_FRAGMENT_TAG = "BridgeFragment.bridge_fragment_tag"

        /**
         * Adds the fragment with no container under a fixed tag. If a fragment already holds that
         * tag, the given one is only logged and never added. commitAllowingStateLoss lets the add
         * go through even after the host has saved its state.
         */
        fun inject(fragmentManager: FragmentManager, fragment: BridgeFragment) {
            val bridgeFragment = fragmentManager.findFragmentByTag(BRIDGE_FRAGMENT_TAG)
            if (bridgeFragment == null) {
                fragmentManager.beginTransaction().add(fragment, BRIDGE_FRAGMENT_TAG).commitAllowingStateLoss()
            } else {
                Logger.e(TAG, "BridgeFragment 重复inject！")
            }
        }
    }

    /**
     * Stays null until registerJsProxy runs. While it is null, every answer and every forwarded
     * action is dropped.
     */
    private var mJsProxy: JsBridge? = null

    /**
     * The message of the latest image or media upload request, answered when the picker result
     * comes back. A newer request overwrites it.
     */
    private var mBridgeMessage: BridgeMessage? = null
    /**
     * The message of the pop-up now shown. It is cleared after any result.
     */
    private var mIxnoriaPopBridgeMsg: BridgeMessage? = null
    private var mViewModel: WebNetViewModel? = null
    private var uploadIdManager: UploadIdManager? = null
    /**
     * Default 30. Each mediaUpload call replaces it with the page's videoMaxDuration, and the
     * value is passed on to mediaPickerSelect.
     */
    private var videoMaxDuration: Int = 30//视频最大时长
    /**
     * Set by mediaUpload to "video" only when the picker shows videos alone. It is then passed to
     * mediaPickerSelect and mediaUploadResume.
     */
    private var fileType: String = ""//video 或者 image

    /**
     * Built on first use. If the context is null at that moment, the value stays null for the
     * fragment's whole life, because lazy keeps its first result.
     */
    private val loadingDialog by lazy {
        context?.let { LoadingDialog(it) }
    }

    /**
     * Result OK is answered with "1" and cancel with "2". Any other result code sends nothing, but
     * the stored message is still cleared.
     */
    private val mIxnoriaPopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    mIxnoriaPopBridgeMsg?.let {
                        onJsCallback(it, "1")
                    }
                }
                Activity.RESULT_CANCELED -> {
                    mIxnoriaPopBridgeMsg?.let {
                        onJsCallback(it, "2")
                    }
                }
            }
            mIxnoriaPopBridgeMsg = null
        }

    /**
     * Image picker for exerciseUpload. It uploads the picked files and answers the page with a
     * JSON map of file_id to url.
     */
    private val pickerLauncher =
        registerForActivityResult(PickerContract()) { result ->
            Logger.log("结果" + result.size)
            // An empty pick returns without any answer and keeps mBridgeMessage.
            if (result.isEmpty()) return@registerForActivityResult
            //显示上传弹框
            lifecycleScope.launch(Dispatchers.Main) {
                loadingDialog?.show()
                val filePaths = mutableListOf<Triple2<String, String, String>>()
                try {
                    for (index in result.indices) {
                        val file = File(result.get(index))
                        if (!file.exists()) continue
                        // The field name comes from the index in the picked list: "file", then
                        // "file1", "file2" and so on. A missing file leaves a gap, so three picks
                        // with the second one missing give "file" and "file2".
                        filePaths.add(
                            Triple2(
                                "file${if (index == 0) "" else index}",
                                "image/*",
                                file.absolutePath
                            )
                        )
                    }
                    val uploadResult = UpLoadRepo.upLoadFiles(filePaths)
                    loadingDialog?.dismiss()
                    val resultMap = mutableMapOf<String, Any>()
                    uploadResult?.let {
                        it.list?.forEach { bean ->
                            resultMap[bean.file_id] = bean.url
                        }
                    }
                    // If no url came back, nothing is sent and mBridgeMessage stays set. Only an
                    // exception below answers with "".
                    if (resultMap.isNotEmpty()) {
                        val mapJsonStr = JSON.toJSONString(resultMap)
                        mBridgeMessage?.let {
                            onJsCallback(it, mapJsonStr)
                        }
                        mBridgeMessage = null
                    }
                } catch (e: Exception) {
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    mBridgeMessage?.let {
                        onJsCallback(it, "")
                    }
                    mBridgeMessage = null
                }
            }

        }

    /**
     * Media picker for mediaUpload. Uploading and answering the page are left to the view model.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(PickerContract()) { result ->
            Logger.log("结果" + result.size)
            if (result.isEmpty()) return@registerForActivityResult
            mViewModel?.mediaPickerSelect(
                result, mJsProxy, mBridgeMessage, videoMaxDuration, fileType
            )
        }

    /**
     * Asks for storage and camera permission together. The listener runs only when all of them are
     * granted, so a refusal sends no answer to the page.
     */
    private fun checkPermission(allGrantedListener: () -> Unit) {
        val permissions = arrayListOf<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.CAMERA)
        val permissionDescription = "是否允许豆伴匠App申请相机权限、存储权限用于拍摄笔记和存储笔记"
        PermissionRequester.with(this)
            // 多个权限的申请
            .permissions(permissions)
            .explainBeforeRequest()
            .onRationale { scope, deniedList, doNotAskAgain ->
                if (doNotAskAgain) scope.showReasonDialog(deniedList, permissionDescription, "确定")
            }.onDenied { scope, deniedList ->
                scope.showSettingsDialog(PermissionSettingsDialog(requireContext(), permissionDescription, deniedList))
            }.request { allGranted, _, _ ->
                if (allGranted) allGrantedListener()
            }
    }

    /**
     * Copies a message into the webservice BridgeMessage type, with its params as a fastjson
     * JSONObject. Null params stay null.
     */
    private fun convertToOldBridgeMessage(msg: BridgeMessage): com.tellatec.webservice.net.model.BridgeMessage {
        return com.tellatec.webservice.net.model.BridgeMessage(
            msg.handler,
            msg.action,
            msg.callbackFunction,
            msg.callbackId,
            msg.params?.let { params ->
                com.alibaba.fastjson.JSONObject().apply {
                    params.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            }
        )
    }

    /**
     * 执行native功能
     */
    private fun exeAction(bridgeMsg: BridgeMessage) {
        // The native step is named by params.methodName. Only "closePage" does anything, and no
        // answer is sent in either case.
        val action = bridgeMsg.params?.get("methodName") as? String
        if (action.isNullOrEmpty()) {
            Logger.e(TAG, "exeAction failed, reason: action=$action")
            return
        }
        if (action == "closePage") {
            //目前只支持某几个action动作
            requireActivity().finish()
        } else {
            Logger.d(TAG, "exeAction failed, action=$action 当前没有实现！")
        }
    }

    /**
     * 发送http请求
     */
    private fun exeHttpRequest(bridgeMsg: BridgeMessage) {
        // Without params no answer is sent at all.
        val params = bridgeMsg.params ?: return
        Logger.d(TAG, "networkRequest, params= $params")
        val url = params["url"] as? String
        val method = params["method"] as? String
        // Unchecked casts: a data or headers value that is missing or not a map becomes null.
        val data = params["data"] as? Map<String, Any>
        val headers = params["headers"] as? Map<String, Any>
        if (url.isNullOrEmpty() || method.isNullOrEmpty()) {
            onJsCallback(bridgeMsg, "url or method is null")
        } else {
            val headersJsonObject = headers?.let { data ->
                com.alibaba.fastjson.JSONObject().apply {
                    data.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            }
            val dataJsonObject = data?.let { data ->
                com.alibaba.fastjson.JSONObject().apply {
                    data.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            }
            // The method must be exactly lowercase "get" or "post". "GET", for example, falls to
            // the last branch and gets "". A GET sends no data.
            if (method == "get") {
                mViewModel?.getGet(url, headersJsonObject) { response ->
                    onJsCallback(bridgeMsg, response)
                }
            } else if (method == "post") {
                mViewModel?.sendPostRequest(url, headersJsonObject, dataJsonObject) { response ->
                    onJsCallback(bridgeMsg, response)
                }
            } else {
                onJsCallback(bridgeMsg, "")
            }
        }
    }

    /**
     * 跳转原生页面
     */
    private fun exeRoute(url: String?) {
        // Checked first because everything below needs the activity as a Context.
        if (!isActive()) {
            Logger.e(TAG, "exeRoute failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }
        if (url.isNullOrEmpty()) {
            Logger.d(TAG, "不能执行路由跳转, reason: url 为空")
            return
        }
        // Only URLs containing "/enter/liveReplay" take the replay path. All other URLs go
        // straight to AppRouter.
        if (!url.contains("/enter/liveReplay")) {//走老的回放
            AppRouter.dispatchUrl(activity as Context, url)
        } else {//走sdk回放
            // Unless the URL is a homework analysis link, its "url" query parameter is routed
            // first, if present, and the replay step below still runs, so two routes can be
            // opened.
            if (!url.contains("study/homeworkAnalysis")) {
                val u = Uri.parse(url)
                val callBackUrl = u.getQueryParameter("url")

                if (!callBackUrl.isNullOrEmpty()) AppRouter.dispatchUrl(activity as Context, callBackUrl)
            }
            try {
                Logger.i("exeRoute", "走到sdk的回放")
                val u = Uri.parse(url)
                // Only the exact path "/view/in/enter/liveReplay" builds replay params. A missing
                // roomId or subclassId becomes "".
                val uBean = if ("/view/in/enter/liveReplay" == (u.path ?: "")) {
                    EnterReplayParamsBean(u.getQueryParameter("roomId") ?: "", u.getQueryParameter("subclassId") ?: "")
                } else {
                    null
                }

                // When the bean is set, let returns Unit, so the elvis branch is skipped. A
                // detached fragment then opens nothing, and the URL is routed only when the bean
                // is null.
                uBean?.let {
                    if (isAdded && !isDetached && context != null) {
                        ClassroomManager.instance.enterReplayVideo(requireContext(), it)
                    }
                } ?: AppRouter.dispatchUrl(activity as Context, url)
            } catch (e: Throwable) {
                Logger.e("exeRoute", "sdk的回放解析报错")
                e.printStackTrace()
                AppRouter.dispatchUrl(activity as Context, url)
            }

        }
    }

    //取resourceCount videoMaxDuration 用
    private fun getParamValue(key: String, default: Int, params: Map<String, Any>?): Int {
        // Only numbers count. A string such as "3" gives the default. A negative number gives the
        // default, and a fraction is cut off, so 2.9 becomes 2.
        val value = params?.get(key)
        return when (value) {
            is Number -> {
                val intValue = value.toInt()
                if (intValue >= 0) {
                    intValue
                } else default
            }

            else -> default
        }
    }

    /**
     * 作业图片上传
     */
    private fun imageUpload(bridgeMsg: BridgeMessage) {
        val params = bridgeMsg.params
        // webview这边imgCount属性传过来的是字符串，非int
        val imgCount = params?.get("imgCount") as? String ?: "1"
        checkPermission {
            mBridgeMessage = bridgeMsg
            val config = PickerConfigBean()
            config.mediaType = 0//仅支持图片
            config.maxNum = Integer.parseInt(imgCount)
            config.cameraType = 1
            config.screen = 1
            pickerLauncher.launch(config)
        }
    }

    /**
     * 作业图片/视频上传
     */
    private fun mediaUpload(bridgeMessage: BridgeMessage) {
        // Converted so that getParamValue can read params from a JSONObject map.
        val bridgeMsg = convertToOldBridgeMessage(bridgeMessage)

        val resourceCount = getParamValue("resourceCount", 1, bridgeMsg.params)
        val imageEnable = getParamValue("imageEnable", 1, bridgeMsg.params)//是否要展示拍照和相册入口
        val videoEnable = getParamValue("videoEnable", 0, bridgeMsg.params)//是否要展示视频拍摄和视频入口
        videoMaxDuration = getParamValue("videoMaxDuration", 30, bridgeMsg.params)//视频最大时长
        // Any value other than 0 or 1 is treated as 0 (off).
        val imageEnabled = if (imageEnable == 0 || imageEnable == 1) {//1开启 0关闭
            imageEnable
        } else
            0
        val videoEnabled = if (videoEnable == 0 || videoEnable == 1) {//1开启 0关闭
            videoEnable
        } else
            0
        // Picker type: images alone, or neither enabled, gives 0; both gives 2; video alone gives
        // 1. For example, imageEnable 0 with videoEnable 0 still opens an image-only picker.
        var pickerMediaType: Int = 0

        if (imageEnabled == 1 && videoEnabled == 1) {
            pickerMediaType = 2
        } else if (imageEnabled != 1 && videoEnabled == 1) {
            pickerMediaType = 1
        }
        // Set before the permission request, so it changes even when permission is refused.
        fileType = if (pickerMediaType == 1) "video" else "image"
        checkPermission {
            mBridgeMessage = bridgeMessage
            val config = PickerConfigBean()
            config.mediaType = pickerMediaType
            config.maxNum = resourceCount
            config.screen = 1
            // Camera type 0 is used only when the picker shows videos alone.
            config.cameraType = if (pickerMediaType == 1) 0 else 1
            mediaPickerLauncher.launch(config)
        }
    }

    /**
     * 打开弹窗页面，结果回调给H5
     */
    private fun showIxnoriaPop(bridgeMsg: BridgeMessage) {
        if (!isActive()) {
            Logger.e(TAG, "showIxnoriaPop failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }
        val params = bridgeMsg.params
        if (params.isNullOrEmpty()) {
            Logger.e(TAG, "showIxnoriaPop failed! params 为空")
            return
        }
        // Stored before the launch, so the result callback can answer this message.
        mIxnoriaPopBridgeMsg = bridgeMsg
        try {
            val intent = Intent()
            // The pop-up activity is named by a class-name string inside this app's package, so
            // the compiler never checks that it exists.
            intent.setClassName(requireContext().packageName, "com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogActivity")
            val type = (params["type"] as? Number)?.toInt() ?: 0
            // A type of 0, a missing type or a non-number type becomes 3.
            intent.putExtra("type", if (type == 0) 3 else type)
            intent.putExtra("router", params["router"] as? String ?: "")
            intent.putExtra("title", params["title"] as? String ?: "")
            intent.putExtra("tips", params["tips"] as? String ?: "")
            intent.putExtra("button", params["button"] as? String ?: "")
            mIxnoriaPopLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 全局通用二次交互弹窗
     */
    private fun showGlobalAlert(params: Map<String, Any>) {
        if (!isActive()) {
            Logger.e(TAG, "showGlobalAlert failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }
        // Only the string "1" makes the dialog cancelable by tapping outside it. A numeric 1 does
        // not.
        val isClickBlankClose = (params["isClickBlankClose"] as? String) == "1"
        val leftRouter = params["leftRouter"] as? String
        val rightRouter = params["rightRouter"] as? String
        DBJDialog.DialogConfig()
            .setTitle(params["title"] as? String ?: "")
            .setContentText(params["tips"] as? String ?: "")
            .setNegativeText(params["leftTitle"] as? String ?: "")
            .setPositiveText(params["rightTitle"] as? String ?: "")
            .setCancelable(isClickBlankClose)
            .setListener(object : DialogButtonListener {
                // Each button dismisses the dialog and then routes. A missing router is only
                // logged by exeRoute.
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

    private fun toLive(bridgeMsg: BridgeMessage) {
        // A user who is not logged in gets a warning report, and the page gets no answer.
        if (!AppServiceManager.instance.loginService.isLoggedIn()) {
            LogReport.getInstance().report("warn", "Live", "", "用户未登录，无法进入直播间")
            return
        }
        try {
            // Ids are read as strings and parsed. A numeric JSON value or text that won't parse
            // becomes 0.
            val roomId = (bridgeMsg.params?.get("roomId") as? String)?.toIntOrNull() ?: 0
            val classId = (bridgeMsg.params?.get("classId") as? String)?.toIntOrNull() ?: 0
            val subClassId = (bridgeMsg.params?.get("subClassId") as? String)?.toIntOrNull() ?: 0
            val scheduleClassId = (bridgeMsg.params?.get("scheduleClassId") as? String)?.toIntOrNull() ?: 0
            val enterRoomParams = EnterRoomParamsBean(roomId, classId, subClassId, scheduleClassId)
            JSONObject().apply {
                put("msg", "收到bridge消息：enterLiveRoom，执行进入教室动作。")
                put("params", enterRoomParams)
            }.let {
                LogReport.getInstance().report("info", "Live", "", it.toJSONString())
            }
            ClassroomManager.instance.enterLiveRoom(requireContext(), enterRoomParams)
        } catch (e: Exception) {
            e.printStackTrace()
            LogReport.getInstance().report("warn", "Live", "", "进入直播间失败，error=${e.message}，msg=$bridgeMsg")
        }

    }

    /**
     * The view model and upload manager exist only from here on. Actions that arrive earlier find
     * mViewModel null, and the steps that need it are skipped without any answer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(WebNetViewModel::class.java)
        uploadIdManager = UploadIdManager(requireContext())
    }

    /**
     * Entry point for every bridge message. Nothing runs while the fragment is not attached to an
     * activity.
     */
    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
        if (!isActive()) {
            Logger.e(TAG, "onExecuteAction failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }
        Logger.e(TAG, "onExecuteAction $bridgeMsg")
        when (bridgeMsg.action) {
            "exeAction" -> {
                exeAction(bridgeMsg)
                return
            }
            "enterLiveRoom" -> {
                toLive(bridgeMsg)
                return
            }
            "exeRouter" -> {
                exeRoute(bridgeMsg.params?.get("url") as? String)
                return
            }
            "exerciseUpload" -> {
                imageUpload(bridgeMsg)
                return
            }
            "getNetworkRequest" -> {
                exeHttpRequest(bridgeMsg)
                return
            }
            "mediaDelete" -> {
                mViewModel?.mediaDelete(convertToOldBridgeMessage(bridgeMsg))
                return
            }
            "closePage" -> {
                requireActivity().finish()
                return
            }
            "mediaUpload" -> {
                mediaUpload(bridgeMsg)
                return
            }
            "login" -> {
                if (context != null && isAdded && !isDetached) AppServiceManager.instance.loginService.login(requireActivity())
                return
            }
            "mediaUploadResume" -> {
                // Resumes with the message stored by the last mediaUpload, which may be null or
                // belong to an older request.
                mViewModel?.mediaUploadResume(
                    convertToOldBridgeMessage(bridgeMsg), mJsProxy, mBridgeMessage, fileType
                )
                return
            }
            "showGlobalAlert" -> {
                bridgeMsg.params?.let {
                    showGlobalAlert(it)
                }
                return
            }
            "startASR" -> {
                val p = bridgeMsg.params
                // A missing url is passed as the text "null", because toString() is called on a
                // null value.
                mViewModel?.startASR(p?.get("url").toString(), object : ResponseCallback {
                    // Success is answered as status 1 with the recognised text. The answer
                    // argument is not sent.
                    override fun onResult(text: String, answer: String) {
                        val jsonObject = com.alibaba.fastjson.JSONObject().apply {
                            put("text", text)
                            put("status", 1)
                        }
                        onJsCallback(bridgeMsg, jsonObject.toString())
                    }

                    // Failure is answered as status 2 with empty text. The error code and message
                    // are not sent.
                    override fun onError(errorCode: Int, errorMsg: String) {
                        val jsonObject = com.alibaba.fastjson.JSONObject().apply {
                            put("text", "")
                            put("status", 2)
                        }
                        onJsCallback(bridgeMsg, jsonObject.toString())
                    }

                })
                return
            }
            "showPop" -> {
                showIxnoriaPop(bridgeMsg)
                return
            }
            else -> {
                //JsProxy proxy 方式执行
                mJsProxy?.onExecuteCommand(bridgeMsg.action ?: "", convertToOldBridgeMessage(bridgeMsg), null)
            }
        }
    }

    /**
     * Never intercepts, so every message reaches onExecuteAction.
     */
    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        return false
    }

    /**
     * The answer goes to the page through the message's callback function and id. It is dropped
     * when no JsBridge is registered.
     */
    override fun onJsCallback(bridgeMsg: BridgeMessage, response: String?) {
        Logger.d(TAG, "执行js回调，所属bridge=${bridgeMsg.handler}, action:${bridgeMsg.action}。回调方法=${bridgeMsg.callbackFunction}, callbackId:${bridgeMsg.callbackId}, response:$response")
        mJsProxy?.onJsCallback(bridgeMsg.callbackFunction, bridgeMsg.callbackId, response)
    }

    /**
     * Runs on every pause, and opening the picker or pop-up activity also pauses the fragment.
     */
    override fun onPause() {
        mViewModel?.abortOrDeleteFileId()
        super.onPause()
    }

    fun registerJsProxy(jsProxy: JsBridge?) {
        this.mJsProxy = jsProxy
    }

    /**
     * True only while the fragment is added and has both a context and an activity.
     */
    private fun isActive() = (context != null) && (activity != null) && !isDetached && isAdded
}
