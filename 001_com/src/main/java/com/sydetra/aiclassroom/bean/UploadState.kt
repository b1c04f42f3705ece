/*
 * Sealed upload states; Progress defaults every field to zero, and Success carries no data.
 */
package com.sydetra.aiclassroom.bean

sealed class UploadState {
    object Start : UploadState()
    data class Progress(
        val progress: Int = 0,
        val bytesUploaded: Long = 0,
        val totalBytes: Long = 0
    ) : UploadState()
    object Success : UploadState()
    data class Error(val message: String) : UploadState()
}
