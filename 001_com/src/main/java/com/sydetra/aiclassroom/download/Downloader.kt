/*
 * Queues file downloads and runs them on a coroutine worker, writing each file under a ".temp"
 * name and renaming it once any expected MD5 matches. addTasks builds the scope, an unbounded
 * channel, the workers and an idle watchdog on demand, under the instance lock. internalAddTask
 * removes duplicates by a url|md5|savePath key and sends the task into the channel. Workers take
 * tasks, look up the callback by that same key and run executeDownload, whose finally block frees
 * the key. closeAllTasks, called directly or by the watchdog, tears everything down, and the next
 * addTasks starts it again.
 */
package com.sydetra.aiclassroom.download

import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.sydetra.aiclassroom.repository.DownloadRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class Downloader private constructor() {

    private val repository by lazy { DownloadRepository() }
    private val workerJobs = mutableListOf<Job>()
    private var scope: CoroutineScope? = null
    private var taskQueue: Channel<DownloadTask>? = null
    /**
     * Holds a key from the moment it is queued until executeDownload's finally block, so a task
     * that is queued or running cannot be queued twice.
     */
    internal val activeTasks = ConcurrentHashMap<String, DownloadTask>()
    private val taskCallbacks = ConcurrentHashMap<String, TaskCallback>()
    private var idleCheckJob: Job? = null
    /**
     * Only ensureStarted updates this, so only a non-empty addTasks counts as activity for the
     * idle check.
     */
    internal var lastActivityTime = System.currentTimeMillis()

    companion object {
        // One worker means tasks download one at a time, in the order they were queued.
        private const val MAX_CONCURRENT_DOWNLOADS = 1
        // The check runs every 60 seconds, so shutdown comes between 5 and about 6 minutes after
        // the last add.
        private const val IDLE_TIMEOUT_MS = 5 * 60 * 1000L
        private const val TAG = "Downloader"

        @Volatile
        private var instance: Downloader? = null

        fun getInstance(): Downloader {
            // Double-checked locking: @Volatile makes the published instance visible to threads
            // that skip the lock.
            return instance ?: synchronized(this) {
                instance ?: Downloader().also { instance = it }
            }
        }
    }

    fun addTask(task: DownloadTask, callback: TaskCallback? = null) {
        addTasks(listOf(task), callback)
    }

    fun addTasks(tasks: List<DownloadTask>, callback: TaskCallback? = null) {
        if (tasks.isEmpty()) return
        // The same lock as closeAllTasks, so a restart and its enqueue cannot interleave with a
        // teardown.
        synchronized(this) {
            ensureStarted()
            tasks.forEach { task ->
                internalAddTask(task, callback)
            }
        }
    }

    fun closeAllTasks() {
        synchronized(this) {
            idleCheckJob?.cancel()
            idleCheckJob = null

            // Cancelling the channel discards tasks no worker has taken, and no callback is sent
            // for them from here.
            taskQueue?.cancel()
            taskQueue = null

            // A download that is running receives a CancellationException, which executeDownload
            // reports as onCancel.
            workerJobs.forEach { it.cancel() }
            workerJobs.clear()

            scope?.cancel()
            scope = null

            activeTasks.clear()
            taskCallbacks.clear()
        }
    }

    /**
     * Returns true after onSuccess when the target exists and has no expected MD5 or a matching
     * one. Otherwise it deletes a stale target and any leftover temp file so the download starts
     * clean, and returns false.
     */
    private fun checkDownloadFile(task: DownloadTask, callback: TaskCallback?): Boolean {
        val destFileName = getFileName(task)
        val destFile = File(task.savePath, destFileName)
        if (destFile.exists()) {
            if (task.expectedMd5.isNullOrEmpty() || destFile.md5() == task.expectedMd5) {
                "目标文件已存在（$destFileName），无需重复下载！".println(TAG)
                callback?.onSuccess(task)
                return true
            }
            "目标文件已存在（$destFileName），MD5校验不通过，删除本地已存在的文件！".println(TAG)
            runCatching {
                destFile.delete()
            }
        }

        val tempFileName = "$destFileName.temp"
        val tempFile = File(task.savePath, tempFileName)
        if (tempFile.exists()) {
            "存在临时文件（$tempFileName），删除！".println(TAG)
            runCatching {
                tempFile.delete()
            }
        }
        return false
    }

    private fun createDirectory(path: String): Boolean {
        val saveDir = File(path)
        return saveDir.exists() || saveDir.mkdirs()
    }

    private fun ensureStarted() {
        // A scope that is null or was cancelled by closeAllTasks triggers a full restart.
        if (scope?.isActive != true) {
            startDownloader()
        }
        lastActivityTime = System.currentTimeMillis()
    }

    private suspend fun executeDownload(task: DownloadTask, callback: TaskCallback?) {
        val taskKey = getTaskKey(task)
        try {
            "开始下载，fileName=${task.fileName}".println(TAG)

            createDirectory(task.savePath)
            callback?.onStart(task)

            // onStart has already fired, so an existing file yields onStart then onSuccess, and
            // the finally block still frees the key.
            if (checkDownloadFile(task, callback)) return

            val tempFileName = getFileName(task) + ".temp"
            val tempFile = File(task.savePath, tempFileName)
            // Writing to the temp name keeps a partial file from ever appearing under the final
            // name.
            val downloadResult = repository.downloadFile(
                url = task.url,
                fileName = tempFileName,
                targetDir = task.savePath,
                onProgress = null,
                maxRetries = 1
            )
            when (downloadResult) {
                is Result.Success -> {
                    // With no expected MD5 the check is skipped. A missing temp file also skips it
                    // and then fails at the rename below.
                    if (!task.expectedMd5.isNullOrEmpty() && tempFile.exists()
                        && tempFile.md5() != task.expectedMd5
                    ) {
                        "下载文件MD5校验不通过，删除临时文件！fileName=${task.fileName}".println(TAG)
                        runCatching {
                            tempFile.delete()
                        }
                        callback?.onFailure(
                            task,
                            Exception("下载文件MD5校验不通过！taskKey=$taskKey")
                        )
                        return
                    }
                    try {
                        // renameTo reports most failures by returning false instead of throwing,
                        // which is why the else branch exists.
                        if (tempFile.exists() && tempFile.renameTo(getDestFile(task))) {
                            "下载完成，fileName=${task.fileName}".println(TAG)
                            callback?.onSuccess(task)
                        } else {
                            callback?.onFailure(
                                task,
                                Exception("临时文件重命名失败！taskKey=$taskKey")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback?.onFailure(task, e)
                    }
                }

                is Result.Error -> {
                    "文件下载异常，fileName=${task.fileName}, e=${downloadResult.exception}".println(
                        TAG
                    )
                    callback?.onFailure(task, downloadResult.exception)
                }
            }
        } catch (e: CancellationException) {
            "下载任务取消，taskKey=$taskKey, e=${e.message}".println(TAG)
            callback?.onCancel(task)
        } catch (e: Exception) {
            e.printStackTrace()
            "下载异常，taskKey=$taskKey，e=$e".println(TAG)
            callback?.onFailure(task, e)
        } finally {
            // Freeing the key on every exit path lets the same task be added again later.
            activeTasks.remove(taskKey)
            taskCallbacks.remove(taskKey)
        }
    }

    private fun getDestFile(task: DownloadTask): File {
        val destFileName = getFileName(task)
        val destFile = File(task.savePath, destFileName)
        return destFile
    }

    private fun getFileName(task: DownloadTask): String {
        val fileName = task.fileName
        if (!fileName.isNullOrEmpty()) return fileName

        // Example: url "x/y/b.zip" has length 9 and lastSlash 3, which is in 0..<8, giving
        // "b.zip". A url of "x/y/" has lastSlash 3, outside 0..<3, giving "download.temp".
        val lastSlash = task.url.lastIndexOf('/')
        return if (lastSlash in 0..<task.url.length - 1)
            task.url.substring(lastSlash + 1) else "download.temp"
    }

    private fun getTaskKey(task: DownloadTask): String {
        // fileName is not part of the key, so tasks that differ only in fileName count as
        // duplicates.
        return "${task.url}|${task.expectedMd5.orEmpty()}|${task.savePath}"
    }

    private fun internalAddTask(task: DownloadTask, callback: TaskCallback?) {
        val taskKey = getTaskKey(task)
        if (task.url.isEmpty()) {
            callback?.onFailure(
                task, IllegalArgumentException("下载地址为空，无法下载！taskKey=$taskKey")
            )
            return
        }

        // putIfAbsent is atomic, so only the first of several concurrent adds of the same key
        // enqueues.
        if (activeTasks.putIfAbsent(taskKey, task) == null) {
            // Only the first add's callback is kept, and a duplicate caller gets no callbacks.
            if (callback != null) taskCallbacks.putIfAbsent(taskKey, callback)
            // A null queue or a failed send both fall to the rollback branch.
            val sendResult = taskQueue?.trySend(task)
            if (sendResult?.isSuccess == true) {

            } else {
                // Rolls back the key and callback so a later retry is not rejected as a duplicate.
                activeTasks.remove(taskKey, task)
                taskCallbacks.remove(taskKey)
                callback?.onFailure(
                    task,
                    Exception("加入下载队列失败！taskKey=$taskKey")
                )
                "下载任务加入队列失败！taskKey=$taskKey".println(TAG)
            }
        } else {
            "任务已经在下载队列中，无需重复添加。taskKey=$taskKey".println(TAG)
        }
    }

    private fun startDownloader() {
        scope = CoroutineScope(
            Dispatchers.Default + SupervisorJob() + CoroutineName("Downloader")
        )
        // With unlimited capacity, trySend fails only on a closed or cancelled channel, never
        // because the queue is full.
        taskQueue = Channel(capacity = Channel.UNLIMITED)

        startWorkers()
        startIdleCheck()
    }

    // Shuts the downloader down once it has been idle for too long with no running tasks.
    private fun startIdleCheck() {
        // The local copy keeps the loop tied to the scope it was launched in, even after the field
        // is nulled.
        val scope = scope ?: return
        idleCheckJob?.cancel()
        idleCheckJob = scope.launch {
            while (scope.isActive) {
                delay(60 * 1000)
                if (System.currentTimeMillis() - lastActivityTime > IDLE_TIMEOUT_MS
                    && activeTasks.isEmpty()
                ) {
                    // This cancels the watchdog's own job and scope, and the break ends the loop
                    // right away.
                    closeAllTasks()
                    break
                }
            }
        }
    }

    private fun startWorkers() {
        if (scope == null || taskQueue == null) return
        workerJobs.clear()
        repeat(MAX_CONCURRENT_DOWNLOADS) {
            val workerJob = scope!!.launch {
                for (task in taskQueue!!) {
                    // The callback is read when the task is taken, and it is null if none was
                    // given or closeAllTasks cleared the map.
                    val callback = taskCallbacks[getTaskKey(task)]
                    executeDownload(task, callback)
                }
            }
            workerJobs.add(workerJob)
        }
    }
}
