/*
 * Ties the shared video player to a lifecycle owner. On create it registers the play-state
 * listener, and on destroy it unregisters it, then stops and releases the player. On stop it
 * records whether playback was running and pauses. On resume it plays again only if that record
 * says it was playing.
 */
package com.tellatec.videobusiness

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.player.callback.PlayStateListener
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.VideoPlayerManager

/**
 * 播放器生命周期感知者
 */
class VideoPlayerLifecycle(private val playCallBackListener: PlayStateListener):
    LifecycleObserver {
    /**
     * Written in stop() and read in resume(). It starts false, so a resume that comes before any
     * stop never starts playback.
     */
    private var isPlaying = false
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) // 标记观察者将接收到什么事件
    fun create() {
        PlayCallBackManager.addListener(playCallBackListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        PlayCallBackManager.removeListener(playCallBackListener)
        VideoPlayerManager.apply {
            stop()
            release()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        if (isPlaying) {
            VideoPlayerManager.play()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // A null from isPlaying() counts as not playing, so the next resume leaves the player
        // paused.
        isPlaying = VideoPlayerManager.isPlaying() ?: false
        VideoPlayerManager.pause()
    }
}
