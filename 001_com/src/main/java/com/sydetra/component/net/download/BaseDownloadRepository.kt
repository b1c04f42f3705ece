/*
 * Downloads a URL into a file in a target directory through a subclass-supplied IDownloadApi.
 * downloadFile runs the private executeDownload up to maxRetries + 1 times, with doubling waits
 * between failures. It returns Result.Error once attempts run out or the download is cancelled.
 * executeDownload streams the body to disk on the IO dispatcher, reports whole-percent progress
 * and can delete the partial file on cancellation.
 */
package com.sydetra.component.net.download

import com.sydetra.component.net.Result
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 *
 * 基础下载仓库类，用于处理文件下载相关的网络请求。
 *
 */
abstract class BaseDownloadRepository {


    /** 需要外部实现 */
    abstract fun getDownloadApi(): IDownloadApi

    /**
     * 执行实际的文件下载操作。
     *
     * @param url 文件的下载 URL。
     * @param fileName 要下载到本地的文件名（用于构建完整的本地文件路径）。
     * @param targetDir 下载文件要保存到的本地目录路径。
     * @param onProgress 下载进度回调函数，参数为当前进度（百分比）、已接收的字节数和总字节数。可选参数。
     * @param deleteOnCancel 当协程被取消时，是否删除部分已下载的文件。
     *
     * @return 下载成功时返回 [Result.Success]，包含下载后的 [File] 对象；失败时抛出异常。
     */
    private suspend fun executeDownload(
        url: String,
        fileName: String,
        targetDir: String,
        onProgress: ((progress: Int, downloadedBytes: Long, totalBytes: Long) -> Unit)? = null,
        deleteOnCancel: Boolean = true
    ): Result<File> {
        // The request is made before any disk work, so a failed request leaves no file behind.
        val body = getDownloadApi().downloadFile(url)

        val directory = File(targetDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val outputFile = File(directory, fileName)
        // contentLength is -1 when the length is unknown, and then no progress is reported.
        val totalBytes = body.contentLength()
        // Starting at -1 lets the first computed percentage, even 0, trigger a callback.
        var lastProgress = -1

        try {
            // The copy runs on Dispatchers.IO, so onProgress is called on an IO thread.
            withContext(Dispatchers.IO) {
                outputFile.outputStream().use { fos ->
                    body.byteStream().use { inputStream ->
                        val buffer = ByteArray(8192)
                        var totalRead = 0L
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            // Between chunks, a cancelled job throws CancellationException here,
                            // which the catch below handles.
                            currentCoroutineContext().ensureActive()
                            fos.write(buffer, 0, bytesRead)
                            totalRead += bytesRead
                            if (totalBytes > 0) {
                                // For example, 8192 of 20000 bytes gives 819200 / 20000 = 40.
                                // Multiplying before dividing keeps small fractions from rounding
                                // to 0.
                                val currentProgress = (totalRead * 100 / totalBytes).toInt()
                                // Limits callbacks to one per whole-percent step, however many
                                // chunks arrive.
                                if (currentProgress != lastProgress) {
                                    lastProgress = currentProgress
                                    onProgress?.invoke(currentProgress, totalRead, totalBytes)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // The partial file is removed only when deleteOnCancel is set. Rethrowing lets
            // downloadFile see the cancellation.
            if (deleteOnCancel && outputFile.exists()) {
                outputFile.delete()
            }
            throw e
        }

        return Result.Success(outputFile)
    }


    /**
     * 文件下载的具体实现逻辑（带重试机制）。
     *
     * 使用 Retrofit 将 [IDownloadApi.downloadFile] 方法返回的 [ResponseBody] 写入本地文件。
     * 支持通过 [onProgress] 回调获取下载进度。支持指数退避重试机制（Exponential Backoff Retry）。
     *
     * @param url 文件的下载 URL。
     * @param fileName 目标文件的名称（如 app.apk）。
     * @param targetDir 目标文件夹路径，用于保存下载的文件。
     * @param onProgress 可选的下载进度回调，接收当前进度（百分比）、已下载字节数、总字节数。
     * @param maxRetries 最大重试次数，默认 0（不重试）。传入 3 表示最多重试 3 次。
     * @param initialDelayMs 初始重试延迟（毫秒），默认 1000ms。采用指数退避策略：1s -> 2s -> 4s -> 8s...
     * @param deleteOnCancel 当协程被取消时，是否删除部分已下载的文件，默认 true。
     *
     * @return [Result] 对象，下载成功则返回 [Result.Success] 封装了本地文件；失败返回 [Result.Error]。
     */
    suspend fun downloadFile(
        url: String,
        fileName: String,
        targetDir: String,
        onProgress: ((progress: Int, downloadedBytes: Long, totalBytes: Long) -> Unit)? = null,
        maxRetries: Int = 0,
        initialDelayMs: Long = 1000L,
        deleteOnCancel: Boolean = true
    ): Result<File> {
        var lastException: Exception? = null

        // Runs maxRetries + 1 attempts, so 3 gives four. A negative value runs none and returns an
        // Error whose message ends in null.
        for (attempt in 0..maxRetries) {
            try {
                return executeDownload(
                    url,
                    fileName,
                    targetDir,
                    onProgress,
                    deleteOnCancel
                )
            } catch (e: CancellationException) {
                // Must precede the general catch, because CancellationException is an Exception.
                // Cancellation returns an Error instead of retrying.
                return Result.Error(IOException("下载已取消"))
            } catch (e: Exception) {
                lastException = e
                e.printStackTrace()

                // 如果没到最大重试次数，计算等待时间并延时
                if (attempt < maxRetries) {
                    // 指数退避：2^attempt * initialDelayMs
                    val delayTime = initialDelayMs * (1L shl attempt)
                    // With initialDelayMs 1000, the waits after attempts 0, 1 and 2 are 1000, 2000
                    // and 4000 ms, and none follows the last attempt. A cancellation during this
                    // wait is thrown out of downloadFile, because it happens inside a catch block.
                    delay(delayTime)
                }

                // 如果是最后一次重试，则直接跳出循环返回错误
                if (attempt == maxRetries) {
                    break
                }
            }
        }

        // 所有重试均失败
        return Result.Error(IOException("下载失败: $lastException"))
    }

    companion object {
        private const val DOWNLOAD_CANCELLED_MESSAGE = "下载已取消"
    }

}
