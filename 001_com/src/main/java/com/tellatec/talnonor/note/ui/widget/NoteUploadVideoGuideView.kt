package com.tellatec.talnonor.note.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.SpHelper
import com.tellatec.talnonor.databinding.IncludeNoteUploadPlayerVideoBinding

/**
 * The first-time guide of the note upload: plays the guide video over the page, offers a replay
 * when it ends, and "去拍照" closes it and goes on to the camera. With "不再提示" ticked the guide
 * is not shown again (preference note_upload_video_guide of study_study_config).
 */
class NoteUploadVideoGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    interface GuideListener {
        fun onGotoCamera()
    }

    private val binding = IncludeNoteUploadPlayerVideoBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: GuideListener? = null

    init {
        binding.mMediaPlayerView.setOnCompletionListener {
            binding.flReplay.visibility = View.VISIBLE
        }
        binding.mIvReplay.setOnClickListener {
            binding.flReplay.visibility = View.GONE
            binding.mMediaPlayerView.seekTo(0)
            binding.mMediaPlayerView.start()
        }
        binding.tvGotoCamera.setOnClickListener {
            if (binding.cbTip.isChecked) {
                SpHelper.getInstance("study_study_config").putBoolean("note_upload_video_guide", false)
            }
            pauseAndGone()
            listener?.onGotoCamera()
        }
    }

    fun setData(url: String, listener: GuideListener) {
        this.listener = listener
        binding.flReplay.visibility = View.GONE
        binding.mMediaPlayerView.setVideoPath(url)
        binding.mMediaPlayerView.start()
    }

    fun pauseAndGone() {
        binding.mMediaPlayerView.pause()
        visibility = View.GONE
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.mMediaPlayerView.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.mMediaPlayerView.stopPlayback()
    }
}
