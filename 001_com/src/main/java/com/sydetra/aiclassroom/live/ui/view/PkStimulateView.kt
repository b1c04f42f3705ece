/*
 * Shows a teacher avatar and reminder text, and owns a MediaPlayer set up for music-type media
 * audio, which lives from construction until the view is detached.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PkStimulateBinding
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R

class PkStimulateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's views to it at construction.
     */
    private val binding = PkStimulateBinding.inflate(LayoutInflater.from(context), this)
    var mediaPlayer: MediaPlayer? = null
        private set

    init {
        initMediaPlayer()
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    /** The teacher's avatar and reminder; the caller plays the reminder's audio on [mediaPlayer]. */
    fun setData(teacherAvatar: String?, remindTxt: String?, remindAudio: String?) {
        // Glide shows the placeholder drawable while the avatar loads, and the request is bound to
        // this view's lifecycle.
        Glide.with(this).load(teacherAvatar).placeholder(R.drawable.ds_bg_start_ip)
            .into(binding.remindHeadImage)
        binding.remindContentText.text = remindTxt
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the player when the view leaves the window; it is not recreated on reattach, so
        // mediaPlayer stays null afterwards.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
