/*
 * Downloads a courseware zip into a directory named by its MD5, unzips it there and returns the
 * absolute path of its index.html entry file. A package whose entry file is already present is
 * reused without downloading. The download runs through the shared Downloader, and its callbacks
 * are bridged into a suspending call that resumes at most once. Unzipping and cleanup run on the
 * IO dispatcher, and every step reports failure as a Result rather than throwing.
 */
package com.tellatec.talnonor.mingxi.data.repo

import com.sydetra.aiclassroom.download.Downloader
import com.sydetra.aiclassroom.download.TaskCallback
import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.tellatec.helper.ZipUtils
import com.tellatec.talnonor.mingxi.data.model.CoursewareInfo
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core.Logger
import app.courseware.log.CoursewareLog

/**
 * @describe 课件下载仓库类
 *              负责课件的下载、解压逻辑
 */
class CoursewareRepository(
    private val rootPathProvider: () -> String
) {

    companion object {
    }

    /**
     * 下载并解压课件
     * @param coursewareInfo 课件信息
     * @return 入口文件路径
     */
    suspend fun downloadAndExtractCourseware(
        coursewareInfo: CoursewareInfo,
        onTaskCompleted: (() -> Unit)?
    ): Result<String> {
        // 1. 校验参数
        if (coursewareInfo.packageUrl.isEmpty()) {
            // The URL is only checked for emptiness, while the MD5 must be non-blank because it
            // becomes the directory name under the courseware root.
            return Result.failure(IllegalArgumentException("课件下载地址为空"))
        }
        if (coursewareInfo.packageMd5.isBlank()) {
            return Result.failure(IllegalArgumentException("课件MD5为空"))
        }

        // 2. 检查是否已存在
        val existingEnterPath = getEnterFilePath(coursewareInfo.packageMd5)
        // If index.html already exists in the MD5 directory, the package counts as installed, and
        // onTaskCompleted still fires so the caller sees completion on both paths.
        if (existingEnterPath != null) {
            log(msg = "课件已存在，跳过下载: $existingEnterPath")
            onTaskCompleted?.invoke()
            return Result.success(existingEnterPath)
        }

        // 3. 准备下载目录
        val coursewareDir = getCoursewareDir(coursewareInfo.packageMd5)

        // 4. 下载课件zip包
        val downloadResult = downloadCoursewareFile(
            coursewareInfo.packageUrl,
            coursewareDir,
            coursewareInfo.packageMd5,
            onTaskCompleted
        )

        if (downloadResult.isFailure) {
            val error = downloadResult.exceptionOrNull()
                log(msg = "课件下载失败: ${error?.message}", level = "error")
            return Result.failure(error ?: Exception("课件下载失败"))
        }

        // The early return inside run only triggers if the download succeeded with a null path.
        val zipFilePath = downloadResult.getOrNull() ?: run {
            return Result.failure(Exception("下载文件路径为空"))
        }

        // 5. 解压课件zip包
        val extractResult = extractCourseware(zipFilePath, coursewareDir)

        if (extractResult.isFailure) {
            val error = extractResult.exceptionOrNull()
                log(msg = "课件解压失败: ${error?.message}", level = "error")
            // The whole MD5 directory, including the zip, is removed so a later call starts from
            // scratch instead of finding partial files.
            withContext(Dispatchers.IO) { File(coursewareDir).deleteRecursively() }
            return Result.failure(error ?: Exception("课件解压失败"))
        }

        // 6. 查找入口文件
        val enterFilePath = getEnterFilePath(coursewareInfo.packageMd5)

        // Here unzipping succeeded but the archive had no index.html at its top level; the
        // directory is kept, so a later call downloads again.
        if (enterFilePath == null) {
                log(msg = "课件入口文件不存在", level = "error")
            return Result.failure(Exception("课件入口文件不存在"))
        }

        // This goes straight to Logger, so unlike log() it is not forwarded to CoursewareLog.
        Logger.debug("CoursewareRepository", "课件下载并解压成功: ${coursewareInfo.packageMd5}")
        return Result.success(enterFilePath)
    }

    /**
     * 下载课件文件
     */
    private suspend fun downloadCoursewareFile(
        url: String,
        savePath: String,
        md5: String,
        onComplete: (() -> Unit)?
    ): Result<String> = suspendCancellableCoroutine { continuation ->
        val fileNameFromUrl = extractFileName(url)
        // The expected MD5 is handed to the downloader along with the URL, directory and file name
        // derived from the URL.
        val task = DownloadTask(
            url = url,
            savePath = savePath,
            expectedMd5 = md5,
            fileName = fileNameFromUrl
        )

        log(msg = "开始下载课件: $url")
        // Shared by the three callbacks so that only the first outcome resumes the continuation,
        // because resuming twice would throw.
        val completed = AtomicBoolean(false)
        val callback = object : TaskCallback {
            override fun onSuccess(task: DownloadTask) {
                // This must match the zip path the downloader writes to, since extractCourseware
                // opens it.
                val fullPath = "${task.savePath}${File.separator}${task.fileName}"
                log(msg = "课件下载成功: $fullPath")
                // The completion hook runs before the coroutine resumes, and only on success.
                onComplete?.invoke()
                resumeIfActive(continuation, completed, Result.success(fullPath))
            }

            override fun onCancel(task: DownloadTask) {
                log(msg = "课件下载被取消", level = "warn")
                resumeIfActive(
                    continuation,
                    completed,
                    Result.failure(Exception("下载被取消"))
                )
            }

            override fun onFailure(task: DownloadTask, err: Throwable) {
                    log(msg = "课件下载失败: ${err?.message}", level = "error")
                resumeIfActive(
                    continuation,
                    completed,
                    Result.failure(err ?: Exception("下载失败"))
                )
            }
        }

        // The coroutine stays suspended until one of the callbacks above resumes it.
        Downloader.getInstance().addTask(task, callback)
    }

    /**
     * 解压课件zip包
     */
    private suspend fun extractCourseware(zipFilePath: String, destDir: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // ZipUtils returning false and ZipUtils throwing both end as a failed Result.
            try {
                log(msg = "开始解压课件: $zipFilePath")
                val success = ZipUtils.unzip(zipFilePath, destDir)
                if (success) {
                    log(msg = "课件解压成功: $destDir")
                    Result.success(Unit)
                } else {
                    log(msg = "课件解压失败", level = "error")
                    Result.failure(Exception("课件解压失败"))
                }
            } catch (e: Exception) {
                log(msg = "课件解压异常: ${e.message}", level = "error")
                Result.failure(e)
            }
        }

    /**
     * 从URL中提取文件名
     */
    private fun extractFileName(url: String): String {
        val cleanUrl = url.substringBefore('?') // 移除查询参数
        val lastSlashIndex = cleanUrl.lastIndexOf('/')
        return if (lastSlashIndex >= 0 && lastSlashIndex < cleanUrl.length - 1) {
            cleanUrl.substring(lastSlashIndex + 1)
        } else {
            "courseware.zip"
        }
    }

    /**
     * 获取课件入口文件路径
     * @param coursewareMd5 课件MD5
     * @param enterFileName 入口文件名（可选，默认为index.html）
     * @return 入口文件绝对路径，未找到返回null
     */
    fun getEnterFilePath(coursewareMd5: String, enterFileName: String = "index.html"): String? {
        val coursewareDir = getCoursewareDir(coursewareMd5)

        // 检查指定的入口文件
        val enterFile = File(coursewareDir, enterFileName)
        // Only a regular file counts; a directory named index.html yields null.
        if (enterFile.exists() && enterFile.isFile) {
            return enterFile.absolutePath
        }

        return null
    }

    /**
     * Levels other than error, fatal and warn go to debug, and every level is also sent to
     * CoursewareLog.
     */
    private fun log(level: String = "info", msg: String) {
        when (level) {
            "error", "fatal" -> Logger.error("CoursewareRepository", msg)
            "warn" -> Logger.warn("CoursewareRepository", msg)
            else -> Logger.debug("CoursewareRepository", msg)
        }
        CoursewareLog.logNodeEvent(level, "Courseware", msg)
    }

    private fun resumeIfActive(
        continuation: CancellableContinuation<Result<String>>,
        completed: AtomicBoolean,
        value: Result<String>
    ) {
        // The flag is claimed before the isActive check, so a callback arriving after cancellation
        // still uses it up and later callbacks are ignored.
        if (!completed.compareAndSet(false, true)) return
        if (!continuation.isActive) return
        continuation.resume(value)
    }

    /**
     * 获取课件根目录
     */
    fun getCoursewareDir(coursewareMd5: String): String {
        // The provider is read on every call, so the root may change between calls. For example,
        // root "/data/app" and MD5 "abc" give "/data/app/courseware/abc" on a "/" separator.
        val root = rootPathProvider()
        return "$root${File.separator}courseware${File.separator}$coursewareMd5"
    }
}
