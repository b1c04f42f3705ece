/*
 * Relays resumable-upload events into the shared stateRes, the view model's mutableMap cache and
 * the upload-id store, then notifies the page on the main dispatcher. State is "2" while
 * uploading, "3" on success and "4" on failure. Only success and failure complete the deferred
 * that resumeMediaUpload awaits.
 */
package com.tellatec.webservice.net

import androidx.lifecycle.viewModelScope
import web.bridge.JsBridge
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.UploadStateRes
import app.core.Logger
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload2.UploadListener

/**
 * 断点续传上传监听器
 *
 * 该类实现了 [UploadListener] 接口，专门用于处理文件断点续传过程中的事件回调。
 * 它负责将上传进度、上传成功和上传失败的状态通知给上层业务模块（如 ViewModel 和 JS 桥接层）。
 *
 * @property stateRes 当前上传任务的状态模型，用于更新进度和状态信息。
 * @property viewModel 网络模块的 ViewModel，用于处理业务逻辑和缓存管理。
 * @property completable 上传任务的完成通知，用于协程的异步流程控制。
 * @property bridgeMessage 桥接消息对象，用于与 H5 页面的通信。
 * @property jsProxy JS 桥接代理对象，用于执行 JavaScript 回调。
 * @property fileId 本地文件的唯一标识 ID。
 */
class ResumeUploadListener(
    private val stateRes: UploadStateRes,
    private val viewModel: WebNetViewModel,
    private val completable: CompletableDeferred<String>,
    private val bridgeMessage: BridgeMessage?,
    private val jsProxy: JsBridge?,
    private val fileId: String
) : UploadListener {

    /**
     * 上传进度回调
     *
     * @param uploadId 上传任务的唯一标识
     * @param complete 已完成的字节数
     * @param target 文件总字节数
     */
    override fun onProgress(uploadId: String?, complete: Long, target: Long) {
        Logger.d("WebNetViewModel", "mediaUploadResume onProgress，complete=$complete--target=$target")
        // Progress is a fraction rounded to two decimals: 512 of 2048 bytes gives "0.25", and a
        // zero target gives "0.00" instead of dividing by zero.
        val progress = if (target != 0L) {
            String.format(Locale.US, "%.2f", complete.toDouble() / target)
        } else {
            "0.00"
        }
        stateRes.state = "2"
        
        // 更新缓存中的进度
        viewModel.mutableMap.get(fileId)?.apply {
            this.progress = progress.toDouble()
        }
        stateRes.progress = progress.toDouble()
        stateRes.uploadId = uploadId
        
        // 在协程中发送进度回调给 H5
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.notifyStatusOnProgress(stateRes, bridgeMessage, jsProxy)
        }
    }

    /**
     * 上传成功回调
     *
     * @param fileId 文件 ID
     */
    override fun onSuccess(fileId: String?) {
        stateRes.state = "3"
        
        // 清理缓存和 uploadId
        if (!fileId.isNullOrEmpty()) {
            viewModel.getUploadIdManager().removeUploadId(fileId)
            viewModel.mutableMap.remove(fileId)
        }
        
        // 发送成功状态给 H5
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The JSON is escaped because it is embedded in a single-quoted JavaScript string
            // literal.
            val json = escapeJsString(JSON.toJSONString(stateRes))
            // The page is called only when a bridgeMessage exists, though the message itself is
            // not passed along.
            bridgeMessage?.let {
                jsProxy?.callJavascript(
                    "javascript:onFileStatusChange('$json');",
                    null
                )
            }
        }
        completable.complete(fileId ?: "")
    }

    /**
     * 上传失败回调
     *
     * @param fileId 文件 ID
     * @param uploadId 上传任务的唯一标识
     * @param error 错误消息
     */
    override fun onFail(fileId: String?, uploadId: String, error: String) {
        stateRes.state = "4"
        
        // 保存 uploadId 用于断点续传
        if (fileId != null) {
            // On failure, stateRes keeps the last cached fraction, or 0.0 when there is no cache
            // entry.
            stateRes.progress = viewModel.mutableMap.get(fileId)?.progress ?: 0.0
            viewModel.logReport("warn", "重新上传失败，fileId=${fileId}，$error")
            stateRes.uploadId = uploadId
            // resumeMediaUpload reads this stored uploadId back to continue the upload.
            viewModel.getUploadIdManager().saveUploadId(fileId, uploadId)
            Logger.d("Upload", "UploadId saved for resume: ${stateRes.uploadId}")
        }
        
        // 发送失败状态给 H5
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.notifyStatusOnFail(stateRes, bridgeMessage, jsProxy)
        }
        
        // An empty error yields the default text "error: Upload failed".
        val errorMsg = if (error.isEmpty()) "error: Upload failed" else "error: $error"
        completable.complete(errorMsg)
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
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                '<' -> sb.append("\\u003C")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

}
