/*
 * Downloads and unzips courseware packages into per-MD5 folders under a root read from the study
 * service, and prunes old folders there. downloadCourseware deduplicates the list and skips items
 * already on disk or with invalid names. It builds DownloadTask objects and passes them to
 * downloadTasks, which suspends until the downloader has reported on every task. Each successful
 * download runs a block that unzips the archive in place and renames the extracted folder to the
 * courseware code, so root/packageMd5/coursewareCode marks a finished item. checkBatchCompleted
 * resumes the coroutine once, after the last report; deleteOldCoursewareInternal runs on its own
 * on the IO dispatcher.
 */
package com.tellatec.talnonor.practice.download

import com.sydetra.aiclassroom.download.bean.DownloadTask
import com.tellatec.helper.ZipUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.practice.data.model.CoursewareInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core.Logger

/**
 * 课件文件下载工具类
 */
object CoursewareDownloadUtils {
    private const val TAG = "CoursewareDownloadUtils"
    // Read on each use, as AfterClassDigitalViewModel.queryCoursewareLocalPath reads the same folder.
    private val coursewareRootDir: String
        get() = AppServiceManager.instance.studyService.coursewareDownloadPath

    /**
     * 1.校验所有课件文件是否都已下载完毕（根据packMd5）
     * 2.如果全部下载完毕，不用管直接返回true
     * 3.如果没有全部下载完毕，则尝试把缺失的课件文件进行下载，
     *   a.解压完成后重命名解压后的文件夹名称
     * 4.等待下载完成后判断是否全部下载并解压完成，是，返回true，否，返回false
     * @param data 课件对象数据列表(因需要使用此列表数据，故使用CoursewareInfo对象)
     */
    suspend fun downloadCourseware(data: List<CoursewareInfo>?): Boolean {
        // Null or empty input means nothing to fetch, so it reports success.
        if (data.isNullOrEmpty()) {
            return true
        }

        val downloadTaskList = arrayListOf<DownloadTask>()

        // HashSet.add returns true only on the first add of a value, so the filter keeps the first
        // entry per packageMd5. Two entries sharing a package give one task, and the later entry's
        // coursewareCode is not used.
        val filterMap = hashSetOf<String>()
        val means = data.filter {
            filterMap.add(it.packageMd5)
        }

        for (courseware in means) {
            // Both values become path components under the root, so a value containing a
            // separator, or equal to "." or "..", is skipped instead of resolving outside its
            // folder.
            if (!isPathSegment(courseware.packageMd5) || !isPathSegment(courseware.coursewareCode)) {
                Logger.d(TAG, "课件路径无效，跳过下载：${courseware.coursewareCode}")
                continue
            }
            val packMd5 = "${coursewareRootDir}${File.separator}${courseware.packageMd5}"
            val coursewareFile = File(packMd5, courseware.coursewareCode)
            // This folder exists only after a completed unzip and rename, so its presence marks
            // the item as done.
            if (coursewareFile.exists()) {
                Logger.d(TAG, "${courseware.coursewareCode} 文件已存在，无需下载")
                continue
            }

            val savePath: String = packMd5

            val fileName: String = getFileNameFromUrl(courseware.packageUrl)
            // extra carries coursewareCode through the downloader to the completion block, which
            // uses it as the new folder name.
            val downloadTask = DownloadTask(
                url = courseware.packageUrl,
                savePath = savePath,
                expectedMd5 = courseware.packageMd5,
                fileName = fileName,
                extra = courseware.coursewareCode
            )
            downloadTaskList += downloadTask
        }

        if (downloadTaskList.isEmpty()) {
            Logger.d(TAG, "暂无需要下载的课件")
            return true
        }
        return downloadTasks(downloadTaskList) {
            //下载完成的文件进行解压、重命名等操作，
            // 此时task:DownloadTask的extra塞入了coursewareCode，此字段可作为解压后重命名的入参
            try {
                // The archive is unzipped into the same savePath folder it was downloaded to.
                val zipFile = "${it.savePath}${File.separator}${it.fileName}"
                val extractedFolder: String = "${it.savePath}${File.separator}"
                Logger.d(TAG, "开始解压！fileName=${it.fileName}")
                if (ZipUtils.unzip(zipFile, extractedFolder)) {
                    Logger.d(TAG, "解压成功！fileName=${it.fileName}")
                    //存在解压后的文件夹，则进行重命名
                    val extra = it.extra
                    // Only a String extra triggers the rename; without one, a successful unzip
                    // alone counts as done.
                    if (extra is String) {
                        // The source folder name is the archive's last path element without its
                        // extension, e.g. pack.zip gives pack, which is then renamed to the
                        // courseware code.
                        val renameResult = renameExtractedFolder(
                            extractedFolder,
                            File(extractedFolder, zipFile).nameWithoutExtension,
                            extra
                        )
                        return@downloadTasks renameResult
                    } else {
                        return@downloadTasks true
                    }
                } else {
                    Logger.d(TAG, "课件解压失败！fileName=${it.fileName}")
                    return@downloadTasks false
                }
            } catch (exception: Exception) {
                // Any exception from unzip or rename becomes false, so that task counts as not
                // done instead of escaping the downloader callback.
                exception.printStackTrace()
                Logger.e(
                    TAG,
                    "解压或者重命名失败；message ${exception.message} code${exception.stackTrace}"
                )
                return@downloadTasks false
            }
        }
    }


    /**
     * 根据url获取文件名称
     */
    private fun getFileNameFromUrl(downloadUrl: String): String {
        // For "x/y/pack.zip" this yields "pack.zip". A URL with no '/' or ending in '/' falls back
        // to "download.temp", as does a last segment that is not a plain path segment.
        val lastIndex = downloadUrl.lastIndexOf('/')
        val name = if (lastIndex >= 0 && lastIndex < downloadUrl.length - 1) {
            downloadUrl.substring(lastIndex + 1)
        } else {
            "download.temp"
        }
        return if (name.isNotEmpty() && isPathSegment(name)) name else "download.temp"
    }

    /**
     * 判断名称是否为单级路径（不含分隔符，且不是"."或".."）
     */
    private fun isPathSegment(name: String): Boolean {
        return name != "." && name != ".." &&
            !name.contains('/') && !name.contains(File.separatorChar)
    }

    /**
     * 下载解压完成后，课件文件夹重命名
     * 根据coursewareCode重命名解压出来的文件夹，方便后面根据课件码，找到本地相应目录的资源文件
     */
    private fun renameExtractedFolder(
        destPath: String,
        sourceDir: String,
        newName: String
    ): Boolean {
        // Returns false without changes when the source is missing or is not a directory;
        // otherwise returns the result of File.renameTo.
        val extractedFolder = File(destPath, sourceDir)
        if (!extractedFolder.exists()) {
            Logger.d(TAG, "课件重命名失败：源文件夹不存在。extractedFolder=${extractedFolder.path}")
            return false
        }
        if (!extractedFolder.isDirectory) {
            Logger.d(TAG, "课件重命名失败：源路径不是文件夹。extractedFolder=${extractedFolder.path}")
            return false
        }
        val defaultFolder = File(destPath, newName)
        val isFolderRenamed = extractedFolder.renameTo(defaultFolder)
        if (!isFolderRenamed) {
            Logger.d(
                TAG,
                "课件文件重命名失败！extractedFolder=${extractedFolder.path}"
            )
        }
        return isFolderRenamed
    }

    /**
     * 批量下载任务，全部结束后返回是否都已下载并处理成功
     */
    private suspend fun downloadTasks(
        taskList: List<DownloadTask>,
        block: ((task: DownloadTask) -> Boolean)?
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            var num = taskList.size
            // num counts tasks not yet reported, and noDownloadedCount counts tasks not yet
            // downloaded and processed. Both are captured by the callback and passed by value to
            // checkBatchCompleted.
            var noDownloadedCount = taskList.size
            val downloader = Downloader.getOrCreate()
            downloader.enqueue(
                taskList,
                object : DownloadCallback {
                    override fun onSuccess(task: DownloadTask) {
                        super.onSuccess(task)
                        Logger.d(TAG, "课件下载成功！${task.url}")
                        // A null block counts any finished download as done; otherwise only a true
                        // result lowers noDownloadedCount. Example: of three tasks, two unzip fine
                        // and one fails to download, ending with num 0 and noDownloadedCount 1, so
                        // the batch returns false.
                        val shouldRetry = block?.invoke(task)
                        shouldRetry?.let {
                            if (it) {
                                noDownloadedCount--
                            }
                        } ?: let {
                            noDownloadedCount--
                        }
                        num--
                        checkBatchCompleted(num, cont, noDownloadedCount)
                    }

                    override fun onFailure(task: DownloadTask, err: Throwable) {
                        super.onFailure(task, err)
                        Logger.d(TAG, "课件下载失败！url=${task.url}，err=${err?.message}")
                        // Failures and cancels lower only num, which leaves noDownloadedCount
                        // above zero and makes the batch result false.
                        num--
                        checkBatchCompleted(num, cont, noDownloadedCount)
                    }

                    override fun onCancel(task: DownloadTask) {
                        super.onCancel(task)
                        Logger.d(TAG, "课件取消下载！url=${task.url}，${task.url}")
                        num--
                        checkBatchCompleted(num, cont, noDownloadedCount)
                    }
                }
            )
        }
    }

    /**
     * 判断课件是否全部下载完毕
     */
    private fun checkBatchCompleted(
        num: Int,
        cont: CancellableContinuation<Boolean>,
        noDownloadedCount: Int
    ) {
        // Earlier reports return here without touching the continuation, so it is resumed only
        // once, by the last report.
        if (num > 0) return
        Logger.d(TAG, "全部课件已经下载完成！")
        // True only when every task downloaded and its block returned true, or there was no block.
        cont.resume(noDownloadedCount <= 0)
    }

    /**
     * 清除一周前的课件数据
     */
    suspend fun deleteOldCoursewareInternal() {
        withContext(Dispatchers.IO) {
            // The cutoff is the current time minus seven days in milliseconds.
            val weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
            Logger.d(TAG, "---删除旧课件 一周前的时间戳 weekAgo = $weekAgo")
            val dir = File(coursewareRootDir)
            if (!dir.exists()) return@withContext

            // listFiles returns null when the path is not a readable directory, which ends the
            // cleanup.
            val subFileList = dir.listFiles() ?: return@withContext

            if (subFileList.isNullOrEmpty()) return@withContext

            for (subFile in subFileList) {
                // Only direct children of the root are checked, each by its own lastModified; each
                // one older than the cutoff is deleted with all its contents.
                if (subFile.lastModified() < weekAgo) {
                    subFile.deleteRecursively()
                    Logger.d(TAG, "---删除旧课件 delete = ${subFile.absolutePath}")
                }
            }
        }
    }
}
