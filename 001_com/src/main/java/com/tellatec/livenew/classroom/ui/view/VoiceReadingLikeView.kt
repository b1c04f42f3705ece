/*
 * Shows a like badge for a voice-reading result. It picks one of two drawables for the star level
 * in the parsed bean, then rocks the like icon with a rotation and plays a sound effect. The
 * MediaPlayer created for the sound is stopped and released on detach.
 */
package com.tellatec.livenew.classroom.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingLikeParseBean
import com.tellatec.livenew.databinding.LayoutVoiceReadingLikeBinding
import kotlin.random.Random

class VoiceReadingLikeView : FrameLayout {
    private lateinit var binding: LayoutVoiceReadingLikeBinding

    /**
     * Star levels 1 to 5 map to a pair of icons each, and a coin flip picks one: for level 3,
     * random 1 gives icon_voice_like_6. Any other level returns 0, which is not a valid drawable
     * id.
     */
    @DrawableRes
    private fun getLikeIconRes(level: Int): Int {
        // nextInt(2) yields 0 or 1 with equal chance.
        val random = Random.nextInt(2)
        return when (level) {
            1 -> {
                if (random == 0) {
                    R.drawable.icon_voice_like_1
                } else {
                    R.drawable.icon_voice_like_2
                }
            }

            2 -> {
                if (random == 0) {
                    R.drawable.icon_voice_like_3
                } else {
                    R.drawable.icon_voice_like_4
                }
            }

            3 -> {
                if (random == 0) {
                    R.drawable.icon_voice_like_5
                } else {
                    R.drawable.icon_voice_like_6
                }
            }

            4 -> {
                if (random == 0) {
                    R.drawable.icon_voice_like_7
                } else {
                    R.drawable.icon_voice_like_8
                }
            }

            5 -> {
                if (random == 0) {
                    R.drawable.icon_voice_like_9
                } else {
                    R.drawable.icon_voice_like_10
                }
            }

            else -> {
                0
            }
        }
    }


    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutVoiceReadingLikeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showLike(bean: VoiceReadingLikeParseBean) {
        binding.ivLikeContent.setImageResource(getLikeIconRes(bean.like_data.star_id))
        //执行动画
        binding.ivLike.post {
            playLikeAnimation()
        }
    }

    private fun playLikeAnimation() {
        val iv = binding.ivLike

        // 设置旋转中心点
        iv.pivotX = iv.width * 0.4f
        iv.pivotY = iv.height * 0.6f

        // 左右摇摆的旋转动画
        val ANIM_ROTATION: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.ivLike,
            "rotation",
            0f,
            -20f,
            30f,
            0f
        ).apply {
            duration = 600L
            interpolator = AccelerateInterpolator()
        }
        ANIM_ROTATION.start()

        // 播放点赞音效
        mediaPlayer = MediaPlayer.create(context,R.raw.voice_like)
        mediaPlayer?.start()
    }

    /**
     * Holds the player from the most recent showLike call; onDetachedFromWindow stops and releases
     * it.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is stopped only while it is playing, then released in every case.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
    }
}
