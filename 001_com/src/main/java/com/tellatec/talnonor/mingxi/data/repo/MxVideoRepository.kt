/*
 * Downloads teacher, partner and shadowing-interaction videos through the shared Downloader into
 * per-type folders under a root path read from rootPathProvider, and finds those files again by
 * md5. Each public download method builds a task list in which every file is saved under
 * directory/md5. downloadVideoFiles then suspends until every task has reported success, failure
 * or cancel, and resumes once with either an md5-to-path map or a failure. pathCache is shared by
 * the download callbacks, getVideoPath and cancelDownloads, which clears it. getVideoPath checks
 * the cache, then the video folder, then the partnervideo folder.
 */
package com.tellatec.talnonor.mingxi.data.repo

import app.core.Logger
import app.courseware.log.CoursewareLog
import com.sydetra.aiclassroom.download.Downloader
import com.sydetra.aiclassroom.download.TaskCallback
import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.tellatec.talnonor.mingxi.data.model.InteractionVideo
import com.tellatec.talnonor.mingxi.data.model.VideoInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 明昔视频资源本地化仓库
 *
 * 职责：
 * 1. 管理视频文件下载和存储
 * 2. 提供文件路径查询
 * 3. 维护本地文件映射表
 *
 * 存储路径：{根缓存目录}/video/, {根缓存目录}/partnervideo/
 */
class MxVideoRepository (private val rootPathProvider: () -> String) {

    /**
     * 视频类型枚举
     */
    enum class VideoType(val displayName: String) {
        TEACHER("主讲"),      // 主讲视频（到 video 目录）
        PARTNER("学伴"),      // 学伴视频（到 partnervideo 目录）
        /**
         * Because this type shares the "video" folder with TEACHER, getVideoPath's teacher-folder
         * search also finds these files.
         */
        SHADOWING_INTERACT("跟读互动")  // 跟读互动视频（到 video 目录）
    }

    /**
     * 内存缓存：videoMd5 -> 文件路径
     */
    private val pathCache = ConcurrentHashMap<String, String>()

    /**
     * 下载视频资源
     *
     * @param videoInfo 视频信息
     * @param type 视频类型
     * @param onTaskCompleted 任务完成回调
     */
    private suspend fun downloadVideos(
        videoInfo: VideoInfo,
        type: VideoType,
        onTaskCompleted: () -> Unit
    ): Result<Map<String, String>> {
        // Only the main URL is checked here; when it is empty no task is created, even if
        // interaction videos have URLs.
        if (videoInfo.videoUrl.isEmpty()) {
            log("error", "${type.displayName}视频下载地址为空")
            return Result.failure(IllegalArgumentException("${type.displayName}视频下载地址为空"))
        }

        // The root path is read once per call, so a change in rootPathProvider affects only later
        // downloads.
        val directory = getTypeDirectory(type)
        val taskList = mutableListOf<DownloadTask>()

        // 主视频任务
        val mainTask = createDownloadTask(
            url = videoInfo.videoUrl,
            savePath = "$directory${File.separator}${videoInfo.videoMd5}",
            md5 = null,
            extra = videoInfo.videoMd5
        )
        // expectedMd5 is left null, so the md5 only names the folder and serves as the extra key
        // that maps a finished task back to its path.
        taskList.add(mainTask)

        // 子视频任务
        videoInfo.interactionVideos?.forEach { interactionVideo ->
            if (interactionVideo.url.isNotBlank()) {
                // Sub-videos use the same folder layout, keyed by their own md5; for example, a
                // main video plus two branches with URLs gives three tasks.
                val subTask = createDownloadTask(
                    url = interactionVideo.url,
                    savePath = "$directory${File.separator}${interactionVideo.md5}",
                    md5 = null,
                    extra = interactionVideo.md5
                )
                taskList.add(subTask)
            } else {
                // Skipped branches are not counted in the total, so the batch can succeed without
                // them.
                log("warn", "${type.displayName}分支视频下载地址为空，忽略，md5=${interactionVideo.md5}")
            }
        }

        logInfo(msg = "准备下载${type.displayName}视频，共${taskList.size}个文件")

        return downloadVideoFiles(
            taskList = taskList,
            type = type,
            onTaskCompleted = onTaskCompleted
        )
    }

    /**
     * 下载老师跟读互动视频（仅主视频，不含子视频）
     */
    suspend fun downloadShadowingInteractVideo(
        videoInfo: InteractionVideo,
        onTaskCompleted: () -> Unit
    ): Result<Map<String, String>> {
        // Only the interaction video's own URL is downloaded; unlike downloadVideos, there are no
        // sub-tasks.
        if (videoInfo.url.isEmpty()) {
            log("error", "老师跟读互动视频下载地址为空")
            return Result.failure(IllegalArgumentException("老师跟读互动视频下载地址为空"))
        }

        val type = VideoType.SHADOWING_INTERACT
        val directory = getTypeDirectory(type)
        val taskList = mutableListOf<DownloadTask>()

        val mainTask = createDownloadTask(
            url = videoInfo.url,
            savePath = "$directory${File.separator}${videoInfo.md5}",
            md5 = null,
            extra = videoInfo.md5
        )
        taskList.add(mainTask)

        logInfo(msg = "准备下载${type.displayName}视频，共${taskList.size}个文件")

        return downloadVideoFiles(
            taskList = taskList,
            type = type,
            onTaskCompleted = onTaskCompleted
        )
    }

    /**
     * 下载主讲视频
     *
     * @param videoInfo 视频信息
     * @param onTaskCompleted 任务完成回调
     */
    suspend fun downloadTeacherVideos(
        videoInfo: VideoInfo,
        onTaskCompleted: () -> Unit
    ): Result<Map<String, String>> {
        return downloadVideos(videoInfo, VideoType.TEACHER, onTaskCompleted)
    }

    /**
     * 下载学伴视频
     *
     * @param videoInfo 视频信息
     * @param onTaskCompleted 任务完成回调
     */
    suspend fun downloadPartnerVideos(
        videoInfo: VideoInfo,
        onTaskCompleted: () -> Unit
    ): Result<Map<String, String>> {
        return downloadVideos(videoInfo, VideoType.PARTNER, onTaskCompleted)
    }

    /**
     * 执行视频文件下载
     */
    private suspend fun downloadVideoFiles(
        taskList: List<DownloadTask>,
        type: VideoType,
        onTaskCompleted: (() -> Unit)?
    ): Result<Map<String, String>> {
        // All batch state lives in this closure, so each call gets its own counters and result
        // map.
        return suspendCancellableCoroutine { continuation ->
            val batchPaths = ConcurrentHashMap<String, String>()
            // These plain counters are changed only inside synchronized(this) in the callback, and
            // all three handlers lock the same callback object.
            var finishedCount = 0
            var succeededCount = 0
            // Each caller adds at least the main task, so total is at least 1 and some callback
            // always drives the batch to completion.
            val total = taskList.size
            // This flag ensures the continuation is resumed at most once.
            val done = AtomicBoolean(false)

            /**
             * 所有任务结束后统一回调批次结果
             */
            fun reportBatchResult() {
                // Nothing is reported until every task has finished; for example, 3 tasks with 2
                // successes and 1 failure resume with a failure naming 1 failed file.
                if (finishedCount >= total) {
                    if (succeededCount == total) {
                        logInfo(msg = "${type.displayName}视频全部下载成功，共${succeededCount}个文件")
                        if (done.compareAndSet(false, true)) {
                            if (continuation.isActive) {
                                // The live ConcurrentHashMap is handed back as the result, keyed
                                // by md5.
                                continuation.resume(Result.success(batchPaths))
                            }
                        }
                    } else {
                        val failed = total - succeededCount
                        log("error", "${type.displayName}视频下载失败，成功${succeededCount}个，失败${failed}个")
                        if (done.compareAndSet(false, true)) {
                            if (continuation.isActive) {
                                continuation.resume(Result.failure(Exception("${type.displayName}视频下载失败，失败${failed}个文件")))
                            }
                        }
                    }
                }
            }

            // This is the same singleton that cancelDownloads closes.
            val downloader = Downloader.getInstance()
            val callback = object : TaskCallback {
                override fun onSuccess(task: DownloadTask) {
                    // extra is the md5 string set in createDownloadTask; a task without a String
                    // extra still counts as a success but is not recorded in any map.
                    val extra = task.extra as? String
                    // This yields root/subdir/md5/fileName, the layout that findVideoFile scans.
                    val downloadedPath = task.savePath + File.separator + task.fileName

                    if (extra != null) {
                        // The shared cache is updated before the batch ends, so getVideoPath can
                        // return this file while other tasks are still running.
                        pathCache[extra] = downloadedPath
                        batchPaths[extra] = downloadedPath
                        logInfo(msg = "${type.displayName}视频下载成功: $extra")
                    }

                    // This callback fires once per successful file, outside the lock and on the
                    // downloader's callback thread; failures and cancels do not invoke it.
                    onTaskCompleted?.invoke()

                    synchronized(this) {
                        finishedCount++
                        succeededCount++
                        reportBatchResult()
                    }
                }

                // A failure raises finishedCount but not succeededCount, so the batch can only end
                // in failure.
                override fun onFailure(task: DownloadTask, err: Throwable) {
                    log("error", "${type.displayName}视频下载失败: ${task.url}, 错误: ${err?.message}")
                    synchronized(this) {
                        finishedCount++
                        reportBatchResult()
                    }
                }

                // A cancel is counted exactly like a failure.
                override fun onCancel(task: DownloadTask) {
                    log("warn", "${type.displayName}视频下载被取消: ${task.url}")
                    synchronized(this) {
                        finishedCount++
                        reportBatchResult()
                    }
                }
            }

            // All tasks are handed over in one call; the coroutine resumes only from the callbacks
            // above.
            downloader.addTasks(taskList, callback)
        }
    }

    companion object

    /**
     * 根据 URL 提取文件名（去除查询参数）
     */
    private fun extractFileName(url: String): String {
        // Query strings are dropped first, so "/x/a.mp4?t=1" gives "a.mp4"; "a.mp4" (no slash) and
        // "x/" (trailing slash) both fall back to "video.mp4".
        val clean = url.substringBefore('?')
        val idx = clean.lastIndexOf('/')
        return if (idx in 0 until clean.length - 1) clean.substring(idx + 1) else "video.mp4"
    }

    /**
     * 创建下载任务（内部使用）
     * 使用 extractFileName(url) 确保 Downloader 的 fileName 和实际 URL 文件名一致
     */
    private fun createDownloadTask(
        url: String,
        savePath: String,
        md5: String?,
        extra: String
    ): DownloadTask {
        val fileName = extractFileName(url)

        return DownloadTask(
            url = url,
            savePath = savePath,
            expectedMd5 = md5,
            fileName = fileName,
            extra = extra
        )
    }

    /**
     * 根据 videoMd5 获取本地文件完整路径
     *
     * 查找顺序：
     * 1. 内存缓存（pathCache）
     * 2. 主讲目录（video/目录）
     * 3. 学伴目录（partnervideo/目录）
     *
     * @param videoMd5 视频 MD5（唯一标识）
     * @return 本地文件完整路径，未找到返回 null
     */
    suspend fun getVideoPath(videoMd5: String): String? = withContext(Dispatchers.IO) {
        // 1. 检查内存缓存
        pathCache[videoMd5]?.let { cachedPath ->
            if (File(cachedPath).exists()) {
                // A cached path is trusted only while the file still exists; a stale entry is
                // removed and the folders are searched instead.
                return@withContext cachedPath
            } else {
                // 缓存失效，移除
                pathCache.remove(videoMd5)
            }
        }

        // 2. 在主讲目录查找
        val teacherPath = findVideoFile(videoMd5, VideoType.TEACHER)
        // A hit found on disk is cached, so later lookups skip the folder scan.
        if (teacherPath != null) {
            pathCache[videoMd5] = teacherPath
            logInfo(msg = "找到主讲视频: $videoMd5 -> $teacherPath")
            return@withContext teacherPath
        }

        // 3. 在学伴目录查找
        val partnerPath = findVideoFile(videoMd5, VideoType.PARTNER)
        if (partnerPath != null) {
            pathCache[videoMd5] = partnerPath
            logInfo(msg = "找到学伴视频: $videoMd5 -> $partnerPath")
            return@withContext partnerPath
        }

        // The result is null when neither the cache nor either folder holds an .mp4 for this md5.
        null
    }

    /**
     * 在指定目录查找视频文件
     *
     * @param videoMd5 视频 MD5
     * @param type 视频类型
     * @return 视频文件完整路径，未找到返回 null
     */
    private fun findVideoFile(videoMd5: String, type: VideoType): String? {
        val videoDir = File(getTypeDirectory(type))
        if (!videoDir.exists() || !videoDir.isDirectory) {
            return null
        }

        // 查找以 videoMd5 为文件夹名的目录
        val md5Dir = File(videoDir, videoMd5)
        // This lookup depends on the download layout, where each md5 has its own folder.
        if (!md5Dir.exists() || !md5Dir.isDirectory) {
            return null
        }

        // 在该目录下查找视频文件（.mp4）
        val videoFile = md5Dir.listFiles()
            ?.filter { it.isFile }
            ?.firstOrNull { it.extension.equals("mp4", ignoreCase = true) }

        // If several .mp4 files exist, the one returned depends on listFiles order. A file saved
        // under a name without an .mp4 extension is found only through pathCache.
        return videoFile?.absolutePath
    }

    /**
     * 获取指定类型的目录路径
     */
    fun getTypeDirectory(type: VideoType): String {
        val subDir = when (type) {
            VideoType.TEACHER -> "video"//主讲视频
            VideoType.PARTNER -> "partnervideo"//学伴视频
            VideoType.SHADOWING_INTERACT -> "video"//跟读互动视频
        }
        // rootPathProvider is called on every lookup, so the path always reflects the current
        // root.
        return "${rootPathProvider()}${File.separator}${subDir}"
    }

    /**
     * 取消所有下载
     */
    fun cancelDownloads() {
        // After the cache is cleared, getVideoPath falls back to scanning the folders.
        pathCache.clear()
        val downloader = Downloader.getInstance()
        // Closing tasks can reach the onCancel handler, which counts each task as finished and not
        // succeeded.
        downloader.closeAllTasks()
        logInfo(msg = "取消正在下载的任务")
    }

    /**
     * 日志封装：Logger + CoursewareLog
     */
    private fun log(level: String, msg: String) {
        // "info" and any unknown level go to the debug log; only "warn", "error" and "fatal" map
        // to higher levels.
        when (level) {
            "warn"             -> Logger.w("VideoRepository", msg)
            "error", "fatal"   -> Logger.e("VideoRepository", msg)
            else               -> Logger.d("VideoRepository", msg)
        }
        // Every message is also sent to CoursewareLog with the raw level string.
        CoursewareLog.logNodeEvent(level, "", msg)
    }

    /**
     * Without an explicit level this logs at "info", which log() sends to debug.
     */
    private fun logInfo(level: String = "info", msg: String) = log(level, msg)
}
