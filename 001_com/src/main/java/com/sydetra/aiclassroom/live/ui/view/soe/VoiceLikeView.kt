/*
 * Shows a like picture chosen by the bean's star rating, rocks it with a short rotation and plays
 * a like sound. showLike sets the picture and posts startLikeAnimation to the like view, so the
 * animation runs after a layout pass. startLikeAnimation sets the pivot, starts the rotation and
 * replaces the single MediaPlayer held in player. onDetachedFromWindow stops and frees that
 * player, so a sound never outlives the view.
 */
package com.sydetra.aiclassroom.live.ui.view.soe

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import app.databinding.VoiceReadingLikeBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingLikeParseBean
import kotlin.random.Random

class VoiceLikeView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    private var player: MediaPlayer? = null

    private val binding = VoiceReadingLikeBinding.inflate(LayoutInflater.from(context), this)

    fun showLike(bean: VoiceReadingLikeParseBean) {
        // Each star_id from 1 to 5 has two pictures, and one is picked at random with even odds.
        // Any other value clears the picture with resource 0.
        when (bean.like_data.star_id) {
            1 -> binding.likeContent.setImageResource(
                if (Random.nextInt(2) == 0) R.drawable.ds_icon_voice_like_1 else R.drawable.ds_icon_voice_like_2
            )

            2 -> binding.likeContent.setImageResource(
                if (Random.nextInt(2) == 0) R.drawable.ds_icon_voice_like_3 else R.drawable.ds_icon_voice_like_4
            )

            3 -> binding.likeContent.setImageResource(
                if (Random.nextInt(2) == 0) R.drawable.ds_icon_voice_like_5 else R.drawable.ds_icon_voice_like_6
            )

            4 -> binding.likeContent.setImageResource(
                if (Random.nextInt(2) == 0) R.drawable.ds_icon_voice_like_7 else R.drawable.ds_icon_voice_like_8
            )

            5 -> binding.likeContent.setImageResource(
                if (Random.nextInt(2) == 0) R.drawable.ds_icon_voice_like_9 else R.drawable.ds_icon_voice_like_10
            )

            else -> binding.likeContent.setImageResource(0)
        }
        // Posting waits for layout, so the pivot below uses real sizes rather than 0 on a first
        // show.
        binding.like.post {
            startLikeAnimation(this)
        }
    }

    private fun startLikeAnimation(view: VoiceLikeView) {
        // The pivot sits at 40% of the width and 60% of the height, so a 100×200 view turns about
        // (40, 120).
        view.binding.like.pivotX = binding.like.width * 0.4f
        view.binding.like.pivotY = view.binding.like.height * 0.6f  // 底部

        // Over 600 ms the view swings 20° one way, then 30° the other, then returns to 0. The
        // motion speeds up as it goes.
        val rotation = ObjectAnimator.ofFloat(
            view.binding.like, "rotation",
            0f, -20f, 30f, 0f
        ).apply {
            duration = 600
            interpolator = AccelerateInterpolator()
        }
        rotation.start()

        // The previous player is released first, so quick repeated likes cut off the earlier sound
        // instead of leaking players.
        player?.release()
        player = MediaPlayer.create(view.context, R.raw.voice_like)
        player?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is stopped if it is still playing, then released and cleared. A later release
        // call then has nothing left to free.
        player?.run {
            if (isPlaying) stop()
        }
        player?.release()
        player = null
    }

}
