/*
 * Asks Android for audio focus before playback starts. init must run before requestFocus, or the
 * lateinit audio manager is not yet set.
 */
package com.component.videoplayer.manager

import android.content.Context
import android.media.AudioManager

/**
 * 播放器焦点控制
 * */
object VideoFocusManager : AudioManager.OnAudioFocusChangeListener {
    lateinit var mAudioManager: AudioManager
    fun init(context: Context){
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Asks for permanent focus on the music stream. Gives true only when the request is granted,
     * so a delayed or failed request counts as a refusal.
     */
    fun requestFocus():Boolean{
        val result = mAudioManager.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
    override fun onAudioFocusChange(focusChange: Int) {
    }
}
