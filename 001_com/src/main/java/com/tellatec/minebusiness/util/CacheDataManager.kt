/*
 * Measures, formats and deletes the app's internal and external cache directories, deletes three
 * study resource directories whose paths come from the study service, and can wipe all user data
 * through the system service. The suspend functions move their file work onto the IO dispatcher
 * and share the recursive helpers deleteDir and calculateSize. No state is kept between calls, so
 * they can be called in any order.
 */
package com.tellatec.minebusiness.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import app.core.Logger
import com.tellatec.manager.AppServiceManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheDataManager {

    // 清除应用数据重置应用
    fun clearAppData(context: Context) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    /**
     * Returns false when deleteRecursively reports that some entry could not be removed, and also
     * when it throws.
     */
    private fun deleteDir(dir: File): Boolean {
        return try {
            dir.deleteRecursively() // 递归删除文件夹
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sums file lengths depth-first; a directory's own entry adds nothing, and a null listFiles
     * result (for example an unreadable directory) adds zero.
     */
    private fun calculateSize(file: File): Long {
        var size = 0L
        try {
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    size += calculateSize(child)
                }
            } else {
                size += file.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    @SuppressLint("DefaultLocale")
    private fun formatSize(size: Long): String {
        // Binary megabytes with one decimal, e.g. 1,572,864 bytes / 1024 / 1024 = 1.5 gives
        // "1.5M"; the default locale picks the decimal separator.
        val mb = size / 1024.0 / 1024.0
        return String.format("%.1fM", mb)
    }

    suspend fun clearAllCache(context: Context): Boolean = withContext(Dispatchers.IO) {
        var isSuccess = true
        // 1. 内部存储缓存
        val internalCache = context.cacheDir
        // isSuccess starts true, so the && never skips this call; deleteRecursively removes
        // cacheDir itself along with its contents.
        isSuccess = isSuccess && deleteDir(internalCache)

        // 2. 外部存储缓存（若有）
        val externalCache = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir can be null even when mounted, in which case the external step is
            // skipped.
            context.externalCacheDir
        } else null
        externalCache?.let{
            // 无论内部缓存是否删除成功，都要删除外部缓存
            isSuccess = deleteDir(externalCache) && isSuccess
        }


        // True only if every attempted deletion succeeded; a missing or unmounted external cache
        // counts as success.
        isSuccess
    }

    /**
     * Each directory is deleted only when it exists and has at least one child, so an empty
     * directory is left in place; deleteDir's result is ignored and the log line follows either
     * way.
     */
    suspend fun deleteStudyResource() = withContext(Dispatchers.IO) {
        val oldCoursePath = AppServiceManager.studyService.getOldCoursePath()
        val oldCourseFile = File(oldCoursePath)
        if (oldCourseFile.exists() && !oldCourseFile.listFiles().isNullOrEmpty()){
            deleteDir(oldCourseFile)
            Logger.log("---删除旧课件 delete = $oldCoursePath")
        }
        val diTuoCoursePath = AppServiceManager.studyService.getMimeMexResourcePath()
        val diTuoCourseFile = File(diTuoCoursePath)
        if (diTuoCourseFile.exists() && !diTuoCourseFile.listFiles().isNullOrEmpty()){
            deleteDir(diTuoCourseFile)
            Logger.log("---删除脱口秀资源 delete = $diTuoCoursePath")
        }
        val mingQiuCourseDirPath = AppServiceManager.studyService.getMingxiCoursePath()
        val mingQiuCourseFile = File(mingQiuCourseDirPath)
        if (mingQiuCourseFile.exists() && !mingQiuCourseFile.listFiles().isNullOrEmpty()) {
            deleteDir(mingQiuCourseFile)
            Logger.log("---删除明兮课件资源 delete = $mingQiuCourseDirPath")
        }
    }


    /**
     * 计算总缓存大小
     */
    suspend fun getTotalCacheSize(context: Context)= withContext(Dispatchers.IO){
        var totalSize = 0L
        // 1. 内部存储缓存大小
        totalSize += calculateSize(context.cacheDir)

        // 2. 外部存储缓存大小（若有）
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let {
                totalSize += calculateSize(it)
            }
        }
        // With both caches empty this yields "0.0M".
        return@withContext formatSize(totalSize)
    }

}
