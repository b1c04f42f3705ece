/*
 * Hosts the JavaScript bridge for a web page as a fragment with no view, added through
 * injectFragment. Each incoming message string is parsed in parseBridgeMessage and passed to the
 * BridgeHandler registered under its "handler" name. Handlers call back into this class through
 * BridgeHost: exeCommand, exeRoute, exeHttpRequest, showGlobalAlert and openAppManagementPage.
 * Results go back to the page through the registered JsProxy in onJsCallback. Work that waits on
 * another screen (image picking and upload, the pop dialog activity) keeps the pending
 * BridgeMessage in a field until its activity result arrives, so only one such request of each
 * kind is tracked at a time.
 */
package com.tellatec.webservice.hybrid.bridge

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.log.LogReport
import com.tellatec.router.AppRouter
import com.tellatec.upload.data.repo.UpLoadRepo
import com.tellatec.uicomponent.view.LoadingDialog
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.DBJDialogListener
import com.tellatec.webservice.net.WebNetViewModel
import com.tellatec.webservice.net.model.BridgeMessage
import com.permissionx.guolindev.PermissionX
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import upload.UploadFile
import app.permission.PermissionSettingsDialog as PermissionRationale
import logging.LogUtil
import jsbridge.JsProxy
import jsbridge.WebBridge
import app.core.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class BridgeFragment : Fragment(), WebBridge, BridgeHost {

    companion object {
        /**
         * TAG is a compile-time constant, so this resolves to "BridgeFragment.bridge_fragment_tag"
         * even though TAG is declared below.
         */
        const val BRIDGE_FRAGMENT_TAG = "${TAG}.bridge_fragment_tag"

        private const val TAG = "BridgeFragment"

        // 所有Bridge的标记
        private const val HANDLE_COMMON = "Common"
        private const val HANDLE_AI_DIAGNOSIS = "AIDiagnosis"
        private const val HANDLE_KS_DOWNLOAD = "KSDownload"
        private const val HANDLE_ORDER = "Order"
        private const val HANDLE_USER_INFO = "UserInfo"
        private const val HANDLE_STUDY = "Study"
        private const val HANDLE_RED_DOT = "RedDot"
        private const val HANDLE_IXNORIA = "Ixnoria"
        private const val HANDLE_LIVE_ROOM = "LiveRoom"
        private const val HANDLE_NETWORK = "Network"

        /**
         * The tag is the only guard: a second call while a fragment with the tag is attached logs
         * an error and the passed fragment is never added. commitAllowingStateLoss lets the add go
         * through even after the host has saved its state.
         */
        fun injectFragment(fragmentManager: FragmentManager, fragment: BridgeFragment) {
            // 防止重复inject
            if (fragmentManager.findFragmentByTag(BRIDGE_FRAGMENT_TAG) == null) {
                fragmentManager
                    .beginTransaction()
                    .add(fragment, BRIDGE_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            } else {
                LogUtil.e(TAG, "BridgeFragment 重复inject！")
            }
        }
    }

    /**
     * Stays null until registerJsProxy is called; until then every callback and forwarded command
     * is dropped silently.
     */
    private var mJsProxy: JsProxy? = null

    // 对应所有处理bridge action的meta类的map列表
    private val mBridgeMap = mutableMapOf<String, BridgeHandler>()

    // 注册WebNetViewModel
    private var mViewModel: WebNetViewModel? = null

    // 等待图片上传结果的bridge消息
    internal var mBridgeMessage: BridgeMessage? = null

    /**
     * Keys must equal the "handler" value sent by the page; addBridgeHandler with one of these
     * keys replaces the built-in handler.
     */
    init {
        mBridgeMap[HANDLE_COMMON] = CommonBridge()
        mBridgeMap[HANDLE_AI_DIAGNOSIS] = AiDiagnosisBridge()
        mBridgeMap[HANDLE_KS_DOWNLOAD] = KsDownloadBridge()
        mBridgeMap[HANDLE_ORDER] = OrderBridge()
        mBridgeMap[HANDLE_USER_INFO] = UserInfoBridge()
        mBridgeMap[HANDLE_STUDY] = StudyBridge()
        mBridgeMap[HANDLE_RED_DOT] = RedDotBridge()
        mBridgeMap[HANDLE_IXNORIA] = IxnoriaBridge()
        mBridgeMap[HANDLE_LIVE_ROOM] = LiveRoomBridge()
        mBridgeMap[HANDLE_NETWORK] = NetworkBridge()
    }

    // 注册ActivityResult图片选择器的回调
    private val pickerLauncher =
        registerForActivityResult(PickerContract()) { list ->
            LogUtil.log("结果" + list.size)
            // An empty result (picker cancelled) returns without calling back, so mBridgeMessage
            // stays set until the next upload request overwrites it.
            if (list.isEmpty()) {
                return@registerForActivityResult
            }

            GlobalScope.launch(Dispatchers.Main) {
                loadingDialog?.show()
                try {
                    val uploadFiles = ArrayList<UploadFile>()
                    // Form field names come from the index in the picked list: three paths give
                    // "file", "file1", "file2". A path whose file no longer exists is skipped, but
                    // its index is not reused.
                    list.forEachIndexed { index, path ->
                        val tFile = File(path)
                        if (tFile.exists()) {
                            uploadFiles.add(
                                UploadFile(
                                    "file${if (index == 0) "" else index.toString()}",
                                    "image/*",
                                    tFile.absolutePath
                                )
                            )
                        }
                    }
                    val response = UpLoadRepo.upload(uploadFiles)
                    loadingDialog?.dismiss()
                    val map = mutableMapOf<String, String>()
                    response?.list?.forEach {
                        // The page receives a JSON object mapping each returned file_id to its
                        // url.
                        map[it.file_id] = it.url
                    }
                    // When the upload returns no entries, no callback is sent and the pending
                    // message is kept.
                    if (map.isNotEmpty()) {
                        val data = JSON.toJSONString(map)
                        mBridgeMessage?.let {
                            onJsCallback(it, data)
                        }
                        mBridgeMessage = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingDialog?.dismiss()
                    // Any failure during upload answers the page with an empty string and clears
                    // the pending message.
                    mBridgeMessage?.let {
                        onJsCallback(it, "")
                    }
                    mBridgeMessage = null
                }
            }
        }

    // 加载框
    internal val loadingDialog: LoadingDialog? by lazy {
        // lazy keeps its first result, so if this is first read while context is null it stays
        // null for the life of the fragment.
        context?.let {
            LoadingDialog(it)
        }
    }

    /**
     * The listener runs only when every requested permission is granted; on any denial nothing is
     * called back.
     */
    private fun checkPermission(allGrantedListener: (() -> Unit)?) {
        // 请求权限
        val permissionList = ArrayList<String>()
        permissionList.add(WRITE_EXTERNAL_STORAGE)
        permissionList.add(READ_EXTERNAL_STORAGE)
        permissionList.add(CAMERA)
        PermissionX.init(this)
            .permissions(permissionList)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    scope.showRequestReasonDialog(
                        deniedList,
                        "是否允许晴川App申请相机权限、存储权限用于拍摄笔记和存储笔记",
                        "确定"
                    )
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    PermissionRationale(
                        this.requireContext(),
                        "是否允许晴川App申请相机权限、存储权限用于拍摄笔记和存储笔记",
                        deniedList
                    )
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    allGrantedListener?.invoke()
                }
            }
    }

    /**
     * 图片上传
     */
    private fun imageUpload(msg: BridgeMessage) {
        // imgCount arrives as a string and becomes the picker's maximum; with no value, one image
        // is allowed.
        val imgCount = msg.params?.getString("imgCount") ?: "1"
        checkPermission {
            // The message is stored only after permissions are granted, so a denied request leaves
            // any earlier pending message in place.
            mBridgeMessage = msg
            // 拍照、从相册中选取图片
            val bean = PickerConfigBean()
            bean.mediaType = 0
            bean.maxNum = imgCount.toInt()
            bean.cameraType = 1
            pickerLauncher.launch(bean)
        }
    }

    /**
     * Fragment是否处于活跃状态
     * 新增的方法必须在前面增加这个判断
     */
    private fun isActive(): Boolean {
        // All four checks are needed before calling requireContext or requireActivity, which throw
        // when the fragment is not attached.
        return context != null && activity != null && !isDetached && this.isAdded
    }

    private var mIxnoriaPopBridgeMsg: BridgeMessage? = null
    /**
     * RESULT_OK answers "1" and RESULT_CANCELED answers "2"; any other result code sends no
     * callback. The pending message is cleared in every case.
     */
    private val mIxnoriaPopLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mIxnoriaPopBridgeMsg?.let {
                onJsCallback(it, "1")
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            mIxnoriaPopBridgeMsg?.let {
                onJsCallback(it, "2")
            }
        }
        mIxnoriaPopBridgeMsg = null
    }

    /**
     * 显示诊断弹窗
     */
    private fun showIxnoriaPop(bridgeMsg: BridgeMessage) {
        if (!isActive()) {
            LogUtil.e(TAG, "showIxnoriaPop failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        val params = bridgeMsg.params
        if (params == null || params.isEmpty()) {
            LogUtil.e(TAG, "showIxnoriaPop failed! params 为空")
            return
        }

        // Stored before the launch, so if building or launching the intent throws, the message
        // stays pending with no callback.
        mIxnoriaPopBridgeMsg = bridgeMsg

        try {
            val intent = Intent()
            // The activity is addressed by class name inside this app's own package, so no
            // compile-time reference to it is needed.
            intent.setClassName(requireContext().packageName, "com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogActivity")

            // A missing or zero "type" is sent as 3.
            var type = params.getIntValue("type")
            if (type == 0) {
                type = 3
            }
            intent.putExtra("type", type)
            intent.putExtra("router", params.getString("router") ?: "")
            intent.putExtra("title", params.getString("title") ?: "")
            intent.putExtra("tips", params.getString("tips") ?: "")
            intent.putExtra("button", params.getString("button") ?: "")

            mIxnoriaPopLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加BridgeHandle
     */
    fun addBridgeHandler(key: String, bridge: BridgeHandler) {
        mBridgeMap[key] = bridge
    }

    /**
     * 移除BridgeHandle
     */
    fun removeBridgeHandler(key: String) {
        mBridgeMap.remove(key)
    }

    override fun exeCommand(cmd: String, bridgeMsg: BridgeMessage, extra: JSONObject?) {
        if (!isActive()) {
            LogUtil.e(TAG, "exeCommand($cmd) failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        when (cmd) {
            // 图片上传
            "cmd_image_upload" -> {
                imageUpload(bridgeMsg)
            }

            // 进入课堂
            "cmd_enter_live_room" -> {
                // Only string values are parsed: "123" gives 123, while a JSON number such as 123
                // fails the String cast and gives 0, as does any non-numeric text.
                val roomId = (bridgeMsg.params?.get("roomId") as? String)?.toIntOrNull() ?: 0
                val classId = (bridgeMsg.params?.get("classId") as? String)?.toIntOrNull() ?: 0
                val subClassId = (bridgeMsg.params?.get("subClassId") as? String)?.toIntOrNull() ?: 0
                val scheduleClassId = (bridgeMsg.params?.get("scheduleClassId") as? String)?.toIntOrNull() ?: 0
                val params = EnterRoomParamsBean(roomId, classId, subClassId, scheduleClassId)

                // The same attachment test as isActive minus the activity check; the entry attempt
                // is reported as info on success and as error otherwise.
                if (isAdded && !isDetached && context != null) {
                    val m = "收到bridge消息：enterLiveRoom，执行进入教室动作。"
                    val obj = JSONObject()
                    obj["msg"] = m
                    obj["params"] = params
                    val content = obj.toJSONString()
                    LogReport.getInstance().report("info", "Live", "", content)

                    ClassroomManager.getInstance().enterLiveRoom(requireContext(), params)
                } else {
                    val msg = "进入教室失败，页面未添加"
                    LogReport.getInstance().report("error", "Live", "", msg)
                }
            }

            // 诊断弹窗
            "cmd_ixnoria_show_pop" -> showIxnoriaPop(bridgeMsg)

            else -> mJsProxy?.onExecuteCommand(cmd, bridgeMsg, extra)
        }
    }

    override fun exeHttpRequest(callbackFunction: String?, callbackId: String?, params: JSONObject?) {
        LogUtil.e(TAG, "networkRequest, params= $params")

        val url = params?.getString("url")
        val method = params?.getString("method")
        val requestData = params?.getObject("data", JSONObject::class.java)
        val header = params?.getObject("headers", JSONObject::class.java)

        // A missing url or method answers the page at once with the text "url or method is null".
        if (url.isNullOrEmpty() || method.isNullOrEmpty()) {
            mJsProxy?.onJsCallback(callbackFunction, callbackId, "url or method is null")
            return
        }

        // The comparison is case-sensitive: "GET" or "POST" fall to the last branch and receive an
        // empty response. If mViewModel is still null, neither branch calls back.
        if (method == "get") {
            mViewModel?.getGet(url, header) {
                mJsProxy?.onJsCallback(callbackFunction, callbackId, it)
            }
        } else if (method == "post") {
            mViewModel?.sendPostRequest(url, header, requestData) {
                mJsProxy?.onJsCallback(callbackFunction, callbackId, it)
            }
        } else {
            mJsProxy?.onJsCallback(callbackFunction, callbackId, "")
        }
    }

    override fun exeRoute(url: String?) {
        if (!isActive()) {
            LogUtil.e(TAG, "exeRoute failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        if (url.isNullOrEmpty()) {
            LogUtil.d(TAG, "不能执行路由跳转, reason: url 为空")
            return
        }

        // 直播回放链接交给sdk处理
        if (url.contains("/enter/liveReplay")) {
            try {
                LogUtil.i("exeRoute", "走到sdk的回放")
                val uri = Uri.parse(url)
                when (uri.path ?: "") {
                    "/view/in/enter/liveReplay" -> {
                        // Missing query parameters become empty strings rather than aborting the
                        // replay.
                        val roomId = uri.getQueryParameter("roomId") ?: ""
                        val subclassId = uri.getQueryParameter("subclassId") ?: ""
                        val param = EnterReplayParamsBean(
                            roomId,
                            subclassId
                        )
                        if (isAdded && !isDetached && context != null) {
                            ClassroomManager.getInstance().enterReplayVideo(requireContext(), param)
                        }
                    }
                    else -> {
                        AppRouter.dispatchUrl(activity as Context, url)
                    }
                }
            } catch (throwable: Throwable) {
                LogUtil.e("exeRoute", "sdk的回放解析报错")
                throwable.printStackTrace()
                AppRouter.dispatchUrl(activity as Context, url)
            }
        } else {
            AppRouter.dispatchUrl(activity as Context, url)
        }
    }
    /**
     * The ViewModel is scoped to this fragment, so HTTP requests from the page can only be served
     * after this callback has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(WebNetViewModel::class.java)
    }

    override fun onJsCallback(bridgeMsg: BridgeMessage, response: String?) {
        LogUtil.d(TAG, "执行js回调，所属bridge=${bridgeMsg.handler}, action:${bridgeMsg.action}。" +
                "回调方法=${bridgeMsg.callbackFunction}, callbackId:${bridgeMsg.callbackId}, response:$response")
        // callbackFunction and callbackId come from the original message, which lets the page
        // match the response to its request.
        mJsProxy?.onJsCallback(bridgeMsg.callbackFunction, bridgeMsg.callbackId, response)
    }

    override fun openAppManagementPage(type: String) {
        if (!isActive()) {
            LogUtil.e(TAG, "openAppManagementPage failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        // Below API 26 the call does nothing and the page gets no callback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppInfo.packageName(requireContext()))
            startActivity(intent)
        }
    }

    /**
     * Returns "" when the handler is unknown or the action is empty; otherwise returns what the
     * handler returns for the message. For example {"handler":"Common","action":"x"} goes to the
     * CommonBridge registered in init.
     */
    override fun parseBridgeMessage(msg: String): String? {
        LogUtil.d(TAG, "parseBridgeMessage, msg=$msg")

        // Malformed JSON is not caught here, so a parse error propagates to the caller.
        val jsonMessage = JSON.parseObject(msg)
        val handler = jsonMessage.getString("handler")
        val action = jsonMessage.getString("action")
        // A "params" value that is not a JSON object is turned into null instead of failing the
        // whole message.
        val params = try {
            jsonMessage.getJSONObject("params")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val callbackFunction = jsonMessage.getString("callbackFunction")
        val callbackId = jsonMessage.getString("callbackId")
        if (handler.isNullOrEmpty() || !mBridgeMap.containsKey(handler)) {
            LogUtil.w(TAG, "未找到匹配的bridge, bridge=\"$handler\"")
            return ""
        }

        if (action.isNullOrEmpty()) {
            LogUtil.w(TAG, "未找到匹配的action，bridge=\"$handler\", action=\"$action\"")
            return ""
        }

        val msgObj = BridgeMessage(handler, action, callbackFunction, callbackId, params)
        return mBridgeMap[handler]?.handle(msgObj, this)
    }

    // 注册代理, 用于处理JS回调
    fun registerJsProxy(jsProxy: JsProxy?) {
        // Passing null detaches the proxy, after which callbacks are dropped.
        mJsProxy = jsProxy
    }

    override fun showGlobalAlert(bridgeMsg: BridgeMessage, params: JSONObject?) {
        if (!isActive()) {
            LogUtil.e(TAG, "showGlobalAlert failed! fragment 未添加或者被销毁，无法继续执行！")
            return
        }

        // Only the exact string "1" makes the dialog close on an outside tap; any other value or
        // absence keeps it open.
        val isClickBlankClose = "1" == params?.getString("isClickBlankClose")
        val leftRouter = params?.getString("leftRouter")
        val rightRouter= params?.getString("rightRouter")
        val title = params?.getString("title") ?: ""
        val tips = params?.getString("tips") ?: ""
        val leftTitle = params?.getString("leftTitle") ?: ""
        val rightTitle = params?.getString("rightTitle") ?: ""

        val config = DBJDialog.DialogConfig()
            .setTitle(title)
            .setContentText(tips)
            .setNegativeText(leftTitle)
            .setPositiveText(rightTitle)
            .setCancelable(isClickBlankClose)
            .setListener(object : DBJDialogListener {
                // Each button closes the dialog and then routes; a null or empty router only logs
                // in exeRoute, so the button just closes the dialog.
                override fun onLeftClick(dialog: DBJDialog) {
                    dialog.dismiss()
                    exeRoute(leftRouter)
                }

                override fun onRightClick(dialog: DBJDialog) {
                    dialog.dismiss()
                    exeRoute(rightRouter)
                }
            })
        // requireActivity is safe here only because isActive was checked above.
        config.build(requireActivity()).show()
    }
}
