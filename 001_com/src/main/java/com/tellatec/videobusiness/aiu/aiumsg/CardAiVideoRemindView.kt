package com.tellatec.videobusiness.aiu.aiumsg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tellatec.videobusiness.databinding.CardModeAiVideoRemindBinding
import com.tellatec.videobusiness.utils.MediaPlayer2View

/**
 * The reminder card shown over a paused AIU lesson after spells without interaction: it plays the
 * reminder video with its text. Showing it reports "100" (the progress loop stops while it is up);
 * closing it, or the end of its video, reports the card's type: "1" (the error card) closes the
 * lesson, "2" goes back to the lesson. Replay plays the video again.
 */
class CardAiVideoRemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    interface RemindEventListener {
        fun onRemindAction(type: String)
    }

    private val binding = CardModeAiVideoRemindBinding.inflate(LayoutInflater.from(context), this, true)
    private var type = ""
    private var listener: RemindEventListener? = null

    fun setData(url: String, type: String, remindTxt: String, listener: RemindEventListener) {
        this.type = type
        this.listener = listener
        binding.mVideoRemindTxt.text = remindTxt
        binding.mMediaPlayerView.setMediaPlayerEvent(object : MediaPlayer2View.PlayerEventListener {
            override fun playError() {
            }

            override fun playEnd() {
                close()
            }
        })
        binding.mIvCancel.setOnClickListener { close() }
        binding.mIvReplay.setOnClickListener { binding.mMediaPlayerView.startPlayback(url) }
        listener.onRemindAction("100")
        binding.mMediaPlayerView.startPlayback(url)
    }

    private fun close() {
        binding.mMediaPlayerView.release()
        (parent as? android.view.ViewGroup)?.removeView(this)
        listener?.onRemindAction(type)
        listener = null
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.mMediaPlayerView.pausePlayback()
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.mMediaPlayerView.resumePlayback()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.mMediaPlayerView.release()
    }
}
