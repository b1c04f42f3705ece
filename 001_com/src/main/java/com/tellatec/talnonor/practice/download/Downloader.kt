/*
 * Queues download tasks on an unbounded channel and hands them one at a time to a single coroutine
 * worker, which checks any existing file's MD5, downloads to a ".temp" file and renames it into
 * place. Tasks and their callbacks are tracked in two maps keyed by url, MD5 and save path, which
 * drop duplicates while a task is pending. The scope, channel and worker are built lazily by
 * enqueue. An idle job tears them down after five quiet minutes with nothing pending, and the next
 * enqueue rebuilds them.
 */
package com.tellatec.talnonor.practice.download

import app.http.listener.DownloadListener
import com.sydetra.aiclassroom.download.bean.DownloadTask
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.Logger
import app.http.HttpClient
import component.toolkit.utils.FileUtils
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Only getOrCreate builds instances, so every caller shares one queue and one set of maps.
 */
class Downloader private constructor() {
    /**
     * scope, taskChannel, idleJob and workerJobs are set by initialize and nulled or cleared by
     * release.
     */
    private var scope: CoroutineScope? = null
    private var taskChannel: Channel<DownloadTask>? = null
    private var idleJob: Job? = null
    private val workerJobs = mutableListOf<Job>()

    private val callbacks = ConcurrentHashMap<String, DownloadCallback>()
    /**
     * Holds each task from queueTask until executeDownload returns, so it blocks duplicates and
     * keeps the idle check from releasing.
     */
    private val pendingTasks = ConcurrentHashMap<String, DownloadTask>()
    private var lastActiveTime: Long = System.currentTimeMillis()

    companion object {
        private const val TAG = "Downloader"

        @Volatile
        private var instance: Downloader? = null

        // Double-checked locking on the companion: the volatile read skips the lock once an
        // instance exists.
        fun getOrCreate(): Downloader {
            val current = instance
            if (current != null) return current
            return synchronized(this) {
                val again = instance
                if (again != null) {
                    again
                } else {
                    val created = Downloader()
                    instance = created
                    created
                }
            }
        }
    }

    /**
     * 加入下载队列，逐个下载
     */
    fun enqueue(tasks: List<DownloadTask>, callback: DownloadCallback?) {
        // An empty list returns before the scope is started, so it does not count as activity.
        if (tasks.isEmpty()) return
        ensureStarted()
        // Uses the same lock as release, so release cannot clear the maps or channel partway
        // through a batch.
        synchronized(this) {
            tasks.forEach { task ->
                //保证任务入队后 ，还没有执行完成之前   不再重复添加
                queueTask(task, callback)
            }
        }
    }

    private fun ensureStarted() {
        // True when the scope is null after release or was cancelled, so the pipeline is rebuilt.
        if (scope?.isActive != true) {
            initialize()
        }
        lastActiveTime = System.currentTimeMillis()
    }

    private suspend fun executeDownload(task: DownloadTask, callback: DownloadCallback?) {
        val taskKey = buildTaskKey(task)
        try {
            ensureDirectory(task.savePath)
            callback?.onStart(task)
            if (skipIfDownloaded(task, callback)) {
                return
            }
            // For a resolved name "a.zip" the download is written to "a.zip.temp".
            val fileName = resolveFileName(task) + ".temp"

            val tempFile = File(task.savePath, fileName)
            startDownloadRequest(
                url = task.url,
                fileName = fileName,
                targetDir = task.savePath,
                onComplete = {
                    val expectedMd5 = task.expectedMd5
                    if (!expectedMd5.isNullOrEmpty() && tempFile.exists() &&
                        runCatching { FileUtils.getFileMd5(tempFile) }.getOrNull() != expectedMd5
                    ) {
                        runCatching { tempFile.delete() }
                        callback?.onFailure(task, Exception("文件MD5校验失败！url=${task.url}"))
                    } else {
                        // A missing temp file also lands here, and onSuccess still fires without a
                        // rename.
                        try {
                            if (tempFile.exists()) {
                                val formalFile = targetFile(task)
                                // renameTo returns false rather than throwing on most failures,
                                // and its result is ignored, so onSuccess runs either way.
                                tempFile.renameTo(formalFile)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            callback?.onSuccess(task)
                        }
                    }
                },
                onFail = { e ->
                    callback?.onFailure(task, e)
                })
        } catch (e: CancellationException) {
            callback?.onCancel(task)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailure(task, e)
        } finally {
            // Removing the key lets the same task be enqueued again later.
            pendingTasks.remove(taskKey)
            callbacks.remove(taskKey)
        }
    }

    private fun buildTaskKey(task: DownloadTask): String = buildString {
        append(task.url)
        append('|')
        append(task.expectedMd5 ?: "")
        append('|')
        append(task.savePath)
    }

    private fun skipIfDownloaded(task: DownloadTask, callback: DownloadCallback?): Boolean {
        val fileName = resolveFileName(task)
        val targetFile = File(task.savePath, fileName)
        if (targetFile.exists()) {
            val expectedMd5 = task.expectedMd5
            // With no expected MD5, any existing file is accepted as already downloaded.
            if (expectedMd5.isNullOrEmpty() || FileUtils.getFileMd5(targetFile) == expectedMd5) {
                callback?.onSuccess(task)
                return true
            }
            // MD5 mismatch: drop the stale local file
            runCatching { targetFile.delete() }
        }

        // A leftover partial file is deleted so the request starts from an empty file.
        val tempFileName = "$fileName.temp"
        val tempFile = File(task.savePath, tempFileName)
        if (tempFile.exists()) {
            runCatching { tempFile.delete() }
        }
        return false
    }

    private fun targetFile(task: DownloadTask): File {
        val fileName = resolveFileName(task)
        return File(task.savePath, fileName)
    }

    private fun ensureDirectory(path: String): Boolean {
        val destDir = File(path)
        return destDir.exists() || destDir.mkdirs()
    }

    private fun resolveFileName(task: DownloadTask): String =
        task.fileName.takeUnless { it.isNullOrEmpty() } ?: run {
            val index = task.url.lastIndexOf('/')
            if (index >= 0 && index < task.url.length - 1) {
                task.url.substring(index + 1)
            } else {
                "download.temp"
            }
        }

    fun startDownloadRequest(
        url: String,
        fileName: String,
        targetDir: String,
        onComplete: (() -> Unit)?,
        onFail: ((Exception) -> Unit)?
    ) {
        // setOverwrite(true) lets the request replace a file of the same name in the target
        // directory.
        HttpClient.getInstance().newDownload().url(url).fileName(fileName).savePath(targetDir).tag(url).build()
            .setOverwrite(true)
            .start(object : DownloadListener() {
                override fun onComplete() {
                    Logger.d(TAG, "资源文件：$url 下载完成")
                    onComplete?.invoke()
                }

                override fun onError(e: Exception) {
                    Logger.e(TAG, "资源文件：$url 下载失败！！！message = ${e.message}")
                    onFail?.invoke(e)
                }
            })
    }

    /**
     * Tasks still sitting in the closed channel are dropped without any callback.
     */
    fun release() {
        synchronized(this@Downloader) {
            idleJob?.cancel()
            idleJob = null
            taskChannel?.close()
            taskChannel = null
            workerJobs.forEach { it.cancel() }
            workerJobs.clear()
            scope?.cancel()
            scope = null
            pendingTasks.clear()
            callbacks.clear()
        }
    }

    private fun queueTask(task: DownloadTask, callback: DownloadCallback?) {
        val key = buildTaskKey(task)
        if (task.url.isEmpty()) {
            callback?.onFailure(task, IllegalArgumentException("下载地址为空，无法下载！taskKey=$key"))
            return
        }
        // A second task with the same key is ignored while the first is pending, and its callback
        // is never registered or called.
        val previous = pendingTasks.putIfAbsent(key, task)
        if (previous == null) {
            callback?.let { callbacks.putIfAbsent(key, it) }
            // A channel that an idle release has just dropped gives a null result, which fails too.
            val sendResult = taskChannel?.trySend(task)
            // A null result, which happens when the channel is gone, counts as failure through the
            // != false check, and so does a closed channel.
            val failed = sendResult?.isFailure != false
            if (failed) {
                pendingTasks.remove(key, task)
                callbacks.remove(key)
                callback?.onFailure(task, Exception("加入下载队列失败！taskKey=$key"))
            }
        }
    }

    private fun initialize() {
        scope = CoroutineScope(
            Dispatchers.IO + SupervisorJob() +
                    CoroutineName(TAG)
        )
        // With unlimited capacity, trySend fails only when the channel is closed.
        taskChannel = Channel(capacity = Channel.UNLIMITED)
        startWorkers()
        startIdleCheck()
    }

    private fun startIdleCheck() {
        val scope = scope ?: return
        idleJob?.cancel()
        idleJob = scope.launch {
            while (scope.isActive) {
                // Wakes once a minute and releases only after more than 300000 ms since the last
                // enqueue with no pending tasks.
                delay(60_000)
                val shouldRelease =
                    (System.currentTimeMillis() - lastActiveTime) > 5 * 60_000 && pendingTasks.isEmpty()
                if (shouldRelease) {
                    release()
                    break
                }
            }
        }
    }

    private fun startWorkers() {
        if (scope == null) return
        if (taskChannel == null) return
        workerJobs.clear()
        // A single worker means tasks run in the order they were sent.
        repeat(1) {
            scope!!.launch {
                for (task in taskChannel!!) {
                    val key = buildTaskKey(task)
                    // The callback is read when the task runs. A task without one runs with a null
                    // callback.
                    val callback = callbacks[key]
                    executeDownload(task, callback)
                }
            }.also { workerJobs.add(it) }
        }
    }
}
