/*
 * Sealed hierarchy of download states, so an exhaustive when must handle start, progress, success
 * and error.
 */
package com.sydetra.aiclassroom.bean

import java.io.File

sealed class DownloadState {
    object Start : DownloadState()
    data class Progress(
        val progress: Int,
        val bytesDownloaded: Long,
        val totalBytes: Long
    ) : DownloadState()
    data class Success(val file: File) : DownloadState()
    data class Error(val message: String) : DownloadState()
}
