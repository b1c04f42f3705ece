package com.tellatec.livenew.im.voice

import android.content.Context
import com.sydetra.aiclassroom.live.im.voice.AudioRecorder

/**
 * The press-to-talk view's recorder: one voice message at a time, recorded by the chat kit's
 * AudioRecorder into an AMR file, which a cancelled take deletes.
 */
class ChatUIKitVoiceRecorder(context: Context, micImageHandler: MicImageHandler) {
    private val recorder = AudioRecorder(
        context, com.sydetra.aiclassroom.live.im.voice.MicImageHandler(micImageHandler.looper)
    )

    fun start(context: Context, prefix: String) = recorder.startRecording(context)

    fun stop() = recorder.stopRecording()

    /** Throws the take away. */
    fun cancel() {
        stop()
        recorder.recordFile?.delete()
    }

    fun getFilePath(): String? = recorder.recordFileName
}
