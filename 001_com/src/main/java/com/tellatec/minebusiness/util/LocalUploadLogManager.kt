/*
 * Packs a list of files and directories into a timestamped ZIP on the IO dispatcher and remembers
 * both the sources and the ZIP so clearFiles can delete them later. One lazily created instance
 * holds this state. Each createFilesToZip call replaces pendingFiles and, on success, zipFile.
 * clearFiles acts on whatever the last call left behind.
 */
package com.tellatec.minebusiness.util

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalUploadLogManager private constructor() {

    /**
     * Replaced by createFilesToZip with the paths that existed at zip time; read and emptied by
     * clearFiles.
     */
    private var pendingFiles = mutableListOf<File>()
    /**
     * Last ZIP written without error; stays unchanged if a later creation fails.
     */
    private var zipFile: File? = null

    /**
     * 将单个文件写入ZIP条目
     */
    private fun addFileToZip(file: File, zipOut: ZipOutputStream, entryName: String) {
        // One entry is opened and closed per file; use closes only the input stream, so zipOut
        // stays open for the next entry.
        FileInputStream(file).use { inputStream ->
            val entry = ZipEntry(entryName)
            zipOut.putNextEntry(entry)
            inputStream.copyTo(zipOut)
            zipOut.closeEntry()
        }
    }

    /**
     * With the defaults only the ZIP is deleted and the source list is dropped without touching
     * the files; isClearZipFiles = true also deletes each source recursively.
     */
    fun clearFiles(isClearZipFiles: Boolean = false, isClearZip: Boolean = true) {
        // 清空文件
        if (isClearZipFiles) {
            pendingFiles.forEach { this.deleteDir(it) }
            pendingFiles.clear()
        }
        // 清空压缩包
        if (isClearZip) {
            zipFile?.takeIf { it.exists() }?.delete()
            zipFile = null
        }
        // Runs whatever the flags are, so pendingFiles is always empty afterwards.
        pendingFiles.clear()
    }

    /**
     * 删除文件夹（包括内部所有内容）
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
     * 过滤出存在的文件
     */
    private fun filterExistingFiles(filePaths: List<String>): MutableList<File> {
        // Nonexistent paths are dropped silently; if none remain, the ZIP is written with no
        // entries.
        return filePaths.mapNotNull { path ->
            File(path).takeIf { it.exists() }
        }.toMutableList()
    }

    /**
     * 创建ZIP文件
     * @param filePaths 文件/文件夹路径列表
     * @param destinationDir ZIP输出目录
     * @return 生成的ZIP文件路径，失败返回null
     */
    suspend fun createFilesToZip(filePaths: List<String>, destinationDir: String): String? {
        return try {
            val zipFile = withContext(Dispatchers.IO) {
                pendingFiles = filterExistingFiles(filePaths)
                // 确定ZIP文件路径
                val destinationDirectory = File(destinationDir).apply {
                    if (!exists()) mkdirs()
                }
                val zipFile = File(destinationDirectory, "logs_${System.currentTimeMillis()}.zip")

                // 创建ZIP输出流
                try {
                ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zipOut ->
                    // 添加所有文件/文件夹到ZIP
                    pendingFiles.forEach { file ->
                        if (file.isFile) {
                            addFileToZip(file, zipOut, file.name)
                        } else if (file.isDirectory) {
                            // walkTopDown also yields the directory and its subdirectories, but
                            // only files get entries, so empty folders are absent; a directory "a"
                            // containing "b/c.txt" gives entry "a/b/c.txt".
                            file.walkTopDown().forEach { subFile ->
                                val entryName = subFile.relativeTo(file).path
                                if (subFile.isFile) {
                                    addFileToZip(subFile, zipOut, "${file.name}/$entryName")
                                }
                            }
                        }
                    }
                }
                } catch (e: Throwable) {
                    // Any failure while writing removes the partial ZIP before rethrowing.
                    zipFile.delete()
                    throw e
                }

                zipFile
            }
            this.zipFile = zipFile
            zipFile.absolutePath
        } catch (e: IOException) {
            // Only IOException maps to null; other throwables reach the caller, and pendingFiles
            // already holds the new list either way.
            null // 处理异常
        }
    }
    companion object {
        /**
         * lazy's default mode is synchronized, so every caller shares this single instance and its
         * state.
         */
        val instance: LocalUploadLogManager by lazy { LocalUploadLogManager() }
    }
}
