package com.sydetra.aiclassroom.live.ui.view.soe

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.databinding.VoiceReadingResultBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingParseBean
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView

/**
 * The oral test's result, shown once a take is scored: the text read, one to five stars (the
 * score's star_id), the length of the user's take (tap to hear it), close, and a retry that opens
 * the reading panel again for the same test. ParserMessageImpl removes it when another
 * interaction starts.
 */
class VoiceReadingResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = VoiceReadingResultBinding.inflate(LayoutInflater.from(context), this)

    private var player: MediaPlayer? = null

    fun bindData(parentView: FrameLayoutTipContainerView, bean: VoiceReadingParseBean) {
        binding.tvTitleContent.text = "评测题目：${bean.oral_content}"
        val stars = bean.starId.coerceIn(0, MAX_STARS)
        binding.llScoreContainer.removeAllViews()
        for (i in 0 until MAX_STARS) {
            binding.llScoreContainer.addView(ImageView(context).apply {
                setImageResource(if (i < stars) R.drawable.ds_icon_record_score_choose else R.drawable.ds_icon_record_score_un_choose)
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            })
        }
        binding.tvMyPronunciation.text = "${bean.self_oral_duration.coerceAtMost(bean.end_second)}''"
        binding.ivTopClose.setOnClickListener { parentView.removeChildView(this) }
        binding.tvRetryRecord.setOnClickListener {
            parentView.removeChildView(this)
            bean.isReReadVoice = true
            val retry = VoiceReadingView(context)
            parentView.showTip(retry, false, false)
            retry.bindData(parentView, bean)
        }
        binding.cardMyPronunciation.setOnClickListener { playTake(bean.self_oral_url) }
    }

    private fun playTake(path: String) {
        if (path.isEmpty()) return
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnPreparedListener { start() }
            prepareAsync()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
    }

    companion object {
        const val MAX_STARS = 5
    }
}
