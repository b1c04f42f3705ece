/*
 * Extends IAudioEvaluation with pushPcm, so callers can feed PCM samples directly.
 */
package com.sydetra.component.voice.soe.interfaces

interface IAudioStreamEvaluation : IAudioEvaluation  {
    fun pushPcm(audioData: ShortArray, length: Int)
}
