/*
 * Serves the H5 pages' network needs from one view model, with every task launched in
 * viewModelScope. Request failures are caught inside their coroutine and passed to the failure
 * handlers together with the same callback. Picked media are checked and then uploaded one by one
 * into the COS folder fetched for their type. mutableMap is where delete, resume and abort look up
 * an upload's type and state by fileId. startASR fetches and decrypts keys before it starts the
 * recognizer and downloads the audio.
 */
package com.tellatec.webservice.net

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.lifecycle.viewModelScope
import app.core.ToastUtils2
import app.webview.WebLoadLogger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sydetra.aiclassroom.web.bean.WebNetBean
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.data.repo.TXSecretKeyRepo
import com.tellatec.log.LogReport
import com.tellatec.manager.MediaUploadManager
import com.tellatec.manager.UploadIdManager
import com.tellatec.upload.data.model.UploadStateRes
import com.tellatec.webservice.net.model.WebNetCallbackBean
import kotlinx.coroutines.launch
import web.bridge.JsBridge
import java.io.File
import com.tellatec.webservice.net.model.BridgeMessage as OldBridgeMessage

/**
 * The H5 pages' network side: GET/POST requests on the page's behalf, media upload to COS (in
 * sequence, resumable, abort and delete) and speech-to-text. The steps live in this package's
 * extension functions.
 */
class WebNetViewModel : BaseViewModel() {

    /**
     * This is a getter, so every read calls AppContextProvider() again.
     */
    val context: Context get() = AppContextProvider()

    val mediaManager: MediaUploadManager get() = MediaUploadManager.getInstance()

    /** Uploads of this page by fileId (the COS key). */
    val mutableMap = mutableMapOf<String, UploadStateRes>()

    /** COS folder of the current upload batch. */
    var pathStr = ""

    /**
     * Created on the first call of getUploadIdManager and reused after that.
     */
    private val uploadIds by lazy { UploadIdManager(context) }

    fun getUploadIdManager() = uploadIds

    fun logReport(level: String, msg: String) = WebLoadLogger.reportWebLoad(level, msg, "")

    /** The backend's answer as the page reads it: its data parsed as JSON when it is JSON. */
    fun conversion(bean: WebNetBean?): String {
        val result = WebNetCallbackBean()
        // When bean is null, status stays 0, statusText is "fail" and data stays null.
        if (bean == null) {
            result.statusText = "fail"
        } else {
            result.status = 1
            result.statusText = "success"
            // Only text starting with "{" or "[" is parsed, and JSON.parse throws on malformed
            // text. For example, "{\"a\":1}" becomes an object, while "ok" or " {" (leading space)
            // stays a string.
            val data: Any? = if (bean.data.startsWith("{") || bean.data.startsWith("[")) JSON.parse(bean.data) else bean.data
            result.data = JSONObject().apply {
                put("code", bean.code)
                put("msg", bean.msg)
                put("data", data)
            }
        }
        return JSON.toJSONString(result)
    }

    fun getGet(url: String, headers: Map<String, Any>?, httpResponse: ((String) -> Unit)?) {
        viewModelScope.launch {
            // The catch sits inside the coroutine, so a thrown request error reaches onGetFailure
            // instead of going uncaught in the scope.
            try {
                getGet(headers, url, httpResponse)
            } catch (e: Exception) {
                onGetFailure(e, httpResponse)
            }
        }
    }

    fun sendPostRequest(url: String, headers: Map<String, Any>?, data: JSONObject?, httpResponse: ((String) -> Unit)?) {
        viewModelScope.launch {
            try {
                requestPost(headers, url, data, httpResponse)
            } catch (e: Exception) {
                reportPostFailure(e, httpResponse)
            }
        }
    }

    /** Uploads the picked files one after the other; a video longer than maxDuration seconds is refused. */
    fun mediaPickerSelect(paths: List<String>, jsProxy: JsBridge?, bridgeMessage: BridgeMessage?, maxDuration: Int, fileType: String) {
        viewModelScope.launch {
            // COS info is looked up once per batch. pathStr is overwritten for every batch, and
            // set to "" when there is no entry for fileType.
            val cosBean = mediaManager.getRequestCosInfoData(fileType)[fileType]
            pathStr = cosBean?.path ?: ""
            // Files are handled in list order inside the one coroutine; a path whose file is
            // missing is skipped without a message.
            for (path in paths) {
                val file = File(path)
                if (!file.exists()) continue
                // Whole seconds are compared. With maxDuration 60, a 61.5 s video gives 61 and is
                // refused, while a 60.9 s video gives 60 and passes.
                if (fileType == "video" && videoSeconds(path) > maxDuration) {
                    ToastUtils2.show("视频时长不能超过${maxDuration}秒")
                    continue
                }
                uploadFileInSequence(file, cosBean, UploadStateRes(), bridgeMessage, jsProxy)
            }
        }
    }

    /**
     * Any failure to read the file gives 0, which passes the length check. The release in finally
     * frees the retriever even when reading throws.
     */
    private fun videoSeconds(path: String): Long = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                val ms = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                ms / 1000
            } finally {
                release()
            }
        }
    } catch (e: Exception) {
        0L
    }

    fun mediaDelete(msg: OldBridgeMessage) {
        val fileId = msg.params?.getString("fileId") ?: return
        // The type comes from the params first, then from the stored upload, then falls back to
        // "". The entry is removed before the delete starts.
        val fileType = msg.params?.getString("fileType") ?: mutableMap[fileId]?.type ?: ""
        mutableMap.remove(fileId)
        viewModelScope.launch { deleteUpload(fileType, fileId) }
    }

    fun mediaUploadResume(msg: OldBridgeMessage, jsProxy: JsBridge?, bridgeMessage: BridgeMessage?, fileType: String) {
        val fileId = msg.params?.getString("fileId") ?: return
        // A fileId with no stored entry is resumed with a fresh UploadStateRes.
        val stateRes = mutableMap[fileId] ?: UploadStateRes()
        viewModelScope.launch { resumeMediaUpload(fileType, stateRes, fileId, bridgeMessage, jsProxy) }
    }

    /** Stops the uploads still running when the page goes away; their COS parts are dropped. */
    fun abortOrDeleteFileId() {
        // Only uploads in state "1" or "2" are aborted, each in its own coroutine.
        val running = mutableMap.filterValues { it.state == "1" || it.state == "2" }
        for ((fileId, state) in running) {
            viewModelScope.launch { abortUpload(state.type ?: "", fileId) }
        }
    }

    fun startASR(url: String, callback: ResponseCallback) = viewModelScope.launch {
        try {
            // A null decrypt result ends the coroutine with error 1000. The same code and message
            // are sent when any step throws.
            val keys = LogReport.instance.decryptSecretKey(TXSecretKeyRepo.getTXSecretKey(mapOf("purpose" to "3"))) ?: return@launch callback.onError(1000, "语音转文字失败")
            SpeechToTextHelper.getInstance().initRecognizer(keys)
            SpeechToTextHelper.getInstance().downloadFile(url, callback)
        } catch (e: Exception) {
            callback.onError(1000, "语音转文字失败")
        }
    }
}
