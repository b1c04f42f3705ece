package com.tellatec.fileupload.service.impl

import android.content.Context
import app.upload.FileUploader
import app.upload2.AudioUploader
import app.upload2.UploadListener
import com.tellatec.fileupload.data.model.UploadState
import com.tellatec.upload.data.model.CosStsBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.File

/**
 * 腾讯云 COS 上传实现，实现 FileUploader 接口
 * @param context Android Context
 */
class TencentCosUploadService(private val context: Context) :
    FileUploader {

    /**
     * 上传单个文件到腾讯云 COS（Flow进度版）
     * @param file 要上传的文件
     * @param credentialData 平台凭证数据（此处为 CosStsBean）
     * @return Flow<UploadState> 上传进度与结果
     */
    override fun upload(
        file: File,
        credentialData: Any
    ): Flow<UploadState> = callbackFlow {
        // A wrong credential type emits one Error and closes the flow, so no upload starts.
        if (credentialData !is CosStsBean) {
            trySend(UploadState.Error("凭证数据类型错误"))
            close()
            return@callbackFlow
        }
        val listener = object : UploadListener {
            override fun onSuccess(fileId: String?) {
                // A null fileId is reported as an empty string. The result waits for room behind
                // the progress states still buffered, so a slow collector does not lose it.
                trySendBlocking(UploadState.Success(fileId ?: ""))
                close()
            }
            override fun onFail(fileId: String?, uploadId: String, error: String) {
                trySendBlocking(UploadState.Error(error, fileId ?: ""))
                close()
            }
            override fun onProgress(uploadId: String?, complete: Long, target: Long) {
                // The percentage is clamped to 0..100. For example, 512 of 2048 bytes gives 25. An
                // unknown total of 0 reports 0.
                val progress = if (target > 0) ((complete * 100) / target).toInt().coerceIn(0, 100) else 0
                trySend(UploadState.Progress(complete, target, progress))
            }
        }
        // The object key is the credential path, then the current millis, then the file name, so
        // uploading the same file again gets a new key.
        AudioUploader(
            context,
            credentialData,
            listener,
            "${credentialData.path}${System.currentTimeMillis()}${file.name}"
        ).upload(file.path)
        // callbackFlow needs this. It suspends until onSuccess or onFail closes the channel.
        awaitClose { }
    }
}
