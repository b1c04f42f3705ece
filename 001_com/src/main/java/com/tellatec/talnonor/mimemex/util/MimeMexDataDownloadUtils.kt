/*
 * Downloads a show's video and subtitle files into per-show directories and hands their local
 * paths to a callback. downloadMimeMexData first prunes entries of the base directory older than
 * three days, then calls loadFile for the video and then for the subtitle. loadFile reuses a file
 * already stored under the URL's last path segment; otherwise it clears the directory, downloads
 * under a temporary name and renames the result. Errors go to onError, but the method still goes
 * on and passes both paths to onFileResult. All deletions and renames run on Dispatchers.IO.
 */
package com.tellatec.talnonor.mimemex.util

import app.core.Logger
import com.sydetra.aiclassroom.repository.DownloadRepository
import com.sydetra.component.net.Result
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.mimemex.data.model.MimeMexInfoBean
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Files for a show go under baseDir/<mimeMexId>/video and baseDir/<mimeMexId>/subtitle, with one
 * downloaded file kept in each directory.
 */
object MimeMexDataDownloadUtils {
    /**
     * Read once, when the object is first accessed, so every path built here hangs off the same
     * download directory.
     */
    private val baseDir: String =
        AppServiceManager.getStudyService().getDownloadDir()

    /**
     * 下载数据入口
     */
    suspend fun downloadMimeMexData(
        mimeMexInfo: MimeMexInfoBean,
        onFileResult: ((videoPath: String, subtitlePath: String) -> Unit)?,
        onError: (error: String) -> Unit
    ) {
        // Example: with baseDir "/d" and id 7 on a "/" separator, the paths are "/d/7/video" and
        // "/d/7/subtitle".
        val videoPath = "${baseDir}${File.separator}${mimeMexInfo.mimeMexId}${File.separator}video"
        val subtitlePath = "${baseDir}${File.separator}${mimeMexInfo.mimeMexId}${File.separator}subtitle"

        // 删除三天前的数据
        deleteThreeDayFiles(baseDir)
        Logger.d("MimeMex","下载脱口秀资源")
        MimeMexLogger.log("info","开始下载挑战视频")
        // loadFile suspends until its download ends, so the video is fully fetched before the
        // subtitle starts.
        val videoSourcePath = loadFile(
            mimeMexInfo.videoUrl,
            videoPath,
            "videoTemper",
            onError
        )
        MimeMexLogger.log("info","开始下载字幕文件")
        val subtitleSourcePath = loadFile(
            mimeMexInfo.subtitleCustomUrl,
            subtitlePath,
            "subtitleTemper",
            onError
        )
        // Called even if onError fired earlier, with whatever paths loadFile returned.
        onFileResult?.invoke(
            videoSourcePath,
            subtitleSourcePath
        )
        Logger.d("MimeMex","资源下载完成")
        MimeMexLogger.log("info","挑战视频，字幕资源下载完毕")
    }

    /**
     * 判断文件是否存在
     * @param fileName 文件名称
     * @param filePath 文件路径
     * @return true 存在，false 不存在
     */
    private fun fileExists(
        fileName: String,
        filePath: String
    ): Boolean {
        val localPath = filePath + File.separator + fileName
        val file = File(localPath)
        if (file.exists()){
            return true
        }
        return false
    }

    /**
     * 解析URL，获取文件名称
     * 去掉"?"后的参数，取最后一个“/”后面的部分
     * @param downloadUrl 下载路径
     */
    private fun extractFileName(downloadUrl: String): String {
        val cleanUrl = downloadUrl.substringBefore('?')
        Logger.d("MimeMex","cleanUrl $cleanUrl")
        return cleanUrl.substringAfterLast('/')
    }

    /**
     * 文件加载
     * @param downloadUrl url
     * @param storageUrl 存储文件目录
     * @param temperFileName 临时缓存名称
     * @param onError 出错回调
     */
    private suspend fun loadFile(
        downloadUrl: String,
        storageUrl: String,
        temperFileName: String,
        onError: (error: String) -> Unit
    ): String {
        // An empty URL skips the download, and the directory path itself is returned instead of a
        // file path.
        if (downloadUrl.isEmpty()) {
            return storageUrl
        }
        val fileName = extractFileName(downloadUrl)
        val savedFilePath = storageUrl + File.separator + fileName
        Logger.d("MimeMex","fileName $fileName")
       // Reuse is decided by file name alone, so a different URL ending in the same segment is not
       // fetched again.
       if (fileExists(fileName, storageUrl)){
           Logger.d("MimeMex","fileName $fileName 已存在无需在下载")
           MimeMexLogger.log("info","$fileName 已存在无需在下载")
           return savedFilePath
        }
        // Clearing the directory first leaves only one file per directory, as the class comment
        // states.
        deleteOldFiles(storageUrl)
        val downloadRepository =
            DownloadRepository()
        // The file is written under temperFileName and only gets its final name after a successful
        // download, so fileExists matches only renamed files.
        val responseResult = downloadRepository.downloadFile(
            url = downloadUrl,
            fileName = temperFileName,
            targetDir = storageUrl,
            onProgress = { progress, _, _ ->
                Logger.d("MimeMex","progress $progress ")
            }
        )
        // Both branches fall through to return savedFilePath; a failure is reported only through
        // onError.
        when (responseResult) {
            is Result.Success -> {
                try {
                    renameFile(temperFileName, fileName, storageUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.d("MimeMex","修改文件名称失败=${e.message}")
                    onError("修改文件名称失败:${e.message}")
                }
            }

            is Result.Error -> {
                Logger.d("MimeMex","URL： $downloadUrl ")
                Logger.d("MimeMex","下载失败 ${responseResult.msg} ")
                MimeMexLogger.log("error","$downloadUrl 下载失败 ${responseResult.msg} ")
                onError(responseResult.msg)
            }
        }
        return savedFilePath
    }

    /**
     * 删除下载目录下面的所有文件
     */
    private suspend fun deleteOldFiles(directoryPath: String) = withContext(Dispatchers.IO) {
        val directory = File(directoryPath)
        // listFiles returns null if the path is not a directory or cannot be read, so that case
        // also ends early.
        if (!directory.exists()) return@withContext

        val files = directory.listFiles()
        if (files.isNullOrEmpty()) return@withContext

        files.forEach {
            it.deleteRecursively()
        }
    }

    /**
     * 删除3天前的数据
     */
    private suspend fun deleteThreeDayFiles(directoryPath: String) = withContext(Dispatchers.IO) {
        // The cutoff is now minus 3 × 86,400,000 = 259,200,000 ms.
        val threeDayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        Logger.d("MimeMex","---删除旧数据 weekAgo = $threeDayAgo")
        val directory = File(directoryPath)
        if (!directory.exists()) return@withContext

        val files = directory.listFiles()
        if (files.isNullOrEmpty()) return@withContext

        files.forEach {
            // Compares each child's own last-modified time; a matching child is removed together
            // with everything inside it.
            if (it.lastModified() < threeDayAgo) {
                it.deleteRecursively()
                Logger.d("MimeMex","---删除旧数据 delete = ${it.absolutePath}")
            }
        }
    }

    /**
     * 重命名文件
     * @param oldName 老文件名
     * @param newName 新文件名
     * @param directoryPath 文件路径
     */
    private suspend fun renameFile(oldName: String, newName: String, directoryPath: String) =
        withContext(Dispatchers.IO) {
            val oldFile = File(directoryPath + File.separator + oldName)
            if (oldFile.exists()) {
                val newFile = File(directoryPath + File.separator + newName)
                // An existing target is deleted first because File.renameTo may refuse to
                // overwrite; a missing temporary file makes the whole block a no-op.
                if (newFile.exists()) {
                    newFile.delete()
                }
                oldFile.renameTo(newFile)
                oldFile.delete()
            }
        }

}
