/*
 * Callback contract for the lifecycle of a playback, from preparation through progress to
 * completion, error or release. Each callback gets the affected PlayRecord, which may be null.
 */
package player.listener

import app.playrecord.PlayRecord

/**
 * 播放生命周期
 */
interface PlayStateListener {

    fun onProgress(
        playEntity: PlayRecord?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    )

    fun onStart(playEntity: PlayRecord?)

    fun onPause(playEntity: PlayRecord?)

    fun onResume(playEntity: PlayRecord?)

    fun onStop(playEntity: PlayRecord?)

    fun onComplete(playEntity: PlayRecord?)

    /**
     * errorMsg is nullable as well.
     */
    fun onError(playEntity: PlayRecord?, errorMsg: String?)

    fun onPrepared(playEntity: PlayRecord?)

    fun onRelease(playEntity: PlayRecord?)
}
