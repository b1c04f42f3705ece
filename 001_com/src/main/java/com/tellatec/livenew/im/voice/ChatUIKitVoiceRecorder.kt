package com.tellatec.livenew.im.voice

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/** Records one voice message at a time from the microphone into an AMR file in the app's cache. */
class ChatUIKitVoiceRecorder(context: Context, private val micImageHandler: MicImageHandler) {
    private var recorder: MediaRecorder? = null
    private var file: File? = null

    fun start(context: Context, prefix: String) {
        stop()
        val target = File(context.cacheDir, "${prefix}voice_${System.currentTimeMillis()}.amr")
        file = target
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(target.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        recorder?.let {
            try {
                it.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.release()
        }
        recorder = null
        micImageHandler.removeCallbacksAndMessages(null)
    }

    /** Throws the take away. */
    fun cancel() {
        stop()
        file?.delete()
        file = null
    }

    fun getFilePath(): String? = file?.absolutePath
}
