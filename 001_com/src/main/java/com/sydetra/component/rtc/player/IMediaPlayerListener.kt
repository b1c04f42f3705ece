/*
 * Callback hooks for player events, each with an empty default body so implementers override only
 * the events they need.
 */
package com.sydetra.component.rtc.player

interface IMediaPlayerListener {
    fun onPrepare() {}
    fun onStartPlay() {}
    fun onPause() {}
    fun onComplete() {}
    fun onStop() {}
    fun onError(errorMsg: String) {}
    fun onProgress(currentPosition: Long, duration: Long, bufferTime: Long) {}
    fun onLoading(isLoading: Boolean) {}
}
