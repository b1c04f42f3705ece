/*
 * Listener for delete requests: success is logged at debug level, failure is both reported as a
 * warning through logReport and logged as an error, and progress is ignored.
 */
package com.tellatec.webservice.net

import app.core.Logger
import app.upload2.UploadListener

class DeleteUploadCallback(private val model: WebNetViewModel) : UploadListener {

    override fun onSuccess(fileId: String?) {
        Logger.d("WebNetViewModel", "Successfully deleted file: $fileId")
    }

    override fun onFail(fileId: String?, uploadId: String, error: String) {
        model.logReport("warn", "删除课后作业COS失败，uploadId=${fileId}，$error")
        Logger.e("WebNetViewModel", "Failed to delete file: $fileId, error: $error")
    }

    override fun onProgress(uploadId: String?, complete: Long, target: Long) = Unit
}
