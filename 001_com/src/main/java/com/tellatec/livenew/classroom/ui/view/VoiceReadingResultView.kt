/*
 * Shows the result card for a voice-reading test: the prompt text, a score of up to five stars
 * with sound, and a playable bar for the learner's own recording. bind stores the parent container
 * and the result bean, picks the star size for the screen, then starts two deferred jobs: one
 * posted to size the recording bar and one coroutine that draws the stars one by one. Clicks close
 * the card, replace it with a new VoiceReadingView for a retry, or toggle playback of the
 * recording. While the recording plays, the live-class voice is muted through LiveBootViewModel;
 * detaching the view unmutes it and stops and releases both players.
 */
package com.tellatec.livenew.classroom.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingParseBean
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.classroom.vm.VoiceReadingTimeViewModel
import com.tellatec.livenew.databinding.LayoutVoiceReadingResultBinding
import com.tellatec.livenew.im.extensions.scope
import analytics.AnalyticsReporter
import app.core.ToastUtils2 as ToastUtil2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.DensityUtils2 as DisplayUtils
import com.tellatec.uicomponent.utils.DeviceUtil

class VoiceReadingResultView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: LayoutVoiceReadingResultBinding =
        LayoutVoiceReadingResultBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both view models are scoped to the hosting activity, so the context must be a
     * FragmentActivity or the cast fails on first use.
     */
    private val voiceReadingTimeViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[VoiceReadingTimeViewModel::class.java]
    }
    private val liveBootViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[LiveBootViewModel::class.java]
    }
    /**
     * Set only in bind; bind must run before any click or star drawing, because these lateinit
     * fields are read there.
     */
    private lateinit var mParentView: FrameLayoutTipContainerView
    private lateinit var mBean: VoiceReadingParseBean
    private var starPlayer: MediaPlayer? = null
    private var voicePlayer: MediaPlayer? = null
    /**
     * Kept so that stopVoicePlayingAnimation can stop the frame animation started on the speaker
     * icon.
     */
    private var voiceAnimation: AnimationDrawable? = null
    /**
     * Pixel sizes chosen in bind and read by fillScoreStars and createStarView.
     */
    private var starWidth: Int = 0
    private var starMargin: Int = 0

    @SuppressLint("SetTextI18n")
    fun bind(parentView: FrameLayoutTipContainerView, bean: VoiceReadingParseBean) {
        this.voicePlayer = MediaPlayer()
        binding.click = this
        this.mParentView = parentView
        this.mBean = bean
        binding.tvTitleContent.text = "评测题目：${bean.oral_content}"
        // 评分星星及间距
        if (DeviceUtil.isLargeScreen(context)) {
            starWidth = DisplayUtils.dp2px(32.0f)
            starMargin = DisplayUtils.dp2px(20.0f)
        } else {
            starWidth = DisplayUtils.dp2px(24.0f)
            starMargin = DisplayUtils.dp2px(14.0f)
        }
        // Both calls read mBean and the star sizes set just above, so they must come after those
        // assignments.
        scheduleVoiceLayout()
        fillScoreStars()
    }

    private fun fillScoreStars() {
        // Caps the filled-star count at 5. For example, starId 3 fills stars 0 to 2 and leaves 3
        // and 4 empty. showStars still receives the uncapped value, and getStarVoiceRes gives no
        // follow-up clip for values above 5.
        val starId = if (mBean.starId > 5) 5 else mBean.starId
        binding.llScoreContainer.removeAllViews()
        binding.llScoreContainer.layoutParams = binding.llScoreContainer.layoutParams.apply {
            // Five stars and four gaps: on a small screen that is 24*5 + 14*4 = 176 dp.
            width = starWidth * 5 + starMargin * 4
        }
        scope.launch {
            delay(500)
            showStars(mBean.starId)
            // After a 500 ms pause, each star is added and scaled in 300 ms apart, so the row
            // finishes about 2 s after the call. The last star gets no end margin so that the
            // total matches the width set above.
            for (i in 0..4) {
                val starView =
                    createStarView(i < starId, if (i < 4) starMargin else 0)
                binding.llScoreContainer.addView(starView)
                animateScale(starView)
                delay(300)
            }
        }
    }

    private fun animateScale(image: ImageView) {
        // Scales from half size up to 1.5x and then settles at 1.0x over 300 ms.
        val scaleXAnimator = ObjectAnimator.ofFloat(image, "scaleX", 0.5f, 1.5f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(image, "scaleY", 0.5f, 1.5f, 1.0f)
        scaleXAnimator.duration = 300
        scaleYAnimator.duration = 300
        scaleXAnimator.interpolator = OvershootInterpolator()
        scaleYAnimator.interpolator = OvershootInterpolator()
        scaleXAnimator.start()
        scaleYAnimator.start()
    }

    private fun createStarView(isChoose: Boolean, endMargin: Int): ImageView {
        val view = ImageView(context)
        val imgParams = LinearLayout.LayoutParams(starWidth, starWidth)
        imgParams.marginEnd = endMargin
        view.layoutParams = imgParams
        if (isChoose) {
            view.setImageResource(R.drawable.icon_record_score_choose)
        } else {
            view.setImageResource(R.drawable.icon_record_score_un_choose)
        }
        return view
    }

    private fun getStarVoiceRes(starNum: Int): Int {
        return when (starNum) {
            1 -> R.raw.voice_try_again
            2 -> R.raw.voice_keep_going
            3 -> R.raw.voice_good
            4 -> R.raw.voice_super
            5 -> R.raw.voice_excellent
            else -> 0
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scheduleVoiceLayout() {
        // Posted so that the card has been laid out and width is no longer 0.
        binding.cardMyPronunciation.post {
            val wholeWidth = binding.cardMyPronunciation.width
            val minWidth = wholeWidth / 3
            val normalWidth = wholeWidth - minWidth
            // Integer pixels per second. For example, width 300 gives a minimum of 100 and 200 to
            // spread. With end_second 10 that is 20 px per second, so a 4-second recording makes
            // the bar 100 + 80 = 180 px. Durations longer than end_second are capped so the bar
            // never exceeds the card width.
            val everySec = normalWidth / mBean.end_second
            var duration = mBean.self_oral_duration
            if (duration > mBean.end_second) {
                duration = mBean.end_second
            }
            binding.cardMyPronunciation.layoutParams = binding.cardMyPronunciation.layoutParams.apply {
                width = minWidth + everySec * duration
            }
            binding.tvMyPronunciation.text = duration.toString() + "''"
        }
    }

    private fun playSelfOral(path: String, imageView: ImageView) {
        // reset returns the player to its idle state, which setDataSource requires when the player
        // has been used before.
        voicePlayer?.reset()
        voicePlayer?.setDataSource(path)
        voicePlayer?.prepareAsync()
        // The animation and the live-voice mute begin only once preparation finishes, at the
        // moment playback actually starts.
        voicePlayer?.setOnPreparedListener {
            startVoicePlayingAnimation(imageView)
            voicePlayer?.start()
        }
        voicePlayer?.setOnCompletionListener {
            stopVoicePlayingAnimation(imageView)
        }
    }

    private fun showStars(starNum: Int) {
        // Plays a chime first. On completion, the chime player is released and replaced by the
        // praise clip for the star count. The replacement has no completion listener, so the chain
        // ends there.
        starPlayer = MediaPlayer.create(context, R.raw.voice_star)
        starPlayer?.setOnCompletionListener {
            val resId = getStarVoiceRes(starNum)
            if (resId != 0) {
                starPlayer?.release()
                starPlayer = MediaPlayer.create(context, resId)
                starPlayer?.start()
            }
        }
        starPlayer?.start()
    }

    private fun startVoicePlayingAnimation(imageView: ImageView) {
        // Mutes the live-class voice while the recording plays. stopVoicePlayingAnimation undoes
        // this.
        liveBootViewModel.muteVoice(true)
        imageView.setImageResource(R.drawable.animation_voice_play)
        voiceAnimation = imageView.drawable as AnimationDrawable
        voiceAnimation?.start()
    }

    private fun stopVoicePlayingAnimation(imageView: ImageView) {
        liveBootViewModel.muteVoice(false)
        voiceAnimation?.stop()
        imageView.setImageResource(R.drawable.ic_voice_play_3)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivTopClose) {
            mParentView.removeTip(this)
        } else if (v == binding.tvRetryRecord) {
            // A missing remaining time counts as 0. At 3 or less, a retry is refused with a toast.
            if ((voiceReadingTimeViewModel.remainingLiveData.value ?: 0) <= 3) {
                ToastUtil2.show("测评已结束")
                return
            }
            AnalyticsReporter.report("info", "点击重新测评:${mBean.oral_test_id}")
            // The result card is removed before the new recording view is added with the same
            // bean, so only one of the two is shown.
            mParentView.removeTip(this)
            val retryTipView = VoiceReadingView(context)
            retryTipView.show(mParentView, mBean)
            mParentView.addTip(retryTipView, false, false)
        } else if (v == binding.cardMyPronunciation) {
            // A second tap stops playback. stop skips the completion callback, so the icon and
            // mute are reset here by hand.
            if (voicePlayer?.isPlaying == true) {
                voicePlayer?.stop()
                stopVoicePlayingAnimation(binding.ivMyPronunciation)
            } else {
                playSelfOral(mBean.self_oral_url, binding.ivMyPronunciation)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 终止语音动画播放
        stopVoicePlayingAnimation(binding.ivMyPronunciation)
        // 终止语音播放
        if (starPlayer?.isPlaying == true) {
            starPlayer?.stop()
        }
        if (voicePlayer?.isPlaying == true) {
            voicePlayer?.stop()
        }
        // Each player is released only once, here, after it has been stopped.
        starPlayer?.release()
        voicePlayer?.release()
    }

}
