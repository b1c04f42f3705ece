package com.tellatec.talnonor.utils

/** What RecordAudioManager's recorder is doing: nothing yet, recording to a file, stopped with its file, or failed. */
sealed class RecordState {
    object Idle : RecordState()
    data class Recording(val path: String) : RecordState()
    data class Stopped(val path: String) : RecordState()
    data class Error(val error: Throwable) : RecordState()
}
