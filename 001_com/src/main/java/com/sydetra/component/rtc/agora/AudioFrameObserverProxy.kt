package com.sydetra.component.rtc.agora

import com.sydetra.component.rtc.IRtcAudioFrameObserver
import io.agora.rtc2.IAudioFrameObserver
import java.nio.ByteBuffer

/**
 * Hands the engine's captured frames to the app's observer. A failing observer counts as a frame
 * not handled.
 */
internal class AudioFrameObserverProxy(private val observer: IRtcAudioFrameObserver) : IAudioFrameObserver {

    override fun onRecordAudioFrame(
        channelId: String?, sampleRate: Int, channels: Int, samplesPerChannel: Int,
        bytesPerSample: Int, buffer: ByteBuffer?, renderTimeMs: Long
    ): Boolean {
        return try {
            observer.onRecordAudioFrame(
                channelId ?: "", sampleRate, channels, 0, samplesPerChannel, bytesPerSample, buffer ?: return false,
                renderTimeMs, buffer.remaining()
            )
        } catch (e: Exception) {
            false
        }
    }
}
