/*
 * Records microphone audio to an AAC-in-MPEG-4 file and exposes each phase through a StateFlow of
 * RecordState. startRecord uses the given path or a millisecond-stamped .m4a under the cache's
 * records folder. It then builds a new MediaRecorder on the IO dispatcher, configures and starts
 * it, and returns the path. stopRecord stops and frees that recorder and returns the same path. On
 * a recorder exception, both methods clear the recorder, publish Error and rethrow.
 */
package com.tellatec.talnonor.utils

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 基于 Flow 的音频录制管理器，对外暴露 MediaRecorder 状态变化。
 */
class RecordAudioManager(
    private val context: Context
) {

    private val _state = MutableStateFlow<RecordState>(RecordState.Idle)
    val state: StateFlow<RecordState> = _state.asStateFlow()

    private var recorder: MediaRecorder? = null
    /**
     * Set by each startRecord and not cleared by stopRecord. stopRecord uses it as its only
     * precondition check and as its result.
     */
    private var outputPath: String? = null

    private fun createOutputPath(): String {
        val dir = File(context.cacheDir, "records")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "rec_${System.currentTimeMillis()}.m4a")
        return file.absolutePath
    }

    suspend fun startRecord(path: String? = null): String = withContext(Dispatchers.IO) {
        // Only an active Recording is rejected. After Stopped or Error, a new recording may start.
        if (_state.value is RecordState.Recording) {
            throw IllegalStateException("Recording already started")
        }
        val target = path ?: createOutputPath()
        outputPath = target

        // Frees a recorder left over from an earlier call before replacing it.
        recorder?.release()
        // API 31 and later use the constructor that takes a Context. Older versions fall back to
        // the deprecated no-argument one.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }

        try {
            // MediaRecorder requires this order: source, then format, then encoder settings and
            // output file, then prepare before start. The bit rate is 128 kbps and the sample rate
            // 44.1 kHz.
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(128_000)
                setAudioSamplingRate(44_100)
                setOutputFile(target)
                prepare()
                start()
            }
            _state.value = RecordState.Recording(target)
            target
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            _state.value = RecordState.Error(e)
            throw e
        }
    }

    /**
     * 停止录音，返回录音文件路径。
     */
    suspend fun stopRecord(): String = withContext(Dispatchers.IO) {
        val path = outputPath ?: throw IllegalStateException("Not recording")
        // The block runs synchronously and resumes at once, so the coroutine completes with the
        // path, or with the stop failure as an exception.
        suspendCancellableCoroutine { cont ->
            try {
                recorder?.apply {
                    stop()
                    reset()
                    release()
                }
                recorder = null
                _state.value = RecordState.Stopped(path)
                cont.resume(path)
            } catch (e: Exception) {
                // release runs again here because stop or reset threw before the recorder was
                // freed.
                recorder?.release()
                recorder = null
                _state.value = RecordState.Error(e)
                cont.resumeWithException(e)
            }
        }
    }
}
