/*
 * Unpacks a ZIP file into a directory, creating the directory if needed, and reports success as a
 * Boolean. Each entry's resolved path must stay inside the target directory, or extraction stops.
 * Any exception ends the run with false, but files already written stay on disk. extractZipQuietly
 * only forwards to extractZip.
 */
package app.classroom.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * ZIP工具类：提供ZIP文件解压缩功能
 */

/**
 * 解压ZIP文件到指定目录
 * @param zipFilePath ZIP文件路径
 * @param destDirPath 目标目录路径
 * @return 解压是否成功
 */
fun extractZip(zipFilePath: String, destDirPath: String): Boolean {
    // 1. 验证ZIP文件是否存在
    val zipFile: File = File(zipFilePath)
    // A missing or unreadable archive returns false before anything is created.
    if (!zipFile.exists()) {
        return false
    }
    if (!zipFile.canRead()) {
        return false
    }

    // 2. 准备目标目录（自动创建）
    val destDir: File = File(destDirPath)
    // A false result from mkdirs means the directory could not be made. An existing directory
    // skips this step.
    if (!destDir.exists()) {
        val created: Boolean = destDir.mkdirs()
        if (!created) {
            return false
        }
    }

    try {
        FileInputStream(zipFilePath).use { fis ->
            ZipInputStream(fis).use { zis ->
                var entry: ZipEntry? = zis.nextEntry

                // 遍历ZIP内所有条目
                while (entry != null) {
                    // 安全检查：防止ZipSlip漏洞（路径遍历攻击）
                    val normalizedPath: String = entry.name
                    // The entry name is used unchanged, so a name such as "../x" would point
                    // outside the target until the check below.
                    val destFile: File = File(destDirPath + File.separator + normalizedPath)

                    // 确保解压文件不会逃逸出目标目录
                    val destFileCanonical: String = destFile.getCanonicalPath()
                    val destDirCanonical: String = destDir.getCanonicalPath()
                    // The trailing separator stops a sibling such as "/data/out2" from passing a
                    // startsWith test against "/data/out". The equality case allows an entry that
                    // resolves to the directory itself.
                    val destDirWithSep: String = destDirCanonical + File.separator
                    if (destFileCanonical != destDirCanonical && !destFileCanonical.startsWith(destDirWithSep)) {
                        throw SecurityException("ZIP文件包含非法路径: " + normalizedPath)
                    }

                    if (entry.isDirectory) {
                        // 如果是目录，确保目录存在
                        if (!destFile.isDirectory()) {
                            val dirCreated: Boolean = destFile.mkdirs()
                            if (!dirCreated) {
                                throw IOException("创建目录失败: " + destFile)
                            }
                        }
                    } else {
                        // 如果是文件，确保父目录存在
                        val parentDir: File? = destFile.getParentFile()
                        // Parent directories are made here for files whose directory entries are
                        // missing or come later in the archive.
                        if (parentDir != null && !parentDir.isDirectory()) {
                            val parentCreated: Boolean = parentDir.mkdirs()
                            if (!parentCreated) {
                                throw IOException("创建父目录失败: " + parentDir)
                            }
                        }

                        // 写入文件内容
                        FileOutputStream(destFile).use { fos ->
                            val buffer: ByteArray = ByteArray(64 * 1024) // 64KB缓冲区
                            var len: Int
                            // read returns bytes of the current entry only, and -1 at its end, so
                            // this loop copies exactly one entry.
                            while ((zis.read(buffer).also { len = it }) > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }

                    // 移动到下一个条目
                    entry = zis.nextEntry
                }
                zis.closeEntry()
            }
        }
        // Reached only when every entry was written without an exception.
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
 * 解压ZIP文件，与 extractZip 相同
 * @param zipFilePath ZIP文件路径
 * @param destDirPath 目标目录路径
 * @return 解压是否成功
 */
fun extractZipQuietly(zipFilePath: String, destDirPath: String): Boolean {
    return extractZip(zipFilePath, destDirPath)
}
