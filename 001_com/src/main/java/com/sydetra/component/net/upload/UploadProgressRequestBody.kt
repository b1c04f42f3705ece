/*
 * Streams a file as a request body in 8 KB chunks. Each time the whole-number percentage changes,
 * it reports progress to an optional callback. The length comes from the file and the media type
 * from the given string.
 */
package com.sydetra.component.net.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/**
 * 带进度的文件上传 RequestBody
 */
class UploadProgressRequestBody(
    private val file: File,
    private val contentType: String = "multipart/form-data",
    private val onProgress: ((progress: Int, bytesSent: Long, bytesTotal: Long) -> Unit)? = null
) : RequestBody() {

    /**
     * A string that cannot be parsed gives a null media type.
     */
    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // The length is read once. An empty or missing file gives 0, and then no progress call is
        // made.
        val totalBytes = contentLength()
        var bytesSent = 0L
        // Starting at -1 means the first computed percentage, even 0, is always reported.
        var lastProgress = -1

        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break

                sink.write(buffer, 0, read)
                bytesSent += read

                if (totalBytes > 0) {
                    // Example: 16384 of 65536 bytes gives 25, and 100 comes only once every byte
                    // is written.
                    val progress = (bytesSent * 100 / totalBytes).toInt()
                    if (progress != lastProgress) {
                        lastProgress = progress
                        onProgress?.invoke(progress, bytesSent, totalBytes)
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 8 * 1024
    }
}
