/*
 * Extracts a ZIP archive into a directory through one companion function, streaming each entry
 * through a shared 64 KB buffer and reporting progress to an optional callback. Checks on the
 * source file and target directory come first and return false without throwing. Entries are then
 * read in archive order: each resolved path is checked against the target directory, then
 * directories are created and files written. Any exception raised while reading is caught and
 * turned into false, and files extracted before the failure stay on disk.
 */
package com.tellatec.helper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipUtils {

    companion object {

        /**
         * 解压ZIP文件到指定目录
         * @param zipFile ZIP文件路径
         * @param destDir 目标解压目录
         * @param callback 解压过程回调（可选）
         * @return 解压是否成功
         */
        fun unzip(
            zipFile: String,
            destDir: String,
            callback: ExtractCallback? = null
        ): Boolean {
            val sourceFile = File(zipFile)
            if (!sourceFile.exists()) {
                return false
            }

            if (!sourceFile.canRead()) {
                return false
            }

            val targetDir = File(destDir)
            // An existing target directory is reused as is; false here means it was missing and
            // could not be created.
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                return false
            }

            try {
                FileInputStream(zipFile).use { fis ->
                    ZipInputStream(fis).use { zis ->
                        var entry: ZipEntry?
                        val buffer = ByteArray(65536) // 64KB缓冲区
                        var extractedCount = 0

                        // nextEntry returns null once the archive has no more entries, which ends
                        // the loop.
                        while (zis.nextEntry.also { entry = it } != null) {
                            val fileName = entry!!.name
                            val newFile = File(destDir + File.separator + fileName)

                            // 安全验证：防止路径遍历攻击
                            val destDirPath = targetDir.canonicalPath
                            // Canonical paths resolve ".." segments, so an entry named "../x"
                            // resolves outside destDirPath and fails the check below.
                            val newFilePath = newFile.canonicalPath

                            // The trailing separator stops a sibling such as "/out2/a" from
                            // passing a prefix check against "/out".
                            if (newFilePath != destDirPath && !newFilePath.startsWith("$destDirPath${File.separator}")) {
                                throw SecurityException("ZIP文件包含非法路径: $fileName")
                            }

                            // extractedCount grows only for files, so if a directory entry is
                            // followed by a file entry, the file's start reports 0.
                            callback?.onEntryStart(fileName, extractedCount)

                            if (entry!!.isDirectory) {
                                // 创建目录
                                if (!newFile.isDirectory && !newFile.mkdirs()) {
                                    throw IOException("创建目录失败: $newFile")
                                }
                            } else {
                                // 创建父目录
                                newFile.parentFile?.apply {
                                    if (!isDirectory && !mkdirs()) {
                                        throw IOException("创建父目录失败: $this")
                                    }
                                }

                                // 写入文件
                                FileOutputStream(newFile).use { fos ->
                                    var bytesRead: Int
                                    // read returns -1 at the end of the current entry, so each
                                    // file gets only its own bytes even though the buffer is
                                    // reused.
                                    while (zis.read(buffer).also { bytesRead = it } > 0) {
                                        fos.write(buffer, 0, bytesRead)
                                    }
                                }

                                extractedCount++
                                callback?.onEntryExtracted(fileName)
                            }
                        }
                        zis.closeEntry()
                    }
                }
                return true

            } catch (e: SecurityException) {
                e.printStackTrace()
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * 解压过程回调接口
         */
        interface ExtractCallback {
            /**
             * 开始解压一个条目
             * @param currentFile 条目名称
             * @param extractedCount 已解压的文件数
             */
            fun onEntryStart(currentFile: String, extractedCount: Int)

            /**
             * 完成解压一个条目
             * @param fileName 条目名称
             */
            fun onEntryExtracted(fileName: String)
        }
    }
}
