/*
 * Extracts a downloaded H5 game zip into a per-day cache folder and then removes the zip.
 * unzipGame builds both paths from getDailyCacheDir, creates the target folder and passes one
 * ZipInputStream to extractZipEntries. That method walks the entries one at a time, skips any
 * whose canonical path leaves the target (checked by isInsideDir) and copies file contents out.
 * The zip is deleted only after every entry was read without an exception.
 */
package com.sydetra.aiclassroom.live.game

import com.sydetra.aiclassroom.manager.ClassroomManager
import app.classroom.log.ClassroomLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.zip.ZipInputStream

object GameZipUtils {
    @JvmStatic
    val cacheRootPath: String = ClassroomManager.getContext()?.cacheDir?.absolutePath + File.separator

    /**
     * h5Game文件，按天存储缓存
     */
    fun getDailyCacheDir(): String {
        val c_h5GameFile = "gameH5File"
        // The calendar is set to local midnight, so every call within one day gives the same
        // folder: cacheRoot + "gameH5File/" + that midnight's epoch milliseconds. A new day gives
        // a new folder.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return cacheRootPath + c_h5GameFile + "/" + calendar.getTimeInMillis()
    }

    /**
     * 开始执行解压缩，删除源文件
     */
    fun unzipGame(zipName: String) {
        // Precondition: the archive already sits at <daily dir>/<zipName>.zip. Its contents go to
        // the sibling folder <daily dir>/<zipName>.
        val zipFileUrl = getDailyCacheDir() + "/" + zipName + ".zip"
        val destDirPath = getDailyCacheDir() + "/" + zipName
        val destDir = File(destDirPath)
        if (!destDir.exists()) {
            // mkdir creates only the last level, which works because the daily folder already
            // holds the zip.
            destDir.mkdir()
        }
        val zipFile = File(zipFileUrl)
        val mStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        val targetBasePath = destDir.absolutePath
        // Entry write errors are logged inside and propagate, as do errors reading the next
        // entry, so the delete is skipped after a partial extraction.
        mStream.use { extractZipEntries(it, targetBasePath) }
        ClassroomLogger.logGameEvent("info", "本次压缩完成 目录 = $zipFileUrl")
        //解压缩完成，删除源文件
        deleteZipFile(zipFileUrl)
    }

    /**
     * 删除解压缩前的源文件
     */
    private fun deleteZipFile(zipFilePath: String) {
        val zipFile = File(zipFilePath)
        if (zipFile.delete()) {
            ClassroomLogger.logGameEvent("info", "压缩文件删除成功 = $zipFilePath")
        } else {
            ClassroomLogger.logGameEvent("info", "压缩文件删除失败 = $zipFilePath")
        }
    }

    /**
     * 回归调用，开始解压
     *
     * @param destDirPath 目标目录压缩包解压后存放的路径
     */
    private tailrec fun extractZipEntries(mStream: ZipInputStream, destDirPath: String) {
        // One tail call per entry, compiled into a loop, so the stack does not grow with the
        // entry count.
        val zipEntry = mStream.getNextEntry() ?: // 循环测试完成,到达ZipSteam末尾
            return
        val entryName = zipEntry.getName()
        val destFile = File(destDirPath + File.separator + entryName)
        // An entry such as "../x" resolves outside the target, so it is closed and skipped without
        // writing anything.
        if (!isInsideDir(destFile, destDirPath)) {
            mStream.closeEntry()
            return extractZipEntries(mStream, destDirPath)
        }
        // A directory entry creates nothing by itself; folders appear only through mkdirs for the
        // parents of file entries.
        if (zipEntry.isDirectory) {
            // 目录已存在时跳过该条目
            if (destFile.exists()) {
                mStream.closeEntry()
            }
        } else {
            // 如果不是目录（这里是文件也包括路径名称），那么就先生成目录结构再写入文件输出流
            val parentDir = destFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs() // 生成多级目录
            }
            var fOut: FileOutputStream? = null
            try {
                fOut = FileOutputStream(destFile) // 拿到写入输出流
                val bufSize = 1024
                val buffer = ByteArray(bufSize)
                var len = 0
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop copies exactly one file.
                while ((mStream.read(buffer).also { len = it }) != -1) {
                    fOut.write(buffer, 0, len) // 写入输出流
                }
                fOut.flush()
            } catch (e: Exception) {
                // A failed entry is logged and may be left partial. Extraction stops and the error
                // propagates.
                ClassroomLogger.logGameEvent("info", "本次压缩失败" + destDirPath + " ----e= " + e)
                throw e
            } finally {
                if (fOut != null) {
                    fOut.close() // 关闭写入输出流
                }
            }
            mStream.closeEntry()
        }
        // 进入递归操作
        extractZipEntries(
            mStream,
            destDirPath
        ) // 递归读取，直至下一个入口为null时返回
    }

    private fun isInsideDir(file: File, dirPath: String): Boolean {
        // Canonical paths resolve ".." segments and symlinks before the prefix check.
        val basePath = File(dirPath).canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator keeps a sibling such as /cache/game2 from passing as inside
        // /cache/game, while the base itself is still accepted.
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }
}
