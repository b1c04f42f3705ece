/*
 * Plays a URL or an app asset through a newly built Android MediaPlayer and reports its lifecycle
 * as a StateFlow of PlayerState, plus a (position, duration) progress StateFlow. Each play call
 * first tears down any previous player, sets Preparing, then prepares asynchronously. The prepared
 * listener starts playback, sets Playing and launches a coroutine in scope that samples progress
 * every 200 ms until completion, error or release cancels it. Setup exceptions go to
 * onInitFailure, which frees the half-built player and publishes Error.
 */
package com.tellatec.talnonor.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 基于 Flow 的音频播放器，封装 MediaPlayer 生命周期和状态流转。
 */
class FlowAudioPlayer(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) {

    sealed class PlayerState {
        object Idle : PlayerState()
        object Preparing : PlayerState()
        object Playing : PlayerState()
        object Stopped : PlayerState()
        object Completed : PlayerState()
        data class Error(val message: String) : PlayerState()
    }

    private var mediaPlayer: MediaPlayer? = null
    private var progressJob: Job? = null

    private val _state = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * Values come from MediaPlayer's currentPosition and duration, both in milliseconds;
     * releasePlayer resets the pair to 0 to 0.
     */
    private val _progress = MutableStateFlow(0 to 0) // current to duration
    val progress: StateFlow<Pair<Int, Int>> = _progress.asStateFlow()

    /**
     * The listeners write to this instance's flows, so a player built here is meant to be stored
     * in mediaPlayer, which is what the progress coroutine reads.
     */
    fun createPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setOnPreparedListener {
                it.start()
                _state.value = PlayerState.Playing
                startProgressEmitter()
            }
            setOnCompletionListener {
                cancelProgressEmitter()
                _state.value = PlayerState.Completed
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener and overwrite Error with Completed.
            setOnErrorListener { _, what, extra ->
                cancelProgressEmitter()
                _state.value = PlayerState.Error("Play Error: what=$what, extra=$extra")
                true
            }
        }
    }

    /**
     * Releasing here matters because both play methods store the player before any call that can
     * throw.
     */
    private fun onInitFailure(e: Exception) {
        mediaPlayer?.release()
        mediaPlayer = null
        _state.value = PlayerState.Error("Init Error: ${e.message}")
        e.printStackTrace()
    }

    /**
     * Strips one leading assets prefix so paths work with AssetManager, e.g. "/assets/sfx/a.mp3"
     * becomes "sfx/a.mp3" and "/a.mp3" becomes "a.mp3".
     */
    private fun normalizeAssetPath(assetPath: String): String {
        return assetPath
            .removePrefix("/assets/")
            .removePrefix("assets/")
            .removePrefix("/")
    }

    fun playUrl(url: String) {
        releasePlayer()
        _state.value = PlayerState.Preparing
        try {
            val player = createPlayer()
            // Held right away so that a failed setup releases it
            mediaPlayer = player
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            onInitFailure(e)
        }
    }

    fun playAsset(context: Context, assetPath: String) {
        releasePlayer()
        _state.value = PlayerState.Preparing
        try {
            val player = createPlayer()
            // Held right away so that a failed setup releases it
            mediaPlayer = player
            // use closes the AssetFileDescriptor once its offset and length have been handed to
            // the player.
            context.applicationContext.assets.openFd(normalizeAssetPath(assetPath)).use { afd ->
                player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            player.prepareAsync()
        } catch (e: Exception) {
            onInitFailure(e)
        }
    }

    fun stopPlayback() {
        releasePlayer()
        progressJob?.cancel()
    }

    /**
     * Also runs at the start of every play call, so state passes through Stopped just before
     * Preparing even when nothing was loaded. If any step throws, the exception is only printed
     * and the fields after it keep their old values.
     */
    fun releasePlayer() {
        try {
            // stop is only called while playing. Reset and release follow in either case.
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            cancelProgressEmitter()
            _state.value = PlayerState.Stopped
            _progress.value = 0 to 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelProgressEmitter() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * 播放进度推流
     */
    private fun startProgressEmitter() {
        // Runs on the scope's dispatcher, which is Main by default, so the listener callbacks and
        // this loop touch mediaPlayer from the same thread.
        progressJob = scope.launch {
            while (isActive) {
                mediaPlayer?.let {
                    // Progress is only updated while playing, so after a pause the last sampled
                    // pair stays.
                    if (it.isPlaying) {
                        _progress.value = it.currentPosition to it.duration
                    }
                }
                delay(200)
            }
        }
    }
}
