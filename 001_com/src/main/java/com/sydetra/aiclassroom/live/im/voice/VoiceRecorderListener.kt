package com.sydetra.aiclassroom.live.im.voice

/**
 * What the press-to-talk view (ChatUIKitVoiceRecorderView) tells the chat screen while a voice
 * message is recorded, under the names the chat screen (LiveImFragment) gives them.
 */
interface VoiceRecorderListener {
    /** The finger moved by offset pixels from the press (negative is up). */
    fun onTouchMove(offset: Int)

    /** True blocks a new recording. */
    fun interceptRecord(): Boolean

    fun onRecordStart()

    /** Released too soon after the start; the take is thrown away. */
    fun onRecordTooShort()

    /** Seconds left before the recording stops. */
    fun onRecordTick(progress: Int)

    /** The take ended and is to be turned into text. */
    fun onVoiceRecognize(filePath: String?)

    /** The take's text came back (ChatUIKitVoiceRecorderView.setResultStr). */
    fun onRecordComplete(duration: Int, filePath: String?, voiceMsg: String)

    fun onRecordStop()
}
