/*
 * Resolves courseware links to local files or remote URLs, downloads files through the app HTTP
 * client as a suspend call, and downloads and extracts zip packages into app storage.
 * downloadAndUnzip ties these together. It reuses a non-empty unzip/<md5> folder, and otherwise
 * reuses or downloads zip/<md5>.zip through downloadFile before extracting it with unzipToDir.
 * unzipToDir writes only entries whose canonical path isInsideDir accepts. All of this storage
 * sits under getTelteRexDir.
 */
package com.tellatec.talnonor.telteRex.util

import app.core.AppHolder
import app.core.SpHelper
import com.tellatec.talnonor.telteRex.bean.LinkUriBean
import com.tellatec.talnonor.telteRex.bean.findFileRecursive
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.io.use
import app.http.HttpClient
import downloadcallback.DownloadListener

//根据路径判断是否本地还是下载http路径，返回绝对路径
fun resolveUrls(linkUriList: List<LinkUriBean>, filePath: String?): List<String> {
    // The "super_read_forced_online" flag in the "sp_main" preferences makes every link use its
    // remote URL and skips any local lookup.
    val forcedOnline = SpHelper.getSp("sp_main")
        .getBoolean("super_read_forced_online", false)
    if (forcedOnline || filePath.isNullOrEmpty()) {
        // The output keeps the input's order and size, with one string for each LinkUriBean.
        return linkUriList.map { it.linkUrl }
    }

    val result = mutableListOf<String>()
    for (linkUri in linkUriList) {
        val indexName = linkUri.indexName
        var localUrl: String? = null
        val baseDir = File(filePath)
        // A missing or non-directory filePath leaves localUrl null, so the link falls back to its
        // remote URL.
        if (baseDir.exists() && baseDir.isDirectory) {
            val localFile = findFileRecursive(baseDir, indexName)
            if (localFile?.exists() == true) {
                localUrl = "file://${localFile.absolutePath}"
            }
        }
        // 如果 localUrl 为 null，则使用原来的 linkUrl
        result.add(localUrl ?: linkUri.linkUrl)
    }
    return result
}

/**
 * Suspends until the HTTP client reports an outcome, then returns the target file on success and
 * null on cancel or failure.
 */
suspend fun downloadFile(url: String, file: File): File? {
    if (!file.parentFile.exists()) {
        file.parentFile.mkdirs()
    }

    return suspendCancellableCoroutine { cont ->
        val call = HttpClient.instance().builder()
            .fileName(file.name)
            .dir(file.parentFile.absolutePath)
            .url(url)
            .build()
            .setResumable(false)

        // Each callback checks isActive, so only the first outcome resumes the continuation and a
        // cancelled coroutine is not resumed.
        call.start(object : DownloadListener {
            override fun onCancel() {
                if (cont.isActive) cont.resume(null, null)
            }

            override fun onSuccess() {
                if (cont.isActive) cont.resume(file, null)
            }

            override fun onFailure(e: Exception) {
                if (cont.isActive) cont.resume(null, null)
            }
        })

    }
}

/**
 * Returns the super_read folder in the app's internal files directory and creates it on first use.
 */
fun getTelteRexDir(): File {
    val appContext = AppHolder.instance().app
    val dir = File(appContext.filesDir, "super_read")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

/**
 * 下载课件 zip 到 zip 目录，并解压到 unzip/<fileMd5> 目录，返回解压目录的绝对路径
 */
suspend fun downloadAndUnzip(zipUrl: String, fileMd5: String): String? {
    return withContext(Dispatchers.IO) {
        // A blank md5 is rejected because it names both the zip file and the unzip folder.
        if (zipUrl.isBlank() || fileMd5.isBlank()) return@withContext null
        val unzipDir = File(getTelteRexDir(), "unzip/$fileMd5")
        // An existing folder with at least one entry counts as already extracted. For example,
        // unzip/abc123 holding index.html returns its path with no network call, while an empty
        // folder is extracted again.
        if (unzipDir.exists() && unzipDir.isDirectory && unzipDir.listFiles().isNullOrEmpty()
                .not()
        ) {
            return@withContext unzipDir.absolutePath
        }

        val zipDir = File(getTelteRexDir(), "zip")
        if (!zipDir.exists()) {
            zipDir.mkdirs()
        }

        val zipFile = File(zipDir, "$fileMd5.zip")
        // A zip with length 0 is treated as absent and downloaded again, while a non-empty zip is
        // reused as it is.
        if (!zipFile.exists() || zipFile.length() == 0L) {
            val saved = downloadFile(zipUrl, zipFile)
            if (saved == null) {
                return@withContext null
            }
        }

        val unzipPath = unzipToDir(zipFile, unzipDir)
        // unzipToDir returns "" on IOException. The partial folder is deleted so the cache check
        // above does not accept it next time, and "" rather than null goes back to the caller.
        if (unzipPath.isEmpty()) {
            unzipDir.deleteRecursively()
        }
        return@withContext unzipPath
    }
}

/**
 * Streams the entries one by one into destDir through a single 8 KB buffer. It returns destDir's
 * absolute path, or "" if any IOException is thrown.
 */
suspend fun unzipToDir(zipFile: File, destDir: File): String =
    withContext(Dispatchers.IO) {
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        return@withContext try {
            val destPath = destDir.canonicalPath
            ZipInputStream(zipFile.inputStream()).use { zis ->
                var entry: ZipEntry? = zis.nextEntry
                val buffer = ByteArray(8 * 1024)

                while (entry != null) {
                    val entryName = entry.name
                    if (entryName.isBlank()) {
                        zis.closeEntry()
                        entry = zis.nextEntry
                        continue
                    }

                    val outFile = File(destDir, entryName)
                    // An entry whose resolved path leaves destDir, such as "../x.txt", is skipped
                    // and not written.
                    if (!isInsideDir(outFile, destPath)) {
                        zis.closeEntry()
                        entry = zis.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        if (!outFile.exists()) {
                            outFile.mkdirs()
                        }
                    } else {
                        val parent = outFile.parentFile
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs()
                        }
                        outFile.outputStream().use { fos ->
                            var len: Int
                            while (zis.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }

                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            destDir.absolutePath
        } catch (e: IOException) {
            ""
        }
    }

/**
 * Compares canonical paths, so ".." is resolved first. The separator suffix stops "/data/unzip2"
 * from matching "/data/unzip".
 */
private fun isInsideDir(file: File, dirCanonicalPath: String): Boolean {
    val path = file.canonicalPath
    return path == dirCanonicalPath || path.startsWith(dirCanonicalPath + File.separator)
}
