/*
 * Uploads one file through AudioUploader and suspends until the upload listener reports success or
 * failure, so callers can upload files one after another. The shared state record is filled in
 * first. Each progress, success and failure callback then updates it and pushes it as JSON to the
 * page's onFileStatusChange function on the main thread. The upload id is saved with the view
 * model's upload-id manager right after the upload starts and again on failure, and it is removed
 * on success. mutableMap holds the state record under the object key.
 */
package com.tellatec.webservice.net

import androidx.lifecycle.viewModelScope
import app.core.Logger
import app.upload2.AudioUploader
import app.upload2.UploadListener
import com.alibaba.fastjson.JSON
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.CosStsBean
import com.tellatec.upload.data.model.UploadStateRes
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.bridge.JsBridge

/**
 * Returns the file id on success, an "error: ..." string when the listener reports failure, or
 * Unit when an exception is thrown.
 */
internal suspend fun WebNetViewModel.uploadFileInSequence(
    file: File,
    cosBean: Any?,
    stateRes: UploadStateRes,
    mBridgeMessage: BridgeMessage?,
    mJsProxy: JsBridge?
): Any {
    val suffix = file.extension.lowercase(Locale.ROOT)
    val isVideo = suffix in listOf("mp4", "avi", "mov", "wmv", "flv", "webm", "m4v")
    val isImage = suffix in listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    // Media type defaults to "1", and only the listed video suffixes give "2": "clip.MOV"
    // lowercases to "mov" and yields "2", while "notes.pdf" stays "1".
    var mediaType = "1"
    if (isVideo) mediaType = "2";
    if (isImage) mediaType = "1";

    return try {
        // The object key is pathStr followed by the bare file name, so two files with the same
        // name share a key and a mutableMap entry.
        val key = pathStr + file.name
        // A cosBean that is not a CosStsBean becomes null, which leaves bucket and region as empty
        // strings.
        val signatureData = cosBean as? CosStsBean
        stateRes.state = "1"// 上传中
        stateRes.bucket = signatureData?.bucket ?: ""
        stateRes.fileId = key
        stateRes.region = signatureData?.region ?: ""
        stateRes.type = mediaType
        stateRes.filePath = file.absolutePath
        // 异步转同步
        CompletableDeferred<String>().let { deferred ->
            var progress = 0.00
            val callback = object : UploadListener {
                override fun onProgress(uploadId: String?, complete: Long, target: Long) {
                    Logger.log("uploadFilesInSequence onProgress ---- complete = $complete  ---  target = $target")

                    // Progress is the completed fraction rounded to two decimals: 512 of 2048
                    // gives 0.25 and 1 of 3 gives 0.33. A zero target reports 0.0 instead of an
                    // undefined fraction.
                    progress = if (target != 0L) {
                        String.format(Locale.ROOT, "%.2f", complete.toDouble() / target).toDouble()
                    } else {
                        "0.00".toDouble()
                    }
                    stateRes.apply {
                        state = "2"// 上传中
                        this.progress = progress
                        this.uploadId = uploadId
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        // Backslashes are doubled before single quotes are escaped so the JSON
                        // fits inside the single-quoted JavaScript string; the reverse order would
                        // double the backslash added before each quote.
                        val data = JSON.toJSONString(stateRes).replace("\\", "\\\\").replace("'", "\\'")
                        // The page is notified only when a bridge message exists, although the
                        // message itself is never read.
                        mBridgeMessage?.let {
                            mJsProxy?.callJavascript("javascript:onFileStatusChange('${data}');", null)
                        }

                    }

                }

                override fun onSuccess(fileId: String?) {
                    stateRes.state = "3"// 上传成功
                    // 上传成功，清除 uploadId
                    if (!fileId.isNullOrEmpty()) {
                        getUploadIdManager().removeUploadId(fileId)
                        mutableMap.remove(fileId)
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        val data = JSON.toJSONString(stateRes).replace("\\", "\\\\").replace("'", "\\'")
                        mBridgeMessage?.let {
                            mJsProxy?.callJavascript("javascript:onFileStatusChange('${data}');", null)
                        }

                    }
                    // Completing the deferred resumes the await below, which returns the file id,
                    // or an empty string when none was given.
                    deferred.complete(fileId ?: "")
                }

                override fun onFail(fileId: String?, uploadId: String, error: String) {
                    logReport("warn", "课后作业上传失败，uploadId=${uploadId}，$error")
                    stateRes.state = "4"
                    // On failure the last reported progress is kept rather than reset.
                    stateRes.progress = progress
                    // 上传失败时，保存 uploadId
                    if (fileId != null) {
                        stateRes.uploadId = uploadId
                        getUploadIdManager().saveUploadId(fileId, uploadId)
                        Logger.logWithTag("Upload", "UploadId saved for resume: $uploadId")
                    }

                    viewModelScope.launch(Dispatchers.Main) {
                        val data = JSON.toJSONString(stateRes).replace("\\", "\\\\").replace("'", "\\'")
                        mBridgeMessage?.let {
                            mJsProxy?.callJavascript("javascript:onFileStatusChange('${data}');", null)
                        }

                    }

                    // An empty error text is replaced, so the returned string always carries a
                    // reason.
                    deferred.complete("error: ${error.ifEmpty { "Upload failed" }}")
                }
            }
            val cosUploadController = AudioUploader(context, signatureData, callback, key)
            // 上传文件
            cosUploadController.upload(file.absolutePath)
            
            // 获取并保存 uploadId（用于失败时恢复）
            val uploadId = cosUploadController.getUploadId()
            if (!uploadId.isNullOrEmpty()) {
                stateRes.uploadId = uploadId
                getUploadIdManager().saveUploadId(key, uploadId)
                Logger.logWithTag("Upload", "UploadId saved for resume: $uploadId")
            }

            viewModelScope.launch(Dispatchers.Main) {
                val data = JSON.toJSONString(stateRes).replace("\\", "\\\\").replace("'", "\\'")
                mBridgeMessage?.let {
                    mJsProxy?.callJavascript("javascript:onFileStatusChange('${data}');", null)
                    Logger.logWithTag("uploadFilesInSequence:",  data);

                }
            }

            mutableMap[key] = stateRes
            deferred.await()
        }

    } catch (e: Exception) {
        // An exception only marks the state as failed and logs it; the page is not notified.
        stateRes.state = "4"
        val error = "error: ${e.message}"
        logReport("warn", "课后作业上传失败, uploadId=${stateRes.uploadId}，$error")
        Unit
    }
}
