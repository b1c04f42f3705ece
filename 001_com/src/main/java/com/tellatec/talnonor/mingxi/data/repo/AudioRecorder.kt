/*
 * Wraps one Android MediaRecorder at a time: start configures it and begins writing an audio file,
 * stop ends the recording and returns the file path, and release frees the recorder. The fields
 * recorder, outputPath, recording and startTimeMs are set together at the end of a successful
 * start. They are cleared together in release, which runs on start's failure path and after every
 * stop that finds a recorder. The duration, remaining-time and amplitude queries read those
 * fields, so after a release they give -1, 0 or null. Failures come back as Result values rather
 * than as thrown exceptions.
 */
package com.tellatec.talnonor.mingxi.data.repo

import android.media.MediaRecorder
import android.os.SystemClock
import android.text.format.DateFormat
import app.core.Logger
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * 音频录制仓库：负责 MediaRecorder 的底层操作，不处理 UI 逻辑或协程
 *
 *
 * 职责：
 * - 初始化和配置 MediaRecorder（支持自定义录音配置）
 * - 启动、停止、释放录音资源
 * - 统一的错误处理和日志记录
 */
class AudioRecorder {
    companion object {
        private const val TAG = "AudioRecordRepository"
        // 最短录音时长（毫秒）
        const val MIN_RECORD_DURATION_MS = 800L

    }
    /**
     * 录音配置参数
     */
    data class RecordConfig(
        val audioSource: Int = MediaRecorder.AudioSource.MIC,
        val outputFormat: Int = MediaRecorder.OutputFormat.AAC_ADTS,
        val audioEncoder: Int = MediaRecorder.AudioEncoder.AAC,
        val samplingRate: Int = 16000,        // 16kHz
        val channels: Int = 2                 // 双声道
    )

    private var recorder: MediaRecorder? = null
    private var outputPath: String? = null
    /**
     * True only between a successful start and the next release; getRemainingMs and
     * getMaxAmplitude check it before using the recorder.
     */
    private var recording = false
    /**
     * Start time from elapsedRealtime; 0 means not started, which getDurationMs turns into -1.
     */
    private var startTimeMs: Long = 0L

    /**
     * 启动录音
     * @param outputDir 录音文件保存目录
     * @param fileName 录音文件名（默认为空时自动生成）
     * @param config 录音配置参数（含采样率、编码器等）
     * @return Result<录音文件路径>：成功返回绝对路径，失败返回异常信息
     */
    fun start(
        outputDir: File,
        fileName: String? = null,
        config: RecordConfig = RecordConfig()
    ): Result<String> {
        // 避免重复启动：先释放旧实例
        if (recorder != null) {
            Logger.warn(TAG, "MediaRecorder 已存在，先释放旧实例")
            // A second start without stop discards the old recorder through release, without
            // calling stop, and clears its path and timing.
            release()
        }

        // The recorder field is assigned before any setter runs, so if prepare or start throws,
        // the release in the catch frees the half-configured instance.
        return try {
            val finalFileName = fileName ?: generateFileName()
            val fullPath = File(outputDir, finalFileName).absolutePath
            ensureDirectory(outputDir) // 确保目录存在

            // 初始化 MediaRecorder 并配置参数
            recorder = MediaRecorder().also { recorder = it }.apply {
                setAudioSource(config.audioSource)
                setOutputFormat(config.outputFormat)
                setAudioEncoder(config.audioEncoder)
                setAudioSamplingRate(config.samplingRate)
                setAudioChannels(config.channels)
                setOutputFile(fullPath)
                prepare() // 同步准备（失败会抛异常，统一捕获）
                start()
            }

            outputPath = fullPath
            recording = true
            // elapsedRealtime is monotonic, so measured durations do not jump when the wall clock
            // changes.
            startTimeMs = SystemClock.elapsedRealtime()
            Logger.debug(TAG, "开始录音，文件路径: $fullPath")
            Result.success(fullPath)

        } catch (e: Exception) {
            Logger.error(TAG, "录音启动失败: ${e.message}")
            release() // 失败时强制释放资源
            Result.failure(e)
        }
    }

    /**
     * 停止录音
     * @return Result<录音文件路径>：成功返回路径，失败返回异常信息
     */
    fun stop(): Result<String?> {
        if (recorder == null) {
            Logger.warn(TAG, "MediaRecorder 为空，无需停止")
            // Success with a null path means there was nothing to stop, which lets callers tell it
            // apart from a real stop.
            return Result.success(null)
        }

        return try {
            val durationMs = getDurationMs()
            if (durationMs >= 0) {
                Logger.debug(TAG, "停止录音前，已录制时长=${durationMs}ms")
            }
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when it is called right after start; the catch below then deletes the
            // partial file.
            recorder?.stop()

            val path = outputPath
            Logger.debug(TAG, "停止录音，文件路径: $path")
            Result.success(path)

        } catch (e: RuntimeException) {
            // Read before the finally block's release resets startTimeMs, so the log still shows
            // how long the failed recording ran.
            val durationMs = getDurationMs()
            Logger.error(TAG, "录音停止失败: ${e.message}, durationMs=$durationMs, filePath=$outputPath")
            // 清理无效文件（避免残留损坏文件）
            outputPath?.let {
                try {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                        Logger.debug(TAG, "删除无效录音文件: $it")
                    }
                } catch (deleteEx: Exception) {
                    Logger.error(TAG, "删除文件失败: ${deleteEx.message}")
                }
            }
            Result.failure(e)

        } finally {
            // Runs after the path has been captured in the Result, so clearing outputPath here
            // does not change the returned value.
            release() // 无论成功失败，都释放资源
        }
    }

    /**
     * 释放录音资源
     */
    fun release() {
        try {
            recorder?.release()
            Logger.debug(TAG, "MediaRecorder 资源已释放")
        } catch (e: Exception) {
            Logger.error(TAG, "释放 MediaRecorder 失败: ${e.message}")
        } finally {
            // Reset in finally, so even if release throws, a later start and the queries see a
            // stopped state.
            recorder = null
            outputPath = null
            recording = false
            startTimeMs = 0L
        }
    }

    /**
     * 获取当前录音时长（毫秒），未开始录音时返回 -1
     */
    fun getDurationMs(): Long {
        if (startTimeMs <= 0L) return -1L
        // Clamped at zero; for example, a start at 10000 and a current reading of 10750 give 750.
        return (SystemClock.elapsedRealtime() - startTimeMs).coerceAtLeast(0L)
    }

    /**
     * 距离最短录音还差多少毫秒（按最短录音时长计算）
     */
    fun getRemainingMs(minRecordDurationMs: Long = MIN_RECORD_DURATION_MS): Long {
        if (!recording || startTimeMs <= 0L) return 0L
        val elapsed = getDurationMs()
        if (elapsed < 0L) return 0L
        // With the default of 800, an elapsed time of 300 gives 500, and any elapsed time of 800
        // or more gives 0.
        return (minRecordDurationMs - elapsed).coerceAtLeast(0L)
    }

    /**
     * 获取录音振幅（仅录音中可用）
     */
    fun getMaxAmplitude(): Int? {
        if (!recording) return null
        return try {
            // Null if the recorder field is already null, even when recording is set.
            recorder?.maxAmplitude
        } catch (e: Exception) {
            Logger.warn(TAG, "getMaxAmplitude 异常: ${e.message}")
            null
        }
    }

    /**
     * 生成默认录音文件名（格式：record_yyyyMMdd_HHmmss.aac）
     * @return 带时间戳的文件名
     */
    private fun generateFileName(): String {
        // The timestamp has one-second resolution, so two starts without a fileName in the same
        // second produce the same path.
        val timestamp = DateFormat.format(
            "yyyyMMdd_HHmmss",
            Calendar.getInstance(Locale.CHINA)
        ).toString()
        return "record_$timestamp.aac" // 默认后缀与 AAC_ADTS 格式匹配
    }

    /**
     * 确保录音目录存在，不存在则创建
     * @param dir 待检查的目录
     */
    private fun ensureDirectory(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
            Logger.debug(TAG, "创建录音目录: ${dir.absolutePath}")
        }
    }
}
