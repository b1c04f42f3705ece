/*
 * Zips log files into one archive and uploads it, reporting through a LogUploadView. uploadLog
 * awaits the sync-mode change, then zips, then on Dispatchers.Main either shows a failure or calls
 * upload. Both network callbacks hide loading, show a message and delete the zip. The lateinit
 * path, URLs and view are shared state and must be assigned before use, or Kotlin throws.
 */
package com.component.upload

import com.component.SuperLog
import component.net.NetHelper
import component.net.callback.NetWorkCallback
import component.net.request.Mapper
import component.toolkit.utils.FileUtils
import component.toolkit.utils.ZipUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Desc:日志上报类
 */
public class LogUploadPresenter {
    private lateinit var filePath: String//zip文件输出路径
    private lateinit var primaryUrl: String//主url
    private lateinit var fallbackUrl: String//备用url
    private lateinit var view: LogUploadView
    /**
     * When false, upload posts to fallbackUrl instead of primaryUrl.
     */
    private var usePrimaryUrl: Boolean = false //是否使用主Url进行上传

    private fun upload(token: String, commonParams: Map<String, String>) {
        val fileParams = mutableListOf<Mapper>()
        fileParams.add(Mapper("file", "application/octet-stream", filePath))
        // The hash parameter is computed from the finished zip at filePath, so zipping must
        // complete before this request is built.
        NetHelper.getInstance().newRequest().addParam("hash", FileUtil.computeMd5(File(filePath)))
            .addParams(commonParams)
            .addHeader("Authorization", token)
            .addFiles(fileParams)
            .url(if (usePrimaryUrl) primaryUrl else fallbackUrl)
            .build()
            .execute(object : NetWorkCallback<LogUpLoadEntity>() {
                override fun onError(e: Exception?) {
                    super.onError(e)
                    FileUtils.deleteFile(filePath)
                    view.showLoading(false)
                    view.showMessage("上报失败")
                    FileUtils.deleteFile(filePath)
                }

                // A null entity or any code other than 200, such as 500, is shown as a failure;
                // the zip is deleted either way.
                override fun onSuccess(t: LogUpLoadEntity?) {
                    super.onSuccess(t)
                    view.showLoading(false)
                    view.showMessage(if (t != null && t.code == 200) "上报成功" else "上报失败")
                    FileUtils.deleteFile(filePath)
                }
            })

    }

    /**
     * 刷新日志
     */
    private suspend fun flushLog() = withContext(Dispatchers.b()) {
        SuperLog.setSyncMode(false)
    }

    private suspend fun zipLogFile(
        fileSrcPaths: List<String?>,
        outFiePath: String
    ): Boolean = withContext(Dispatchers.b()) {
        // Stays false if ZipUtils throws, so a zip error reaches the caller as an ordinary failed
        // result instead of an exception.
        var zipResult = false
        try {
            zipResult = ZipUtils.zipFiles(
                fileSrcPaths as List<String>,
                outFiePath
            )
        } catch (e: Exception) {
        }
        zipResult
    }

    private suspend fun uploadLog(
        filePaths: List<String>?,
        token: String,
        commonParams: Map<String, String>,
    ) = coroutineScope {
        val flushLogTask = async {
            flushLog()
        }
        // Awaiting here makes the sync-mode call finish before the zip task starts, so the two
        // never overlap.
        flushLogTask.await()
        val zipTask = async {
            zipLogFile(
                filePaths as List<String?>,
                filePath
            )
        }
        val zipResult = zipTask.await()
        // View calls and the upload start run on the main dispatcher; a false zip result skips the
        // request entirely.
        withContext(Dispatchers.Main) {
            if (!zipResult) {
                view.showLoading(false)
                view.showMessage("上传失败，请稍后重试...")
            } else {
                upload(token, commonParams)
            }
        }
    }
}
