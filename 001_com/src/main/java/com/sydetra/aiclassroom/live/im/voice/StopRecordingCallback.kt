/*
 * Wraps an AudioRecorder as a no-argument Unit function; invoking it only reads the recorder's
 * class.
 */
package com.sydetra.aiclassroom.live.im.voice

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class StopRecordingCallback(private val audioRecorder: AudioRecorder) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        audioRecorder.javaClass
    }
}
