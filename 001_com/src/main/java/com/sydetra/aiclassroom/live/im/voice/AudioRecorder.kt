/*
 * Records microphone audio as AMR into a new timestamped file for each take. startRecording first
 * stops any take in progress, so at most one MediaRecorder is live at a time. stopRecording
 * releases it and clears pending messages on micImageHandler. recordFile keeps the last file that
 * started well, or null after a failed start.
 */
package com.sydetra.aiclassroom.live.im.voice

import android.content.Context
import android.media.MediaRecorder
import com.sydetra.component.im.ImVoicePathProvider
import java.io.File

/**
 * Records one voice message at a time from the microphone into an AMR file in the IM voice folder
 * of the day (ImVoicePathProvider), for ChatUIKitVoiceRecorderView.
 */
class AudioRecorder(context: Context, private val micImageHandler: MicImageHandler) {
    private val appContext = context.applicationContext
    private var recorder: MediaRecorder? = null

    var recordFile: File? = null
        private set

    val recordFileName: String?
        get() = recordFile?.absolutePath

    fun startRecording(context: Context) {
        stopRecording()
        val file = File(ImVoicePathProvider.buildVoiceFilePath(appContext, null, "voice_${System.currentTimeMillis()}.amr"))
        recordFile = file
        // After a failed setup the recorder is released, the file is deleted and recordFile is
        // cleared, so the trailing takeIf leaves recorder null and stopRecording skips it.
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
                release()
                recordFile = null
                file.delete()
            }
        }.takeIf { recordFile != null }
    }

    fun stopRecording() {
        recorder?.let {
            try {
                // MediaRecorder.stop throws when no audio was captured, as on a release right
                // after start; the error is only logged so release still runs.
                it.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.release()
        }
        recorder = null
        micImageHandler.removeCallbacksAndMessages(null)
    }
}
