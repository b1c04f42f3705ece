/*
 * Reports a download's byte progress, its saved file path, or a failure status.
 */
package app.download2

import java.io.File

interface DownloadCallback {
    fun onProgress(currentBytes: Long, totalBytes: Long)
    fun onSuccess(filePath: String, file: File)
    fun onFailure(statusCode: Int, errorMsg: String)
}
