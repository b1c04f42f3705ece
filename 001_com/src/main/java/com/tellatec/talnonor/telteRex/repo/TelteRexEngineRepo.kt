/*
 * Gets the JavaScript engine script text for a project type. It asks the server for an md5 and a
 * script URL, and reuses the downloaded copy when the stored md5 matches and the file still
 * exists. Otherwise it downloads to a temporary file, checks its MD5, moves it into place and
 * records the config in shared preferences. A failed config call, an incomplete config, a failed
 * download, an md5 mismatch or an error while moving the file makes it return a script bundled in
 * assets, chosen by project type. The download callbacks bridge into the suspend function through
 * a cancellable continuation, so each path resumes it once.
 */
package com.tellatec.talnonor.telteRex.repo

import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.telterex.log.TelteRexLog
import com.alibaba.fastjson.JSON
import com.tellatec.talnonor.telteRex.bean.EngineConfigBean
import com.tellatec.talnonor.telteRex.bean.PageSortItem
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.http.listener.DownloadListener
import app.http.HttpClient

object TelteRexEngineRepo {

    // 本地持久化
    private fun loadEngineConfig(): EngineConfigBean? {
        // An empty or missing entry yields null, so the first call always goes on to download.
        val sp = SpHelper.getSp("study_study_config").getString("js_engine_info", "")
        return if (sp.isNullOrEmpty()) null else JSON.parseObject(sp, EngineConfigBean::class.java)
    }

    // 本地持久化
    private fun saveEngineConfig(md5: String, url: String, localPath: String) {
        val config = EngineConfigBean().apply {
            this.md5 = md5
            this.jscript_url = url
            this.localPath = localPath
        }
        // The saved config is what the next call compares against; localPath is the final file,
        // not the temporary one.
        SpHelper.getSp("study_study_config").putString("js_engine_info", JSON.toJSONString(config))
    }

    // 下载配置
    suspend fun downloadEngineConfig(projectType: String): String = withContext(Dispatchers.IO) {
        var serverConfig: EngineConfigBean? = null
        try {
            serverConfig = getServerJsEngineConfig(projectType)

            // 服务器配置不完整
            if (serverConfig?.md5.isNullOrEmpty() || serverConfig?.jscript_url.isNullOrEmpty()) {
                Logger.d("telteRex", "Js配置数据异常，默认兜底 md5: ${serverConfig?.md5}  jscript_url: ${serverConfig?.jscript_url} ")
                TelteRexLog.instance.reportJson("error", "Js配置数据异常，默认兜底 md5: ${serverConfig?.md5}  jscript_url: ${serverConfig?.jscript_url} ")
                return@withContext loadLocalDefaultConfig(projectType)
            }
        } catch (e: Throwable) {
            Logger.d("telteRex", "Js配置接口异常 默认兜底 ${e.message} ")
            TelteRexLog.instance.reportJson("error", "Js配置接口异常 默认兜底 ${e.message} ")
            return@withContext loadLocalDefaultConfig(projectType)
        }
        return@withContext suspendCancellableCoroutine { continuation ->
            // 本地 服务器 md5 相同 且 本地文件存在 直接返回
            val local = loadEngineConfig()
            // Only the stored md5 is compared with the server's; the file on disk is not hashed
            // again here. A missing file falls through to a new download.
            if (local != null && serverConfig?.md5 == local.md5 && File(local.localPath).exists()) {
                // 读本地文件内容
                val content = File(local.localPath).bufferedReader().use { it.readText() }
                Logger.d("telteRex", "Js配置本地已存在，无需再次下载")
                TelteRexLog.instance.reportJson("info", "Js配置本地已存在，无需再次下载")
                continuation.resume(content)
                return@suspendCancellableCoroutine
            }

            val jsDir = File(AppHolder.getInstance().app.filesDir.absolutePath + File.separator + "jsEngine")
            if (!jsDir.exists()) jsDir.mkdirs()
            // One file name and one preference entry serve every project type, so they share a
            // single cached copy.
            val targetPath = jsDir.absolutePath + File.separator + "umd.js"
            val tmpPath = jsDir.absolutePath + File.separator + "umd.js.tmp"
            val targetFile = File(targetPath)
            val tmpFile = File(tmpPath)
            // Removes a temporary file left by an earlier attempt before this download writes to
            // the same name.
            if (tmpFile.exists()) tmpFile.delete()

            HttpClient.getInstance().getNetRequest()
                .setFileName("umd.js" + ".tmp")
                .setFilePath(jsDir.absolutePath)
                .setUrl(serverConfig?.jscript_url)
                .build()
                .setResumable(true)
                .download(object : DownloadListener() {
                    override fun onComplete() {
                        try {
                            // fileMd5 returns lowercase hex, and the comparison ignores case, so
                            // an uppercase server hash still matches. A null server md5 never
                            // matches.
                            if (!tmpFile.exists() || !fileMd5(tmpFile).equals(serverConfig?.md5, ignoreCase = true)) {
                                if (tmpFile.exists()) tmpFile.delete()
                                // loadLocalDefaultConfig suspends but this callback does not, so a
                                // coroutine in the continuation's context is launched to read the
                                // asset. If that read throws, the caller gets an exception
                                // instead.
                                CoroutineScope(continuation.context).launch {
                                    try {
                                        Logger.d("telteRex", "Js配置md5校验不一致，默认兜底 ")
                                        TelteRexLog.instance.reportJson("error", "Js配置md5校验不一致，默认兜底 ")
                                        continuation.resume(loadLocalDefaultConfig(projectType))
                                    } catch (ex: Exception) {
                                        continuation.resumeWithException(Exception("md5校验失败"))
                                    }
                                }
                                return
                            }
                            // This runs only after the md5 check passed, so the old script is
                            // replaced and the config is saved only for verified content.
                            if (targetFile.exists()) targetFile.delete()
                            if (tmpFile.exists()) tmpFile.renameTo(targetFile)
                            saveEngineConfig(serverConfig?.md5 ?: "", serverConfig?.jscript_url ?: "", targetPath)
                            // The text is read from the final file. A failure here or in the
                            // rename lands in the catch below and falls back to the bundled
                            // script.
                            val content = targetFile.bufferedReader().use { it.readText() }
                            Logger.d("telteRex", "Js配置网络下载完成")
                            TelteRexLog.instance.reportJson("info", "Js配置网络下载完成")
                            continuation.resume(content)
                        } catch (e: Exception) {
                            CoroutineScope(continuation.context).launch {
                                try {
                                    Logger.d("telteRex", "Js配置下载完成，但是rename相关操作异常，默认兜底 ")
                                    TelteRexLog.instance.reportJson("error", "Js配置下载完成，但是rename相关操作异常，默认兜底 ")
                                    continuation.resume(loadLocalDefaultConfig(projectType))
                                } catch (ex: Exception) {
                                    continuation.resumeWithException(Exception("rename失败"))
                                }
                            }
                        }
                    }

                    override fun onFail(e: Exception?) {
                        // Deleting the partial file means the next call starts its download from
                        // an empty temporary file.
                        if (tmpFile.exists()) tmpFile.delete()
                        CoroutineScope(continuation.context).launch {
                            try {
                                Logger.d("telteRex", "Js配置下载失败 ${e?.message}")
                                TelteRexLog.instance.reportJson("error", "Js配置下载失败 ${e?.message}")
                                continuation.resume(loadLocalDefaultConfig(projectType))
                            } catch (ex: Exception) {
                                // If the failure carried no exception, a generic one is raised
                                // instead.
                                continuation.resumeWithException(e ?: Exception("下载失败"))
                            }
                        }
                    }
                })
        }
    }

    suspend fun getServerJsEngineConfig(
        projectType: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): EngineConfigBean? = withContext(defaultDispatcher) {
        // The result may be null; downloadEngineConfig's null-safe checks send that case to the
        // bundled script.
        return@withContext   TelteRexRepository.getEngineConfig(projectType)
    }

    suspend fun getTelteRexPageSort(
        aiCoursewareId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): List<PageSortItem> = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.getPageSortList(aiCoursewareId)
    }

    /**
     * Reads in 8 KB chunks so the whole script is not held in memory. Each digest byte becomes two
     * lowercase hex digits; for example 0x0a becomes "0a", giving 32 characters for MD5's 16
     * bytes.
     */
    private fun fileMd5(file: File): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    // 加载本地默认库
    private suspend fun loadLocalDefaultConfig(projectType: String): String = withContext(Dispatchers.IO) {
        // Only "1" selects the super_read script; any other value, empty included, selects
        // homework.
        val jsFile =
            if (projectType == "1") "jsEngine/super_read.umd.js"
            else "jsEngine/homework.umd.js"

        // Opening a missing asset throws. On the early fallback paths this propagates to the
        // caller of downloadEngineConfig.
        val inputStream = AppHolder.getInstance().app.assets.open(jsFile)
        val defaultConfig = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        return@withContext defaultConfig
    }
}
