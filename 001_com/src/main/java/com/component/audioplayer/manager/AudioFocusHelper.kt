/*
 * Pauses and resumes AudioPlayer as system audio focus changes, and requests or abandons focus for
 * media playback. init must run before requestFocus or abandonFocus, because both use the audio
 * manager and request it sets up. On Android O and later a prebuilt AudioFocusRequest is used; on
 * older versions the stream-based calls take this object as listener. The system calls
 * onAudioFocusChange, which passes to handleFocusChange, and pausedByFocusLoss carries state from
 * a transient loss to the next gain so playback resumes only if the loss interrupted it.
 */
package com.component.audioplayer.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioFocusHelper : AudioManager.OnAudioFocusChangeListener {

    /**
     * Set only by a transient loss that paused active playback; a gain reads it and then clears
     * it.
     */
    private var pausedByFocusLoss = false
    private lateinit var mAudioManager: AudioManager
    private lateinit var mFocusRequest: AudioFocusRequest
    fun handleFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (pausedByFocusLoss) AudioPlayer.play()
                pausedByFocusLoss = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                pausedByFocusLoss = false
                AudioPlayer.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking is handled like a transient loss: playback pauses instead of lowering
                // volume, and the flag records whether anything was playing at that moment.
                pausedByFocusLoss = AudioPlayer.isPlaying() == true
                AudioPlayer.pause()
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        handleFocusChange(focusChange)
    }


    fun init(context: Context) {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .setWillPauseWhenDucked(true) // 需要降低音量时改为暂停
                .build()
        }
    }


    fun requestFocus(): Boolean {
        // An exception yields 0, which is not the granted code, so the method returns false.
        val result: Int = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAudioManager.requestAudioFocus(mFocusRequest)
            } else {
                mAudioManager.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result
    }

    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.abandonAudioFocusRequest(mFocusRequest)
        } else {
            mAudioManager.abandonAudioFocus(this)
        }
    }
}
