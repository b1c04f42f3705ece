/*
 * Hands out per-day folders for voice files under the app's files directory, each named after the
 * epoch seconds of local midnight. getOrCreateTodayDir builds and creates the folder,
 * cleanupOldVoiceFolders removes every sibling folder whose name differs from today's, and
 * buildVoiceFilePath joins a file name onto a day folder. Nothing is cached: each call derives
 * today's name again from the clock and default time zone.
 */
package com.sydetra.component.im

import android.content.Context
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * IM语音文件路径提供者
 *
 * 负责管理语音文件的存储路径，按日期自动分目录：
 * - 目录结构: .../files/voice/[今天的时间戳]/
 * - 清理旧的文件夹，只保留今天的
 */
object ImVoicePathProvider {
    
    /**
     * 获取通用文件存放目录
     *
     * 优先使用外部存储，降级到内部存储
     *
     * @param context 应用上下文
     * @return 通用文件目录路径
     */
    private fun getGeneralFileDirPath(context: Context): String {
        // 优先使用外部存储目录
        val externalFilesPath = context.getExternalFilesDir(null)?.path
        // getExternalFilesDir returns null when shared storage is not available, and in that case
        // the internal filesDir is used.
        if (externalFilesPath != null) {
            return externalFilesPath
        }
        // 降级到内部存储
        val internalFilesDir = context.filesDir
        return internalFilesDir.path
    }
    
    /**
     * 生成今天的时间戳目录名
     *
     * 使用当天 00:00:00 的时间戳（秒）作为目录名
     *
     * @return 今天的时间戳字符串（秒）
     */
    private fun getTodayFolderName(): String {
        // The default time zone sets where the day starts, so the folder name changes at local
        // midnight.
        val calendar = Calendar.getInstance(Locale.getDefault())
        // 设置到当天的 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // With the milliseconds cleared, timeInMillis is a multiple of 1000, so dividing by 1000
        // is exact; a time of 15:30 yields the seconds of that same day's 00:00:00.
        calendar.set(Calendar.MILLISECOND, 0)

        // 返回秒级时间戳
        val timestampInSeconds = calendar.timeInMillis / 1000
        return timestampInSeconds.toString()
    }

    /**
     * 获取或创建当天的语音文件存放目录
     *
     * 目录结构: .../files/voice/[今天的时间戳]/
     *
     * @param context 应用上下文
     * @return 当天目录对象
     */
    fun getOrCreateTodayDir(context: Context): File {
        val voiceDir = getGeneralFileDirPath(context) + File.separator + "voice"
        val todayFolderName = getTodayFolderName()
        val todayDir = File(voiceDir, todayFolderName)
        
        // 如果目录不存在，创建它
        if (!todayDir.exists()) {
            // mkdirs also creates the voice parent folder when it is missing.
            todayDir.mkdirs()
        }
        
        return todayDir
    }
    
    /**
     * 清理旧的语音文件夹，只保留今天的
     *
     * @param context 应用上下文
     * @return 删除的文件夹数量
     */
    fun cleanupOldVoiceFolders(context: Context): Int {
        // voice 根目录是当天目录的上一级
        val voiceDir = getOrCreateTodayDir(context).parentFile?.absolutePath ?: return 0
        // Cleanup goes through getOrCreateTodayDir, so today's folder is created first and never
        // deleted.
        val todayFolderName = getTodayFolderName()
        val voiceRootDir = File(voiceDir)
        
        if (!voiceRootDir.exists() || !voiceRootDir.isDirectory) {
            return 0
        }
        
        // Only subdirectories are considered; plain files directly under voice are left alone.
        var deletedCount = 0
        
        // 遍历 voice 目录下的所有子文件夹
        voiceRootDir.listFiles()?.forEach { folder ->
            if (folder.isDirectory) {
                // 如果不是今天的文件夹，删除它
                if (folder.name != todayFolderName) {
                    folder.deleteRecursively()
                    deletedCount++
                }
            }
        }
        
        return deletedCount
    }
    
    /**
     * 构建语音文件完整路径
     *
     * @param context 应用上下文
     * @param conversationAttachmentPath 语音文件存放目录（可选，为空时使用默认目录）
     * @param voiceFileName 语音文件名
     * @return 完整的文件路径
     */
    fun buildVoiceFilePath(
        context: Context,
        conversationAttachmentPath: String?,
        voiceFileName: String
    ): String {
        // A null or empty path falls back to the default today folder; otherwise a today-named
        // subfolder is made under the given path.
        val targetDir = if (conversationAttachmentPath.isNullOrEmpty()) {
            // 目录为空，使用默认目录并确保存在
            getOrCreateTodayDir(context)
        } else {
            // 目录不为空，在传入的目录下按日期分目录，确保目录存在
            val dir = File(conversationAttachmentPath, getTodayFolderName())
            if (!dir.exists()) {
                dir.mkdirs()
            }
            dir
        }

        // Only the folder is created; the voice file itself is not.
        return File(targetDir, voiceFileName).absolutePath
    }
}
