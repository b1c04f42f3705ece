/*
 * Downloads a courseware zip, unpacks it into a directory named by the courseware MD5 under the
 * study service's storage root, and resolves files inside unpacked courseware. In
 * downloadAndExtractCourseware, parameters are checked, the download is skipped when index.html
 * already exists, a DownloadTask is queued on the shared Downloader with the coroutine suspended
 * until a callback resumes it, the zip is unpacked on the IO dispatcher, and index.html is looked
 * up again. Resource lookup reads a separate tree under the app's filesDir, not the storage root.
 * Each step reports through logEvent, which writes to both Logger and TelteRexLog.
 */
package com.tellatec.talnonor.telteRex.repo

import app.core.AppHolder
import app.core.Logger
import app.service.getStudyService
import app.telterex.log.TelteRexLog
import com.sydetra.aiclassroom.download.Downloader
import com.sydetra.aiclassroom.download.TaskCallback
import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.tellatec.helper.ZipUtils
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 超级朗读课件下载与解压仓库，负责 MD5 路径构造、zip 下载及资源查找。
 */
class TelteRexCoursewareRepo {

    /** 获取公共存储根路径 */
    fun getStorageRoot(): String {
        return getStudyService().getStorageRootPath()
    }

    /**
     * 获取课件存储目录（按 MD5 隔离）
     * 路径：{ROOT}/{md5}/
     */
    fun getCoursewareDir(coursewareMd5: String): String {
        // mkdirs runs on every call and its result is ignored, so any caller, including a plain
        // lookup, creates the directory, and the path is returned even if creation fails.
        val dir = "${getStorageRoot()}${File.separator}$coursewareMd5"
        File(dir).mkdirs()
        return dir
    }

    /**
     * 下载并解压课件（包含完整流程）
     * 若 MD5 目录下已存在入口文件（index.html），则跳过下载解压，直接返回入口文件路径。
     * @param params 课件参数（包含下载地址等）
     * @return 包含入口文件路径的 Result
     */
    suspend fun downloadAndExtractCourseware(params: CoursewareParamsBean): Result<String> {
        // Both checks use isEmpty, so whitespace-only URLs or MD5s pass and go on to build paths
        // and tasks.
        if (params.zipUrl.isEmpty()) {
            logEvent("error", "课件下载地址为空")
            return Result.failure(IllegalArgumentException("课件下载地址为空"))
        }

        if (params.md5.isEmpty()) {
            logEvent("error", "课件 MD5 为空")
            return Result.failure(IllegalArgumentException("课件 MD5 为空"))
        }

        // 已存在入口文件则跳过下载解压
        val existingEnterPath = findEnterFilePath(params.md5)
        if (existingEnterPath != null) {
            logEvent("info", "课件已存在，跳过下载: $existingEnterPath")
            return Result.success(existingEnterPath)
        }

        val coursewareDir = getCoursewareDir(params.md5)

        val downloadResult = downloadCoursewareFile(params.zipUrl, coursewareDir, params.md5)
        if (downloadResult.isFailure) {
            val e = downloadResult.exceptionOrNull()
            logEvent("error", "课件下载失败: ${e?.message}")
            return Result.failure(e ?: Exception("课件下载失败"))
        }
        val zipFilePath = downloadResult.getOrNull()
            ?: return Result.failure(Exception("下载文件路径为空"))

        val extractResult = extractCourseware(zipFilePath, coursewareDir)
        if (extractResult.isFailure) {
            val e = extractResult.exceptionOrNull()
            logEvent("error", "课件解压失败: ${e?.message}")
            // 删除解压了一半的目录，下次调用不会把它当作已存在的课件
            withContext(Dispatchers.IO) { File(coursewareDir).deleteRecursively() }
            return Result.failure(e ?: Exception("课件解压失败"))
        }

        // After a successful unzip, index.html must sit directly in the MD5 directory; a zip that
        // wraps its content in one folder ends here as a failure even though extraction succeeded.
        val enterPath = findEnterFilePath(params.md5)
        if (enterPath == null) {
            logEvent("error", "课件入口文件不存在")
            return Result.failure(Exception("课件入口文件不存在"))
        }
        logEvent("info", "课件下载并解压成功: ${params.md5}")

        return Result.success(enterPath)
    }

    /** 从 zip URL 得到文件名（去掉 query 后取最后一段），用于创建 DownloadTask */
    fun getFileNameFromUrl(url: String): String {
        val path = url.substringBefore('?')
        val lastSlash = path.lastIndexOf('/')
        if (lastSlash >= 0 && lastSlash < path.length - 1) {
            return path.substring(lastSlash + 1)
        }
        return "courseware.zip"
    }

    /**
     * 下载课件文件（使用下载器）
     * @param url 课件下载地址
     * @param savePath 课件目录
     * @param md5 课件 MD5
     * @return 下载文件实际路径，完成时由回调提供，不拼接 URL
     */
    suspend fun downloadCoursewareFile(url: String, savePath: String, md5: String): Result<String> =
        suspendCancellableCoroutine { continuation ->
            // 从 URL 取文件名
            val fileName = getFileNameFromUrl(url)
            val task = DownloadTask(url, savePath, md5, fileName)

            logEvent("info", "开始下载课件: $url")

            val callback = object : TaskCallback {
                override fun onSuccess(task: DownloadTask) {
                    // The returned path is built from the fields of the task the downloader hands
                    // back, not from the URL.
                    val realPath = task.savePath + File.separator + task.fileName
                    logEvent("info", "课件下载成功: $realPath")
                    continuation.resume(Result.success(realPath))
                }

                override fun onFailure(task: DownloadTask, err: Throwable) {
                    logEvent("error", "课件下载失败: ${err?.message}")
                    continuation.resume(Result.failure(err ?: Exception("下载失败")))
                }

                override fun onCancel(task: DownloadTask) {
                    logEvent("warn", "课件下载被取消")
                    continuation.resume(Result.failure(Exception("下载被取消")))
                }
            }

            Downloader.getInstance().addTask(task, callback)
        }

    /**
     * 解压课件
     * @param zipFilePath zip 文件路径
     * @param destDir 课件目录
     */
    suspend fun extractCourseware(zipFilePath: String, destDir: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                logEvent("info", "开始解压课件: $zipFilePath")

                // A false return from ZipUtils.unzip and a thrown Exception both become a failed
                // Result, so callers only need to check isFailure.
                if (ZipUtils.unzip(zipFilePath, destDir)) {
                    logEvent("info", "课件解压成功: $destDir")
                    Result.success(Unit)
                } else {
                    logEvent("error", "课件解压失败")
                    Result.failure(Exception("课件解压失败"))
                }
            } catch (e: Exception) {
                logEvent("error", "课件解压异常: ${e.message}")
                Result.failure(e)
            }
        }
    }

    /**
     * 在课件目录中查找入口文件的实际路径
     * @param coursewareMd5 课件 MD5
     * @param enterFileName 入口文件名（默认 index.html）
     * @return 入口文件的绝对路径，如果不存在返回 null
     */
    fun findEnterFilePath(
        coursewareMd5: String,
        enterFileName: String = "index.html"
    ): String? {
        // Going through getCoursewareDir means that looking up an unknown MD5 creates an empty
        // directory for it.
        val coursewareDir = getCoursewareDir(coursewareMd5)

        val enterFile = File(coursewareDir, enterFileName)
        if (enterFile.exists()) {
            return enterFile.absolutePath
        } else {

            return null
        }
    }

    /**
     * 按课件 md5 与相对路径查找资源文件。
     * 课件目录：super_read/merged/{containerMd5}_{businessMd5}/
     *
     * @param relativePath 相对路径，如 "audio/xxx.mp3"、"picture/xxx.jpg"
     * @param containerMd5 课件根 md5
     * @param businessMd5 课本 md5（为空白时只用 containerMd5 作为目录名）
     * @return 取到的文件，不存在或非法路径时返回 null
     */
    fun findResourceFileByRelativePath(
        relativePath: String?,
        containerMd5: String,
        businessMd5: String
    ): File? {
        if (relativePath == null) return null
        // Each prefix is removed at most once: " ./audio/a.mp3 " becomes "audio/a.mp3" and "./"
        // becomes empty, which returns null below.
        val trimmed = relativePath.trim().removePrefix("./").removePrefix("/")
        val safeRelativePath = trimmed.takeIf { it.isNotBlank() } ?: return null
        if (containerMd5.isBlank()) {
            Logger.d(
                TAG,
                "findResourceFileByRelativePath: containerMd5 为空, relativePath=" + safeRelativePath
            )
            return null
        }
        // Example: containerMd5 "c1" with businessMd5 "b2" gives "c1_b2"; a blank businessMd5
        // gives "c1".
        val mergedModule = if (businessMd5.isNotBlank()) "${containerMd5}_$businessMd5" else containerMd5
        val coursewareDir = File(AppHolder.getInstance().app.filesDir, "super_read/merged/$mergedModule").canonicalFile

        if (!coursewareDir.exists() || !coursewareDir.isDirectory) {
            Logger.d(TAG, "findResourceFileByRelativePath: 课件目录不存在, mergedKey=$mergedModule, dir=${coursewareDir.absolutePath}")
            return null
        }

        // canonicalFile resolves ".." and symlinks before the prefix test; the appended separator
        // keeps a sibling such as "c1_b2x" from matching the prefix of "c1_b2", and the directory
        // itself fails the test.
        val resolvedTarget = File(coursewareDir, safeRelativePath).canonicalFile
        val safePrefix = coursewareDir.canonicalPath + File.separator
        // 目标必须位于课件目录之内，防止路径穿越
        if (!resolvedTarget.path.startsWith(safePrefix)) {
            Logger.d(TAG, "findResourceFileByRelativePath: 非法路径, relativePath=$safeRelativePath, target=${resolvedTarget.absolutePath}")
            return null
        }
        Logger.d(TAG, "findResourceFileByRelativePath: mergedKey=$mergedModule, relativePath=$safeRelativePath, target=${resolvedTarget.absolutePath}, exists=${resolvedTarget.exists()}")
        // A path that exists but is a directory also yields null.
        return resolvedTarget.takeIf { it.exists() && it.isFile }
    }

    /**
     * 记录事件日志
     */
    private fun logEvent(level: String, message: String) {
        // Only "error", "fatal" and "warn" have their own Logger levels; any other string goes to
        // debug, while TelteRexLog always receives the level string unchanged.
        when (level) {
            "error", "fatal" -> Logger.error(TAG, message)
            "warn" -> Logger.warn(TAG, message)
            else -> Logger.d(TAG, message)
        }
        TelteRexLog.log(level, message)
    }

    companion object {
        private const val TAG = "TelteRexCoursewareRepo"
    }
}
