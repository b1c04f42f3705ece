/*
 * Fetches the list of interactive courseware packages, downloads each into a per-day folder,
 * unpacks it and renames the unpacked folder after its game code, and can clear old courseware
 * folders. requestAndDownloadCourseware calls the API through safeApiCall and passes the merged
 * preload lists to downloadCourseware. downloadCourseware builds DownloadTask objects, hands them
 * to the Downloader and suspends until the batch ends. A CoursewareDownloadCallback receives the
 * unzip lambda, two shared counters and the continuation, and checkAllTasksFinished resumes the
 * coroutine once the remaining count reaches zero. Files live under coursewareDir/<local-midnight
 * millis>/<package_md5>/.
 */
package com.sydetra.aiclassroom.live.repo

import com.sydetra.aiclassroom.download.Downloader
import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.sydetra.aiclassroom.live.bean.LiveGameInteractionBean
import com.sydetra.aiclassroom.live.repo.api.CoursewareApi
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import com.sydetra.core.utils.getGeneralFileDirPath
import java.io.File
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.classroom.log.ClassroomLogger
import app.classroom.net.ClassroomApiClient
import app.classroom.util.Logger
import app.classroom.util.extractZipQuietly

/**
 * 课件数据源
 */
class CoursewareRepository : BaseRepository() {

    /**
     * 课件接口请求
     */
    private val coursewareApi by lazy {
        ClassroomApiClient.instance.getService(CoursewareApi::class.java)
    }

    /**
     * 基础的课件文件存储目录。
     * 所有课件下载和处理的文件都将存放在此目录下。
     */
    private val coursewareDir = "${ClassroomManager.getContext()!!.getGeneralFileDirPath()}${File.separator}courseware"


    /**
     * 课件下载
     * @param packageList 待下载的课件列表
     */
    suspend fun downloadCourseware(packageList: ArrayList<LiveGameInteractionBean>): Boolean {

        // 课件列表为空时直接返回成功
        if (packageList.isEmpty()) {
            return true
        }
        // 获取存放今日课件的目录
        val todayDirPath = getDailyDirPath()

        // 1. 构建下载任务
        val taskItems = mutableListOf<DownloadTask>()
        packageList.forEach { game ->
            // 路径结构为：当天课件目录 + 文件分隔符 + 课件的包名MD5。
            val fileDirectoryPath = "${todayDirPath}${File.separator}${game.package_md5}"
            // gameFile is the name the unpacked folder gets after renaming, so its presence means
            // the package was already processed today; because the day folder changes at local
            // midnight, a package fetched yesterday is downloaded again.
            val gameFile = File(fileDirectoryPath, game.game_code)

            // 课件目录、压缩包及解压目录必须位于当天课件目录内
            if (!isInsideDir(File(todayDirPath), File(fileDirectoryPath)) ||
                !isInsideDir(File(fileDirectoryPath), gameFile) ||
                !isInsideDir(File(fileDirectoryPath), File(fileDirectoryPath, game.package_md5))
            ) {
                // isInsideDir compares canonical paths, so a package_md5 such as "../x" resolves
                // outside the day folder and the entry is dropped rather than queued.
                log("warn", "课件路径无效，跳过下载。package_md5=${game.package_md5}, game_code=${game.game_code}")
                return@forEach
            }

            // 检查文件是否已经存在
            if (gameFile.exists()) {
                log("info", "${game.game_code} 文件已存在，无需下载")
                return@forEach // 跳过已存在的文件，处理下一个
            }

            // 确定下载后保存的文件名
            val downloadFileName = game.package_url.run {
                // For a URL ending in "a/b/pack.zip" the text after the last slash gives
                // "pack.zip"; a URL with no '/' or ending in '/' falls back to "download.temp".
                val lastSlashIndex = lastIndexOf('/')
                if (lastSlashIndex >= 0 && lastSlashIndex < length - 1) {
                    substring(lastSlashIndex + 1)
                } else {
                    "download.temp" // 如果URL末尾没有有效文件名，使用临时名
                }
            }

            // 创建 DownloadTask 对象并添加到列表
            taskItems.add(
                DownloadTask(
                    url = game.package_url,             // 课件下载地址
                    savePath = fileDirectoryPath,       // 保存到本地的文件目录
                    fileName = game.package_md5,        // 保存到本地的文件名
                    uri = downloadFileName,             // 从下载地址解析出的文件名
                    extra = game.game_code, // 用于识别具体课件
                )
            )
        }

        // Skipped entries, whether already present or with invalid paths, are not failures; if
        // every entry was skipped, the result is true and the Downloader is never called.
        if (taskItems.isEmpty()) {
            log("info", "暂无需要下载的课件")
            return true
        }

        // 课件解压逻辑，返回解压及重命名是否成功
        val unzipCourseware: (DownloadTask) -> Boolean = unzip@{ task ->
            try {
                // The archive was saved as savePath/package_md5 with no extension and is unpacked
                // into that same directory, beside the archive.
                val zipFilePath = task.savePath + File.separator + task.fileName
                val targetDirPath = task.savePath + File.separator

                if (!extractZipQuietly(zipFilePath,targetDirPath)) {
                    log("warn","课件解压失败！fileName=${task.fileName}")
                    return@unzip false
                }

                // 解压后的文件夹以 extra（game_code）重命名
                if ((task.extra != null) && (task.extra is String)){
                    // Only the last path component matters here: the archive unpacks to a folder
                    // named after the url's file name (uri) without its extension.
                    val zipFile = File("${targetDirPath}", task.uri ?: zipFilePath)
                    // For example, uri "pack.zip" gives "pack", so savePath/pack is renamed to
                    // savePath/<game_code>; with the "download.temp" fallback the folder looked
                    // for is "download".
                    val zipFileName = zipFile.nameWithoutExtension
                    return@unzip renameExtractedFolder(targetDirPath, zipFileName, task.extra)
                }
            } catch (ex: Exception) {
                // Any exception from extraction or renaming becomes a false result for this task
                // instead of propagating into the download callback.
                ex.printStackTrace()
                return@unzip false
            }
            // Reached when extra is null or not a String: a successful unzip alone counts as
            // success and no folder named after game_code is created by this step.
            return@unzip true
        }

        return suspendCancellableCoroutine { continuation ->
            // 尚未结束的下载任务数
            val remainingCount = Ref.IntRef()
            // Ref.IntRef boxes let the callback and checkAllTasksFinished read and change the same
            // counts; both start at the task count, e.g. 3 tasks give remaining 3 and notSucceeded
            // 3, and the batch yields true only if notSucceeded is 0 when remaining reaches 0.
            remainingCount.element = taskItems.size
            // 尚未成功的下载任务数，全部成功时为 0
            val notSucceededCount = Ref.IntRef()
            notSucceededCount.element = taskItems.size

            // 下载回调，全部任务结束后恢复协程
            val coursewareDownloadCallback = CoursewareDownloadCallback(
                this, unzipCourseware, notSucceededCount, remainingCount, continuation
            )

            Downloader.getInstance().addTasks(taskItems, coursewareDownloadCallback)
        }
    }

    internal fun log(level: String,msg: String) {
        // warn, error and fatal all go to Logger.logError and any unknown level to logInfo, while
        // the raw level string is forwarded unchanged to ClassroomLogger.
        when (level) {
            "info" -> Logger.logInfo("CoursewareRepository", msg)
            "warn" -> Logger.logError("CoursewareRepository", msg)
            "error" -> Logger.logError("CoursewareRepository", msg)
            "fatal" -> Logger.logError("CoursewareRepository", msg)
            else -> Logger.logInfo("CoursewareRepository", msg) // 默认情况
        }
        ClassroomLogger.logCoursewareEvent(level, msg)
    }

    /**
     * 获取课件包请求并下载课件
     */
    suspend fun requestAndDownloadCourseware(params: Map<String, String>): Boolean {
        // safeApiCall comes from BaseRepository and wraps the request outcome into a Result.
        val result = safeApiCall {
            coursewareApi.requestCoursewareList(params)
        }
        if (result is Result.Error) {
            val errorMsg = "课件接口请求失败，无法下载互动课件。${result.exception}"
            log("warn", errorMsg)
            return false
        } else if (result is Result.Success) {
            val needDownloadInfo = ArrayList<LiveGameInteractionBean>()
            // A null response body leaves the list empty, which is reported as nothing to download
            // and returns true.
            result.data?.let {
                needDownloadInfo.addAll(it.game_preload_list)
                needDownloadInfo.addAll(it.ai_courseware_preload_list)
            }
            if (needDownloadInfo.isEmpty()) {
                log("info", "当前没有课件需要下载哦~")
                return true
            } else {
                return downloadCourseware(needDownloadInfo)
            }
        }
        // Reached only for a Result that is neither Error nor Success.
        return true
    }

    /**
     * 获取当天零点时间戳对应的目录
     */
    fun getDailyDirPath(): String {
        // Uses the device's default time zone, so every call within one local day yields the same
        // millis string and therefore the same folder.
        val needFile = Calendar.getInstance()
        needFile.add(Calendar.DATE, 0)
        needFile[Calendar.HOUR_OF_DAY] = 0
        needFile[Calendar.MINUTE] = 0
        needFile[Calendar.SECOND] = 0
        needFile[Calendar.MILLISECOND] = 0
        return coursewareDir + File.separator + needFile.timeInMillis.toString()
    }

    /**
     * 清除本地课件，保留名为 keepDirName 的子目录
     */
    fun clearLocalCourseware(keepDirName: String?) {
        Logger.logInfo("CoursewareRepository", "开始删除本地课件~")

        // 1. 检查基础目录是否存在且是目录
        val baseDir = File(coursewareDir)
        if (!baseDir.exists() || !baseDir.isDirectory) {
            Logger.logError("CoursewareRepository", "基础目录不存在或不是目录: $coursewareDir")
            return
        }
        // 2. 获取基础目录下的所有子项
        val subItems = baseDir.listFiles()
        // listFiles returns null on an I/O error, which is handled the same as an empty folder.
        if (subItems.isNullOrEmpty()) {
            Logger.logError("CoursewareRepository", "目录为空: $coursewareDir")
            return
        }
        // 3. 遍历子项，删除除保留目录外的所有子项
        for (item in subItems) {
            // Matching is by exact entry name; a null or empty keepDirName keeps nothing, so every
            // day folder and any other entry under coursewareDir is deleted.
            if (!keepDirName.isNullOrEmpty() && item.name == keepDirName) {
                Logger.logInfo("CoursewareRepository", "保留目录: ${item.name}")
                continue // 跳过要保留的目录
            }
            try {
                item.deleteRecursively() // 使用Kotlin扩展方法递归删除
                Logger.logInfo("CoursewareRepository", "已删除目录: ${item.name}")
            } catch (e: Exception) {
                Logger.logInfo("CoursewareRepository", "删除目录失败: $item, 错误: ${e.message}")
            }
        }
        Logger.logInfo("CoursewareRepository", "本地课件清除结束~")
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        // Appending the separator stops "/d/abc" from matching "/d/abcd" by prefix, and means a
        // file equal to baseDir itself does not count as inside it.
        val basePath = baseDir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    private fun renameExtractedFolder(targetDirPath: String, zipFileName: String, extra: String): Boolean {
        // Only an existing directory can be renamed: a missing path or a plain file returns false
        // before any rename is tried.
        val extractedFolder = File(targetDirPath, zipFileName)
        if (!extractedFolder.exists()) {
            log("warn", "课件重命名失败：源文件夹不存在。extractedFolder=${extractedFolder.path}")
            return false
        } else if (extractedFolder.isDirectory) {
            val newFolder = File(targetDirPath, extra) // 目标文件夹名是 extra
            // extra is the game code; a value such as "../x" would leave targetDirPath, so it is
            // refused before renameTo runs.
            if (!isInsideDir(File(targetDirPath), newFolder)) {
                log("warn", "课件重命名失败：目标路径无效。extra=$extra")
                return false
            }
            if (!extractedFolder.renameTo(newFolder)) {
                // 重命名失败的日志
                log("warn", "课件文件重命名失败！extractedFolder=${extractedFolder.path}")
                return false
            }
            return true
        } else {
            log("warn", "课件重命名失败：源路径不是文件夹。extractedFolder=${extractedFolder.path}")
            return false
        }
    }

    companion object {
        /**
         * 所有下载任务结束后恢复协程，全部成功时返回 true
         */
        @JvmStatic
        fun checkAllTasksFinished(
            remainingCount: Ref.IntRef,
            repository: CoursewareRepository,
            continuation: CancellableContinuation<Boolean>,
            notSucceededCount: Ref.IntRef
        ) {
            // Each call made while remainingCount is at or below zero resumes the continuation
            // again, so this branch must be reached only once per download batch.
            if (remainingCount.element <= 0) {
                repository.log("info", "全部课件已经下载完成！")
                continuation.resume(notSucceededCount.element <= 0)
            }
        }
    }
}
