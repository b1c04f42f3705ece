/*
 * Holds one AudioManager, set by init, and asks it for long-lasting music-stream focus. init must
 * run before requestFocus, or the lateinit field throws on access.
 */
package com.component.videoplayer.manager

import android.content.Context
import android.media.AudioManager

/**
 * 管理rtmp 音频焦点
 */
object AudioFocusManager : AudioManager.OnAudioFocusChangeListener {

    private lateinit var audioManager: AudioManager

    fun init(context: Context){

        audioManager =context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

    fun requestFocus(): Boolean {
        // This object is passed as the focus listener. Only a granted result counts as success.
        val result = audioManager.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
