/*
 * Downloads, verifies, extracts and merges courseware zip packages under the app's private files
 * directory, then returns the merged folder's path. prepare drives the flow: it reuses an existing
 * merged folder when one is found, otherwise runs downloadAndExtract for the required container
 * package and the optional business package, then hands both extracted folders to mergeCourseware.
 * downloadAndExtract chains downloadZip (temp file then rename), matchesMd5 and unzip, and writes
 * a .done marker that later runs treat as a cache hit. A PrepareProgressReporter instance is
 * created per prepare call and is shared by every step of that call, folding per-download byte
 * progress into one progress value that never decreases.
 */
package com.tellatec.talnonor.telteRex.util

import app.core.AppHolder
import app.core.Logger
import app.telterex.log.TelteRexLog
import com.sydetra.aiclassroom.repository.DownloadRepository
import com.sydetra.component.net.Result
import com.tellatec.talnonor.R
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.bean.LinkUriBean
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 超级阅读（课件）下载/解压/合成管理。
 *
 * - [prepare]：主入口，返回合成目录绝对路径；失败返回 null
 * - [downloadAndExtract]：zip 下载 + 解压（内部会调用 [downloadZip]、[unzip]）
 * - [mergeCourseware]：容器包 + 业务包合成
 */
object CoursewareDownloadManager {

    // ============ 存储路径（全部位于 context.filesDir 下的 super_read/ 子目录） ============

    private fun getTelteRexDir(): File {
        // Every call recreates the directory if missing, so callers never check for its existence;
        // the result of mkdirs is not checked.
        return File(AppHolder.instance.app.filesDir, "super_read").also { it.mkdirs() }
    }

    private fun getZipDir(): File = File(getTelteRexDir(), "zip").also { it.mkdirs() }

    private fun getUnzipDir(): File = File(getTelteRexDir(), "unzip").also { it.mkdirs() }

    private fun getMergedDir(): File = File(getTelteRexDir(), "merged").also { it.mkdirs() }

    private fun getMergedTmpDir(): File = File(getTelteRexDir(), "merged_tmp").also { it.mkdirs() }

    /**
     * 准备进度回调参数。
     */
    data class PrepareProgress(
        val progress: Int,  // 0-95
        val tipText: String,
        val speedBytesPerSec: Long
    )

    /**
     * 为每个链接生成本地页面地址：目录存在时为 `file://{目录}/{indexName}#{linkUrl}`，否则为 `about:blank`。
     */
    fun buildLocalLinkUrls(linkUriList: List<LinkUriBean>, filePath: String?): List<String> {
        val urls = ArrayList<String>()
        for (bean in linkUriList) {
            val indexName = bean.indexName
            val dir = filePath?.let { File(it) }
            urls.add(
                if (dir != null && dir.exists() && dir.isDirectory) {
                    "file://" + dir.absolutePath + "/" + indexName + "#" + bean.linkUrl
                } else {
                    "about:blank"
                }
            )
        }
        return urls
    }

    /**
     * 准备课件资源：下载并解压容器包、业务包（若有），合成后返回合成目录绝对路径。
     *
     * 流程：
     * 1. 合成目录（命名：`{containerMd5}_{businessMd5}`）已存在且非空则直接复用，跳过下载与解压
     * 2. 下载并解压容器包，失败返回 null
     * 3. 下载并解压业务包（若有），失败仅记录日志，继续按容器包合成
     * 4. 走合成流程拷贝到合成目录，失败返回 null
     * 5. 返回合成目录绝对路径
     */
    suspend fun prepare(params: CoursewareParamsBean, onProgress: (PrepareProgress) -> Unit): String? =
        withContext(Dispatchers.IO) {
            // The container package takes its checksum and URL from params.businessMd5 and
            // params.businessZipUrl, while the business package uses params.md5 and params.zipUrl.
            val containerMd5 = params.businessMd5
            val containerZipUrl = params.businessZipUrl
            val businessMd5 = params.md5
            val businessZipUrl = params.zipUrl
            // The task count sets how the 0-80 download range is split: two packages give 40
            // points each and one package gives all 80.
            val progressReporter = PrepareProgressReporter(
                totalDownloadTaskCount = if (params.hasBusinessPackage()) 2 else 1,
                callback = onProgress
            )
            progressReporter.reportStarted()
            // The progress callback has already been sent its 0% report when this check fails, so
            // a failed start still shows an initial loading state.
            if (containerMd5.isBlank() || containerZipUrl.isBlank()) {
                log("error", "容器包参数缺失：containerMd5=$containerMd5")
                return@withContext null
            }

            // The key must match the one mergeCourseware builds so this reuse check can find an
            // earlier result. Example: container "aa" and business "bb" give "aa_bb"; a blank
            // business checksum gives just "aa".
            val mergedKey = if (businessMd5.isBlank()) containerMd5 else "${containerMd5}_${businessMd5}"
            val mergedTargetDir = File(getMergedDir(), mergedKey)
            // listFiles returns null when the path cannot be listed, and the == true check treats
            // that as no cached folder.
            val hasCompleteMergeDir = mergedTargetDir.exists() && mergedTargetDir.isDirectory &&
                    mergedTargetDir.listFiles()?.isNotEmpty() == true

            if (hasCompleteMergeDir) {
                log("info", "合成目录已存在（按命名匹配），直接复用：${mergedTargetDir.absolutePath}")
                progressReporter.reportReused()
                return@withContext mergedTargetDir.absolutePath
            }

            log("info", "开始重新下载合并：containerMd5=$containerMd5, businessMd5=$businessMd5")

            // 1) 下载+解压容器包（必须）
            val containerZipName = "container_${containerMd5}.zip"
            val containerUnzipDirName = "container_${containerMd5}"
            // The download, checksum and extraction outcomes are folded into one null result here,
            // and a null stops prepare, because nothing can be merged without the container.
            val containerUnzipDir = downloadAndExtract(
                zipUrl = containerZipUrl,
                expectedMd5 = containerMd5,
                zipFileName = containerZipName,
                unzipDirName = containerUnzipDirName,
                progressReporter = progressReporter
            ) ?: run {
                log("error", "容器包处理失败")
                return@withContext null
            }

            // 2) 处理业务包（可选，失败时不中断）
            val businessUnzipDir: File? = if (!params.hasBusinessPackage()) {
                null
            } else {
                val businessZipName = "business_${businessMd5}.zip"
                val businessUnzipDirName = "business_${businessMd5}"
                // A null result here only logs; merging continues with the container alone.
                downloadAndExtract(
                    zipUrl = businessZipUrl,
                    expectedMd5 = businessMd5,
                    zipFileName = businessZipName,
                    unzipDirName = businessUnzipDirName,
                    progressReporter = progressReporter
                ) ?: run {
                    log("error", "业务包处理失败")
                    null
                }
            }

            progressReporter.reportMerging()
            val mergedDir = mergeCourseware(
                containerUnzipDir = containerUnzipDir,
                businessUnzipDir = businessUnzipDir,
                containerMd5 = containerMd5,
                businessMd5 = if (params.hasBusinessPackage() && businessUnzipDir == null) "" else businessMd5
            ) ?: run {
                log("error", "合成目录失败")
                return@withContext null
            }

            log("info", "课件准备完成：$mergedDir")
            progressReporter.reportFinished()
            mergedDir
        }

    /**
     * 下载并解压单个 zip 包。
     *
     * 流程：
     * 1. 检查解压目录缓存（`.done` 标记且目录非空）— 命中直接返回
     * 2. 调 [downloadZip] 下载 zip
     * 3. 调 [unzip] 解压到目标目录
     * 4. 创建 `.done` 标记
     *
     * @return 解压目录 File；下载或解压失败返回 null
     */
    private suspend fun downloadAndExtract(
        zipUrl: String,
        expectedMd5: String,
        zipFileName: String,
        unzipDirName: String,
        progressReporter: PrepareProgressReporter?
    ): File? = withContext(Dispatchers.IO) {
        // The folder name embeds the checksum, so each package version gets its own extraction
        // folder.
        val unzipDir = File(getUnzipDir(), unzipDirName)
        val doneMarker = File(unzipDir, ".done")
        // The .done marker is written only after unzip succeeds, so its presence together with a
        // non-empty folder means the extraction finished.
        if (doneMarker.exists() && unzipDir.listFiles()?.isNotEmpty() == true) {
            log("info", "解压缓存命中：${unzipDir.absolutePath}")
            progressReporter?.completeDownloadTask()
            return@withContext unzipDir
        }
        // 清空原有 unzip 目录（残缺缓存 / 没有 .done 标记）
        if (unzipDir.exists()) {
            // A folder without a marker may hold partial output from an interrupted run, so it is
            // removed before extracting again.
            unzipDir.deleteRecursively()
        }

        val zipFile = File(getZipDir(), zipFileName)
        // An existing zip makes downloadZip return at once with no byte callbacks, so the task is
        // counted as finished now. The check at the isDownloadTaskAlreadyCompleted branch below
        // stops it being counted a second time.
        val isDownloadTaskAlreadyCompleted = zipFile.exists() && zipFile.length() > 0
        if (isDownloadTaskAlreadyCompleted) {
            progressReporter?.completeDownloadTask()
        }
        // zip 下载
        val downloaded = downloadZip(
            url = zipUrl,
            targetFile = zipFile,
            onProgress = { currentBytes, totalBytes, speedBytesPerSec ->
                progressReporter?.reportDownloadProgress(currentBytes, totalBytes, speedBytesPerSec)
            }
        )
        if (!downloaded) {
            log("error", "zip 下载或校验失败：$zipFileName")
            return@withContext null
        }
        // The checksum is also checked for a zip reused from disk. On a mismatch the zip is
        // deleted, so the next attempt downloads it again instead of reusing the bad file.
        if (!matchesMd5(zipFile, expectedMd5)) {
            log("error", "zip 下载或校验失败：$zipFileName")
            zipFile.delete()
            return@withContext null
        }
        if (!isDownloadTaskAlreadyCompleted) {
            progressReporter?.completeDownloadTask()
        }

        // 解压
        val unzipOk = unzip(zipFile, unzipDir)
        // unzip returns false only for IOException; any other exception thrown during extraction
        // is not caught here.
        if (!unzipOk) {
            log("error", "解压失败：$zipFileName")
            // 清理半成品
            unzipDir.deleteRecursively()
            return@withContext null
        }

        // 写 .done 标记
        doneMarker.createNewFile()
        unzipDir
    }

    /**
     * 把各下载任务的进度换算为总进度：下载阶段占 0-80，之后最多到 95，且进度不回退。
     */
    private class PrepareProgressReporter(
        totalDownloadTaskCount: Int,
        private val callback: ((PrepareProgress) -> Unit)?
    ) {
        /**
         * The lower bound keeps the per-task share finite, since totalTaskCount is used as a
         * divisor.
         */
        private val totalTaskCount = totalDownloadTaskCount.coerceAtLeast(1)
        /**
         * The strings load lazily, on the first report that uses them, through the application
         * context.
         */
        private val loadingText by lazy { AppHolder.instance.app.getString(R.string.super_read_loading) }
        private val downloadingText by lazy { AppHolder.instance.app.getString(R.string.super_read_downloading) }

        /**
         * These counters are plain fields with no locking; one reporter is used by a single
         * prepare call.
         */
        private var completedTaskCount = 0
        private var lastProgress = 0

        private fun computeProgress(currentTaskProgress: Float): Int {
            // Example with two tasks: each task is worth 40. With one task done and the second at
            // ratio 0.5, the result is 40 + 20 = 60. After both are done, computeProgress(1f)
            // gives 120, which is capped to 80.
            val progressPerTask = 80f / totalTaskCount
            val progress = completedTaskCount * progressPerTask + currentTaskProgress * progressPerTask
            return progress.toInt().coerceIn(0, 80)
        }

        private fun report(progress: Int, tipText: String, speedBytesPerSec: Long = 0L) {
            // The floor at lastProgress keeps the reported value from going backwards. For
            // instance, a 40 following a 60 is sent as 60. The upper bound of 95 leaves the last
            // stretch to the caller.
            val nextProgress = progress.coerceAtLeast(lastProgress).coerceIn(0, 95)
            lastProgress = nextProgress
            callback?.invoke(
                PrepareProgress(
                    progress = nextProgress,
                    tipText = tipText,
                    speedBytesPerSec = speedBytesPerSec.coerceAtLeast(0L)
                )
            )
        }

        fun reportStarted() {
            report(progress = 0, tipText = loadingText)
        }

        fun reportDownloadProgress(currentBytes: Long, totalBytes: Long, speedBytesPerSec: Long) {
            // Without a known total no ratio can be computed, so the update is dropped instead of
            // dividing by zero.
            if (totalBytes <= 0L) {
                return
            }
            val ratio = (currentBytes.toFloat() / totalBytes).coerceIn(0f, 1f)
            report(
                progress = computeProgress(ratio),
                tipText = downloadingText,
                speedBytesPerSec = speedBytesPerSec
            )
        }

        fun completeDownloadTask() {
            // The cap means extra completion calls cannot push the count past the number of tasks.
            completedTaskCount = (completedTaskCount + 1).coerceAtMost(totalTaskCount)
            // The tip switches back to the loading text once the last download task is done.
            val tipText = if (completedTaskCount < totalTaskCount) downloadingText else loadingText
            report(
                progress = computeProgress(1f),
                tipText = tipText
            )
        }

        fun reportMerging() {
            // Because of the monotonic floor this sends at least 90, whatever the download stage
            // reached.
            report(progress = 90, tipText = loadingText)
        }

        fun reportReused() {
            report(progress = 95, tipText = loadingText)
        }

        fun reportFinished() {
            report(progress = 95, tipText = loadingText)
        }
    }

    /**
     * 合成：把容器包 + business 业务包 解压产物合成到合成目录。
     * 流程：
     *  1. 合成目录（按 containerMd5 + "_" + businessMd5 命名）已存在且非空则跳过
     *  2. 解除容器包顶层套壳（见 [unwrapTopDir]）
     *  3. 拷贝 container 内容到临时目录根
     *  4. 若有 business 包，拷贝到临时目录下的 courseware/ 子目录
     *  5. 临时目录整体重命名为合成目录，失败则递归复制
     * @return 合成目录 absolute path；失败返回 null
     */
    private fun mergeCourseware(
        containerUnzipDir: File,
        businessUnzipDir: File?,
        containerMd5: String,
        businessMd5: String
    ): String? {
        // The naming here matches the rule in prepare, so the folder written here is the one
        // prepare looks up on later runs.
        val mergedKey = if (businessMd5.isBlank()) containerMd5 else "${containerMd5}_${businessMd5}"
        val targetDir = File(getMergedDir(), mergedKey)
        val tmpDir = File(getMergedTmpDir(), mergedKey)
        if (targetDir.exists() && targetDir.isDirectory && targetDir.listFiles()?.isNotEmpty() == true) {
            log("info", "合成目录已存在，跳过合并：${targetDir.absolutePath}")
            return targetDir.absolutePath
        }

        // Leftovers from an earlier failed merge are cleared so stale files cannot mix into the
        // new result.
        if (tmpDir.exists()) {
            tmpDir.deleteRecursively()
        }
        tmpDir.mkdirs()

        return try {
            // 解除容器包顶层套壳
            val actualContainerRoot = unwrapTopDir(containerUnzipDir)
            // Container files go to the root of the temp folder, and the business package sits
            // under courseware/ within it. That makes the container the outer shell around the
            // business content.
            copyTree(actualContainerRoot, tmpDir)
            if (businessUnzipDir != null && businessUnzipDir.exists()) {
                val theCoursewareDir = File(tmpDir, "courseware")
                // A container that ships its own courseware folder has it replaced completely by
                // the business content, not merged file by file.
                if (theCoursewareDir.exists()) {
                    theCoursewareDir.deleteRecursively()
                    log("info", "已清空旧的 courseware 目录：${theCoursewareDir.absolutePath}")
                }
                theCoursewareDir.mkdirs()

                // 业务包同样可能有顶层套壳，先剥离
                val actualBusinessRoot = unwrapTopDir(businessUnzipDir)
                copyTree(actualBusinessRoot, theCoursewareDir)
                log("info", "业务包已拷贝至 courseware 目录：${theCoursewareDir.absolutePath}")
            }
            // 整体重命名
            if (!tmpDir.renameTo(targetDir)) {
                // rename 失败，回退到递归复制
                copyTree(tmpDir, targetDir)
                tmpDir.deleteRecursively()
            }
            log("info", "合成完成：${targetDir.absolutePath}")
            targetDir.absolutePath
        } catch (e: Exception) {
            log("error", "合成失败：${e.message}")
            // Any exception from unwrapping, copying or renaming ends here: the temp folder is
            // removed and null tells prepare the merge failed.
            tmpDir.deleteRecursively()
            null
        }
    }

    /**
     * 解除顶层套壳目录。
     * 若 [dir] 内忽略 `.`/`__` 前缀名后**只剩 1 个子项且为目录**，返回该子目录；
     * 否则返回 [dir] 本身。
     */
    private fun unwrapTopDir(dir: File): File {
        // A folder that cannot be listed is returned unchanged.
        val children = dir.listFiles() ?: return dir
        // Example: a folder holding "__MACOSX" and "lesson/" unwraps to "lesson/". One holding
        // "lesson/" and "readme.txt" stays as it is.
        val visibleChildren = children.filter {
            !it.name.startsWith("__") && !it.name.startsWith(".")
        }
        if (visibleChildren.size == 1 && visibleChildren[0].isDirectory) {
            log("info", "剥去顶层包裹目录：${dir.name} -> ${visibleChildren[0].name}")
            return visibleChildren[0]
        }
        return dir
    }

    /**
     * 递归拷贝目录树，覆盖已有文件。
     * 跳过路径中含 `__MACOSX` 的文件和目录。
     */
    private fun copyTree(src: File, dest: File) {
        if (!src.exists() || !src.isDirectory) return
        dest.mkdirs()
        // walkTopDown visits parents before children, so each directory is created before the
        // files inside it are copied.
        src.walkTopDown().forEach { srcFile ->
            if (srcFile.path.contains("__MACOSX")) return@forEach
            val relative = srcFile.relativeTo(src).path
            // The walk's first entry is src itself, whose relative path is empty.
            if (relative.isEmpty()) return@forEach
            val targetFile = File(dest, relative)
            if (srcFile.isDirectory) {
                targetFile.mkdirs()
            } else {
                targetFile.parentFile?.mkdirs()
                srcFile.copyTo(targetFile, overwrite = true)
            }
        }
    }

    /**
     * 流式解压 zip 文件到目标目录。
     * - 不全量加载到内存，使用 ZipInputStream 流式逐条读取
     * - 防 zip-slip：保证解压路径始终在 destDir 之下
     */
    private fun unzip(zipFile: File, destDir: File): Boolean {
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        try {
            ZipInputStream(FileInputStream(zipFile)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val entryName = entry.name
                    if (entryName.isBlank()) {
                        zis.closeEntry()
                        entry = zis.nextEntry
                        continue
                    }
                    // Canonical paths resolve ".." segments and links, so "a/../../x" is judged by
                    // where it really lands.
                    val outFile = File(destDir, entryName).canonicalFile
                    // Adding the separator stops a sibling such as "dest2" passing as inside
                    // "dest". It also skips entries that resolve to destDir itself.
                    if (!outFile.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        log("warn", "跳过可疑 entry（zip slip 防护）：$entryName")
                        zis.closeEntry()
                        entry = zis.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { fos ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            // read returns -1 at the end of the current entry, which ends the copy
                            // for that entry only.
                            while (zis.read(buffer).also { bytesRead = it } > 0) {
                                fos.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            // Returning true means no IOException occurred; skipped entries do not count as
            // failure.
            return true
        } catch (e: IOException) {
            log("error", "解压失败：${e.message}")
            return false
        }
    }

    /**
     * 下载单个文件（当前仅用于 zip），通过 [DownloadRepository] 写入 [targetFilePath] 目录下的 [fileName]。
     *
     * **错误处理**：
     * - 下载失败：记录 [log] + 返回 false
     *
     * @param url 远程下载 URL
     * @param fileName 目标文件名
     * @param targetFilePath 目标目录路径
     * @param onProgress 进度回调 (已下载 bytes, 总 bytes, 当前速度 byte/s)
     * @return true 下载成功；false 已记录错误
     */
    private suspend fun downloadFileToLocal(
        url: String,
        fileName: String,
        targetFilePath: String,
        onProgress: ((Long, Long, Long) -> Unit)?
    ): Boolean = withContext(Dispatchers.IO) {
        // The lambda below captures these two values and updates them between callbacks, so speed
        // is measured from one callback to the next.
        var lastProgressUpdatedTimeMs = 0L
        var lastProgressUpdatedDownloadedBytes = 0L

        val downloadRepository = DownloadRepository()
        log(msg = "视频开始下载")
        val downloadResult = downloadRepository.downloadFile(url, fileName, targetFilePath, { _, downloadedBytes, totalBytes ->
            if (totalBytes > 0) {
                val currentTimeMs = System.currentTimeMillis()
                // 首次回调没有上一次的时间点，速度记为 0
                val speedBytesPerSec = if (lastProgressUpdatedTimeMs > 0L) {
                    val deltaDownloadedBytes =
                        (downloadedBytes - lastProgressUpdatedDownloadedBytes).coerceAtLeast(0L)
                    // The floor of 1 ms prevents division by zero when two callbacks share a
                    // timestamp. Example: 500,000 new bytes over 250 ms gives 500,000 × 1000 / 250
                    // = 2,000,000 bytes per second.
                    val durationMs = (currentTimeMs - lastProgressUpdatedTimeMs).coerceAtLeast(1L)
                    (deltaDownloadedBytes * 1000L) / durationMs
                } else {
                    0L
                }
                lastProgressUpdatedDownloadedBytes = downloadedBytes
                lastProgressUpdatedTimeMs = currentTimeMs

                Logger.d("telteRex", "下载进度 - read = $downloadedBytes  total = $totalBytes")
                // Updates without a positive total are never passed on, so callers only see
                // callbacks with a known size.
                onProgress?.invoke(downloadedBytes, totalBytes, speedBytesPerSec)
            }
        })
        // Any result type other than Success or Error is also reported as a failure.
        when (downloadResult) {
            is Result.Success -> true
            is Result.Error -> {
                Logger.d("telteRex", "文件下载失败")
                log("error", "文件下载失败（${fileName}）：${downloadResult.msg}")
                false
            }
            else -> false
        }
    }

    /**
     * 下载单个 zip 文件：先下载到同目录的 `.tmp` 临时文件，成功且非空后重命名为目标文件。
     * 目标文件已存在且非空时跳过下载。
     *
     * @param url 远程下载 URL
     * @param targetFile 目标文件；为 null 时返回 false
     * @param onProgress 进度回调 (已下载 bytes, 总 bytes, 当前速度 byte/s)
     * @return true 下载成功；false 下载失败
     */
    private suspend fun downloadZip(
        url: String,
        targetFile: File?,
        onProgress: (Long, Long, Long) -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        if (targetFile == null) return@withContext false

        // A non-empty file under the final name is treated as complete. That only holds because
        // downloads land in the .tmp file and are renamed once finished.
        if (targetFile.exists() && targetFile.length() > 0) {
            log("info", "zip 本地已存在，跳过下载：${targetFile.name}")
            return@withContext true
        }
        if (!targetFile.parentFile.exists()){
            targetFile.parentFile.mkdirs()
        }
        // 创建临时文件
        val tmpFile = File(targetFile.parentFile, targetFile.name + ".tmp")
        // A leftover .tmp from an interrupted run is deleted, so the download starts from an empty
        // file.
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
        // 下载
        val isSuccess = downloadFileToLocal(url, tmpFile.name, tmpFile.parentFile.absolutePath, onProgress)
        if (isSuccess) {
            // A success result with an empty or missing file still counts as a failure, and the
            // temp file is removed.
            if (!tmpFile.exists() || tmpFile.length() == 0L){
                tmpFile.delete()
                return@withContext false
            }
            tmpFile.renameTo(targetFile)
            log("info", "zip 下载成功：${targetFile.name}")
            return@withContext true
        } else {
            tmpFile.delete()
            return@withContext false
        }
    }

    /**
     * 计算文件 MD5 并与期望值比较（忽略大小写）。
     */
    private fun matchesMd5(file: File, expectedMd5: String): Boolean {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    digest.update(buffer, 0, bytesRead)
                }
            }
            // Each byte becomes two lowercase hex digits, for example 0x0a becomes "0a", giving a
            // 32-character string.
            val actualMd5 = digest.digest().joinToString("") { "%02x".format(it) }
            // The expected value is trimmed and compared ignoring case, so uppercase checksums or
            // ones with surrounding spaces still match.
            actualMd5.equals(expectedMd5.trim(), ignoreCase = true)
        } catch (e: IOException) {
            log("error", "MD5 计算失败：${e.message}")
            false
        }
    }

    /**
     * 日志：所有级别都交给 [TelteRexLog] 处理。
     */
    private fun log(level: String = "info", msg: String) {
        // Every message at every level goes to the same zip-download report, with the level passed
        // along as a plain string.
        TelteRexLog.instance.reportZipDownload(level, msg)
    }
}
