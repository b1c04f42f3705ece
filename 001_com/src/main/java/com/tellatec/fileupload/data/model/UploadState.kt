package com.tellatec.fileupload.data.model

/**
 * 上传状态
 */
sealed class UploadState {
    object Idle : UploadState()
    object GettingCredential : UploadState()
    data class Progress(
        val uploadedBytes: Long,
        val totalBytes: Long,
        val progress: Int  // 0-100的进度百分比
    ) : UploadState() {
        /**
         * Out-of-range values throw IllegalArgumentException here; a total of 0 (unknown, or an
         * empty file) is reported as it is.
         */
        init {
            require(progress in 0..100) { "进度必须在0-100之间" }
            require(uploadedBytes >= 0) { "已上传字节数不能为负数" }
            require(totalBytes >= 0) { "总字节数不能为负数" }
        }
    }
    data class Success(val fileId: String) : UploadState()
    data class Error(val error: String, val fileId: String = "") : UploadState()
}
