/*
 * Listener for abort requests: success is only logged locally, failure is sent as a warning
 * through the view model's logReport with the upload id, and progress is ignored.
 */
package com.tellatec.webservice.net

import app.core.Logger
import app.upload2.UploadListener

class AbortUploadCallback(
    private val model: WebNetViewModel
) : UploadListener {
    override fun onSuccess(fileId: String?) {
        Logger.d("WebNetViewModel", "Successfully abortUpLoad file: $fileId")
    }

    override fun onFail(fileId: String?, uploadId: String, error: String) {
        model.logReport("warn", "课后作业终止上传失败，uploadId=${uploadId}")
    }

    override fun onProgress(uploadId: String?, complete: Long, target: Long) {
        // No-op for abort
    }
}
