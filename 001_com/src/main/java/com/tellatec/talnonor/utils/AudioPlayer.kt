/*
 * Keeps one shared AudioPlayer that creates a single MediaPlayerWrapper on first use and reuses it
 * for every play call. Each play swaps in the caller's callbacks and stops the current sound
 * before opening the new resource. release drops the wrapper, so the next play builds and
 * initialises a fresh one.
 */
package com.tellatec.talnonor.utils

import com.sydetra.component.rtc.player.IMediaPlayerListener
import com.sydetra.component.rtc.player.MediaPlayerWrapper

class AudioPlayer private constructor() {

    private var player: MediaPlayerWrapper? = null

    companion object {
        @Volatile private var instance: AudioPlayer? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from each building one.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: AudioPlayer().also { instance = it }
        }
    }

    /**
     * @param resource 可以是url 或者 路径
     */
    fun play(
        resource: String,
        onCompletion: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // The wrapper is only null before the first play or after release, so init runs once per
        // wrapper.
        if (player == null) MediaPlayerWrapper().also { player = it }.init()

        player?.run {
            setListener(object : IMediaPlayerListener {
                override fun onComplete() {
                    onCompletion?.invoke()
                }

                override fun onError(errorMsg: String) {
                    onError?.invoke(errorMsg)
                }
            })
            // Stopping first means a sound that is still playing is cut off before the new
            // resource opens.
            stop()
            open(resource, true, false)
        }
    }

    fun release() {
        stop()
        player?.release()
        player = null
    }

    fun stop() {
        player?.stop()
    }
}
