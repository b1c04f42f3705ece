/*
 * Downloads a guide video into app-private storage once per URL and serves later requests from
 * that cached copy. The video's progress and outcome reach the UI through the load-state flow, and
 * the playable file path through a separate shared flow. prepareGuideVideo checks the cache first.
 * Otherwise it downloads into a .tmp file, rebuilds the speed and percent text on every progress
 * callback, and renames the file to its final name only after a successful result. Status reports
 * and log lines are sent on their own without touching the load state.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import app.core.Logger
import app.telterex.log.TelteRexLog
import com.sydetra.aiclassroom.repository.DownloadRepository
import com.sydetra.component.net.Result
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.helper.CryptoUtils
import com.tellatec.talnonor.R
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TelteRexGuideModel : BaseViewModel(), LoadStateHolder {

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and is not cancelled when
         * viewModelScope is; SupervisorJob stops one failed report from cancelling the others.
         */
        private val guideReportScope =
            CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    internal val TAG = "TelteRexGuideModel"

    private val _loadState = MutableStateFlow<LoadState2>(LoadState2.Loading())
    override val loadState: StateFlow<LoadState2> = _loadState.asStateFlow()

    /**
     * There is no replay, so a collector that subscribes after the path is emitted never receives
     * it; the single extra buffer slot lets emit go through without waiting on a slow collector.
     */
    private val _videoLocalPath = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val videoLocalPath: SharedFlow<String> = _videoLocalPath


    /**
     * The name is the MD5 of the whole URL plus a suffix, so the same URL always maps to the same
     * file, while URLs that differ only in their query string get separate files.
     */
    private fun buildGuideVideoFile(videoUrl: String): File {
        val dir = File(AppHolder.getInstance().app.filesDir, "super_read/guide_video")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val suffix = resolveFileSuffix(videoUrl)
        val fileName = "${CryptoUtils.md5(videoUrl)}$suffix"
        return File(dir, fileName)
    }
    /**
     * For example, 512 B/s gives 0.5 KB, which truncates to 0 and is raised to "1 KB/s"; 2,621,440
     * B/s gives 2560 KB, which becomes "2.50 MB/s". Locale.US keeps the decimal point a dot.
     */
    internal fun formatSpeedText(speedBytesPerSec: Long): String {
        if (speedBytesPerSec <= 0) return "0 KB/s"
        val speedKb = speedBytesPerSec / 1024f
        if (speedKb < 1024f) {
            val kb = speedKb.toInt().coerceAtLeast(1)
            return "$kb KB/s"
        }
        val speedMb = speedKb / 1024f
        return String.format(Locale.US, "%.2f MB/s", speedMb)
    }
    /**
     * A zero-length file counts as missing, so an empty leftover is downloaded again.
     */
    private fun getCachedGuideVideo(videoUrl: String): File? {
        val file = buildGuideVideoFile(videoUrl)
        return if (file.exists() && file.length() > 0L) file else null
    }

    private fun resolveFileSuffix(videoUrl: String): String {
        val fileName = videoUrl.substringBefore("?").substringBefore("#")
        val suffix = fileName.substringAfterLast('.', "")
        if (suffix.isNotBlank() && suffix.length <= 8) {
            return ".$suffix"
        }
        return ".mp4"
    }


    /**
     * Nothing is returned; every outcome is published through the two flows.
     */
    fun prepareGuideVideo(videoUrl: String) {
        if (videoUrl.isBlank()) {
             reportApiLog("warn","视频地址为空::$videoUrl")
            updateLoadState(LoadState2.Error("视频地址为空"))
            return
        }
        launch(
            block = {
                val cacheFile = getCachedGuideVideo(videoUrl)
                if (cacheFile != null) {
                    // Empty is the state this class sets once a playable path has been emitted, on
                    // both the cache and the download paths.
                    reportApiLog(msg = "视频地址已存在::${cacheFile.absolutePath}")
                    _videoLocalPath.emit(cacheFile.absolutePath)
                    updateLoadState(LoadState2.Empty)
                    return@launch
                }
                updateLoadState(
                    LoadState2.Loading(
                        tipText = AppHolder.getInstance().app.getString(
                            R.string.super_read_downloading_speed,
                            "正在下载... 0 KB/s",
                            "0%"
                        )
                    )
                )
                val targetFile = buildGuideVideoFile(videoUrl)
                val tempFile = File(
                    targetFile.parentFile,
                    "${targetFile.name}.tmp"
                )
                if (!targetFile.parentFile.exists()) {
                    targetFile.parentFile.mkdirs()
                }
                if (tempFile.exists()) {
                    // Clears a partial file left by an earlier run so the download starts from
                    // zero.
                    tempFile.delete()
                }
                val repository = DownloadRepository()
                var lastReadBytes = 0L
                var lastSpeedTs = 0L
                reportApiLog(msg = "视频开始下载")
                val result = repository.downloadFile(
                    fileName = tempFile.name,
                    url = videoUrl,
                    targetDir = targetFile.parentFile.absolutePath,
                    onProgress = { progress: Int, totalRead: Long, _: Long ->
                        Logger.d(TAG, "progress == $progress read == $totalRead")
                        val now = System.currentTimeMillis()
                        val speedBytesPerSec = if (lastSpeedTs <= 0L) {
                            // The first callback has no earlier reading to compare with, so its
                            // speed is shown as 0.
                            0L
                        } else {
                            val deltaBytes = (totalRead - lastReadBytes).coerceAtLeast(0L)
                            val deltaMs = (now - lastSpeedTs).coerceAtLeast(1L)
                            // For example, 300,000 bytes over 600 ms gives 500,000 B/s, shown as
                            // "488 KB/s"; the 1 ms floor avoids dividing by zero when two
                            // callbacks land in the same millisecond.
                            deltaBytes * 1000L / deltaMs
                        }
                        lastReadBytes = totalRead
                        lastSpeedTs = now
                        val safeProgress = progress.coerceIn(0, 100)
                        updateLoadState(
                            LoadState2.Loading(
                                progress = progress,
                                tipText = AppHolder.getInstance().app.getString(
                                    R.string.super_read_downloading_speed,
                                    "正在下载... ${formatSpeedText(speedBytesPerSec)}",
                                    "$safeProgress%"
                                ),
                                speedBytesPerSec = speedBytesPerSec
                            )
                        )
                    }
                )
                if (result is Result.Success) {
                    // Only completed downloads get the final name, so getCachedGuideVideo never
                    // mistakes a partial file for a cached one.
                    try {
                        if (targetFile.exists()) {
                            // Removes the old target so the rename does not depend on whether
                            // renameTo can overwrite an existing file.
                            targetFile.delete()
                        }
                        val finalFile = if (tempFile.renameTo(targetFile)) targetFile else null
                        // A failed rename leaves the video in the .tmp file and reports an error.
                        if (finalFile == null || !finalFile.exists()) {
                            updateLoadState(LoadState2.Error("视频下载失败"))
                        }
                        finalFile?.let { file ->
                            if (file.exists()) {
                                _videoLocalPath.emit(file.absolutePath)
                                reportApiLog(
                                    msg = "视频下载完成：${targetFile.absolutePath}"
                                )
                                updateLoadState(LoadState2.Empty)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.d(TAG, "修改文件名称失败=${e.message}")
                        updateLoadState(LoadState2.Error("视频下载失败"))
                    }
                } else if (result is Result.Error) {
                    // The same message goes to the local log and to the remote report.
                    Logger.d(TAG, "下载失败 ${result.msg} videoUrl == $videoUrl")
                    reportApiLog(
                        "warn",
                        "下载失败 ${result.msg} videoUrl == $videoUrl"
                    )
                    updateLoadState(LoadState2.Error("视频下载失败"))
                }
            },
            error = { e ->
                updateLoadState(LoadState2.Error("视频下载失败"))
                reportApiLog("warn","下载失败  videoUrl == $videoUrl  msg = $e")
            }
        )
    }

    /**
     * Fire-and-forget: returns at once, and a failed report is only logged, never shown in the
     * load state.
     */
    fun reportGuideVideoStatus(courseId: Int, videoStage: Int) {
        val params = mutableMapOf(
            "course_id" to courseId,
            "video_stage" to videoStage
        )
        guideReportScope.launch {
            try {
                TelteRexRepo.guideEventReport(params)
                reportApiLog(msg = "上报完成::参数-$params")
            } catch (t: Throwable) {
                reportApiLog("warn","上报失败::参数-$params:: 接口错误=${t.message}")
                Logger.d(TAG, "guide video status report failed: ${t.message}")
            }
        }
    }
    /**
     * Level defaults to "info"; callers pass "warn" for failures.
     */
    fun reportApiLog(level:String = "info",msg:String){
        TelteRexLog.reportCamp(level,msg)
    }

    /**
     * Updates are emitted from viewModelScope, so the IO-side download and progress callbacks can
     * call this directly; being a StateFlow, a collector that falls behind sees only the latest
     * state.
     */
    override fun updateLoadState(loadState: LoadState2) {
        viewModelScope.launch {
            _loadState.emit(loadState)
        }
    }

}
