package com.sydetra.aiclassroom.log

import com.sydetra.core.log.LogConfig
import app.classroom.util.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalUploadLogManager {

    // Last ZIP file that was created
    var zipFile: File? = null
    var files: MutableList<File> = ArrayList()


    // Keep only the paths that exist
    private fun filterExistingFiles(paths: List<String>): ArrayList<File> {
        // Missing paths are dropped silently; if none exist, an empty ZIP is still created.
        return paths
            .map { File(it) }
            .filter { it.exists() }.toCollection(arrayListOf())
    }
    // Writes one file as an entry into the ZIP stream
    private fun addFileToZip(file: File, zipOut: ZipOutputStream, entryName: String) {
        FileInputStream(file).use { input ->
            zipOut.putNextEntry(ZipEntry(entryName))
            input.copyTo(zipOut)
            zipOut.closeEntry()
        }
    }

    // Creates the ZIP file; returns null on I/O failure
    suspend fun createFilesToZip(filePaths: ArrayList<String>, destinationDir: String): File? {
        return try {
            val zip = withContext(Dispatchers.IO){ // file work runs on the IO dispatcher
                // filter file path that exist
                files = filterExistingFiles(filePaths)
                // create file name by time stamp
                val dir = File(destinationDir)
                // If mkdirs fails, opening the output throws and the call returns null.
                if (!dir.exists()) dir.mkdirs()
                // Two calls in the same millisecond write to the same ZIP path.
                val zipFilePath = File(dir, "logs_${System.currentTimeMillis()}.zip")
                // each file is added to the ZipOutputStream
                try {
                ZipOutputStream(
                    BufferedOutputStream(FileOutputStream(zipFilePath))
                ).use { zipOut ->
                    files.forEach { item ->
                        if (item.isFile) {
                            // single file: added at the zip root
                            addFileToZip(item, zipOut,item.name  )
                        }
                        else if (item.isDirectory) {
                            // directory: added with its whole structure
                            item.walkTopDown().forEach { file ->
                                val zipEntryName = file.relativeTo(item).path
                                if (file.isFile) {
                                    // Entries keep the folder's own name as a prefix, so a file
                                    // "a/b.txt" under folder "logs" becomes "logs/a/b.txt"; empty
                                    // folders get no entry.
                                    addFileToZip(file, zipOut, "${item.name}/$zipEntryName")
                                }
                            }
                        }
                    }
                }
                } catch (e: Throwable) {
                    // A half-written archive is not kept.
                    zipFilePath.delete()
                    throw e
                }
                zipFilePath
            }
            // Only set on success, so a failed call leaves the previous ZIP here.
            zipFile = zip
            LogConfig.ensureInitialized()
            Logger.logInfo("LocalZipManager", "ZIP 创建成功 ${zip.absolutePath}")
            return zip
        } catch (e: IOException) {
            LogConfig.ensureInitialized()
            Logger.logInfo("LocalZipManager", "ZIP 创建失败 file: ${e.message}")
            null
        }
    }

    companion object {  // lazily created singleton
        val instance: LocalUploadLogManager by lazy { LocalUploadLogManager() }
    }

}
