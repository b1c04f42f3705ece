package com.tellatec.livenew.im.voice

/** What the press-to-talk view (ChatUIKitVoiceRecorderView) tells the chat screen (LiveImFragment). */
interface VoiceRecorderListener {
    fun onStartRecording()

    /** Seconds left before the recording stops. */
    fun onRecordingTime(time: Int)

    /** The finger moved by y pixels from the press (negative is up). */
    fun onTouchMove(y: Int)

    /** True blocks a new recording. */
    fun shouldInterceptRecording(): Boolean

    fun onRecordTooShort()

    /** The take ended and is to be turned into text. */
    fun onRecordFinished(filePath: String?, length: Int)

    fun onStopRecording()

    /** The take's text came back: the voice message is sent with it. */
    fun onSendVoice(filePath: String?, length: Int, voiceMsg: String)
}

/** A voice message in the chat list starts or stops playing. */
interface VoicePlayClickListener {
    fun onPlayStop()

    fun onPlayStart()
}
