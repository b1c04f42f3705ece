package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PkStimulateBinding

class PkStimulateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PkStimulateBinding.inflate(LayoutInflater.from(context), this)
    private var mediaPlayer: MediaPlayer? = null

    init {
        initMediaPlayer()
    }

    private fun initMediaPlayer() {
        // The player is created only here. After a detach releases it, a reattached view has no
        // player.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The field is set to null after release, so later calls through mediaPlayer?. skip the
        // released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
