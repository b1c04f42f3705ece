/*
 * Resumes an interrupted media upload for one fileId and suspends until its listener finishes.
 * stateRes is filled from the storage credentials for the file type and from the cached mutableMap
 * entry, then shared with ResumeUploadListener. Any exception marks stateRes as failed ("4") and
 * is logged.
 */
package com.tellatec.webservice.net

import androidx.lifecycle.viewModelScope
import web.bridge.JsBridge
import com.sydetra.component.web.bridge.BridgeMessage
import com.tellatec.upload.data.model.UploadStateRes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload2.AudioUploader

suspend fun WebNetViewModel.resumeMediaUpload(
    fileType: String,
    stateRes: UploadStateRes,
    fileId: String,
    bridgeMessage: BridgeMessage?,
    jsProxy: JsBridge?
) {
    try {
        val cosInfo = mediaManager.getRequestCosInfoData(fileType)
        val stsBean = cosInfo[fileType]
        // When there are no credentials for the file type, stateRes is left unchanged and the
        // uploader receives a null stsBean.
        stsBean?.let {
            stateRes.state = "2"
            stateRes.bucket = it.bucket ?: ""
            stateRes.fileId = fileId
            stateRes.region = it.region ?: ""
            stateRes.progress = mutableMap[fileId]?.progress!!
            stateRes.type = mutableMap[fileId]?.type
        }

        val completable = CompletableDeferred<String>()

        val uploadListener = ResumeUploadListener(stateRes, this, completable, bridgeMessage, jsProxy, fileId)

        val serverUploadId = getUploadIdManager().getUploadId(fileId)

        val audioUploader = AudioUploader(
            context,
            stsBean,
            uploadListener,
            fileId
        )
        // 使用 mutableMap 对象中的 filePath 以及 uploadId 重新上传
        val filePath = mutableMap.get(fileId).let { if (it != null) it.filePath else fileId }
        // 记录上传状态
        viewModelScope.launch(Dispatchers.Main) {
            notifyStatusResume(stateRes, bridgeMessage, jsProxy)
        }

        // 使用已保存的 uploadId 续传
        audioUploader.resumeUpload(filePath, serverUploadId)

        // Suspends until onSuccess or onFail completes the deferred; its string result is ignored.
        completable.await()

    } catch (e: Exception) {
        // 补充上传失败的状态
        stateRes.state = "4"
        logReport("warn", "课后作业上传失败: uploadId=${stateRes.uploadId}，error: ${e.message}" )
    }
}
