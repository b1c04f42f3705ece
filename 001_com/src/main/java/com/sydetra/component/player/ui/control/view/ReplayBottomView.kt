/*
 * Lays out the replay player's bottom bar and passes taps on it to the operate listener that
 * BaseBottomView holds. init wires the play, list, speed and full-screen views, and makes this
 * view the progress bar's point listener. Seeks from the bar go out through onSeek, and drags
 * update only the played-time label through onUserProgressing. The player drives the bar through
 * setProgress, which refreshes both time labels and the bar on every update. A full-screen tap
 * flips the shared mIsWholeScreen flag before it rotates or resizes.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sydetra.component.player.databinding.LayoutViewReplayBottomBinding
import com.sydetra.component.player.ui.control.base.BaseBottomView
import com.sydetra.component.player.ui.utils.TimeUtils

/**
 * 回放-底部面板: play/pause, played and total time around the seek bar, the speed picker, the play
 * list and the full-screen switch.
 */
class ReplayBottomView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseBottomView(context, attrs, defStyleAttr), ReplayVideoPlayerProgressView.OnPointActionListener {

    companion object {
        /** The speeds that the speed label steps through, one a tap. */
        val SPEEDS = floatArrayOf(1.0f, 1.25f, 1.5f, 2.0f, 0.75f)
    }

    private val binding: LayoutViewReplayBottomBinding =
            LayoutViewReplayBottomBinding.inflate(LayoutInflater.from(context), this, true)

    // Position in SPEEDS of the speed shown last; it starts at 0, the 1.0 entry, and init does not
    // reset it.
    private var speedIndex = 0

    /** Whether the speed label shows; hidden until a caller asks for it. */
    var isSpeedTvShow: Boolean
        get() = binding.bottomReplaySpeedTv.visibility == View.VISIBLE
        set(show) {
            binding.bottomReplaySpeedTv.visibility = if (show) View.VISIBLE else View.GONE
        }

    public override fun init() {
        binding.bottomReplayProgress.setPointActionListener(this)
        binding.bottomReplayPlayIv.setOnClickListener { mOnOperateListener?.onPlayOrPause() }
        binding.bottomReplayListTv.setOnClickListener { mOnOperateListener?.onPlayListClick() }
        binding.bottomReplaySpeedTv.setOnClickListener {
            // The modulo wraps past the last entry: from index 4 (0.75) a tap returns to 0, so
            // successive taps read 1.25X, 1.5X, 2.0X, 0.75X, 1.0X.
            speedIndex = (speedIndex + 1) % SPEEDS.size
            binding.bottomReplaySpeedTv.text = "${SPEEDS[speedIndex]}X"
            mOnOperateListener?.onSpeedChange(SPEEDS[speedIndex])
        }
        binding.bottomReplayWholeScreen.setOnClickListener { onFullScreenClick() }
    }

    override fun onChangeOrientation() {
        // The button shows only while mIsShowFullScreenView is set, and this check runs again on
        // each orientation change.
        binding.bottomReplayWholeScreen.visibility = if (mIsShowFullScreenView) View.VISIBLE else View.GONE
    }

    /**
     * With orientation changes on, the activity turns; otherwise only the player's size changes.
     */
    override fun onFullScreenClick() {
        // The flag flips first, so dealOrientation and the size listener both see the new state;
        // the operate listener is told last.
        mIsWholeScreen = !mIsWholeScreen
        if (mIsChangeOrientation) {
            dealOrientation()
        } else {
            mSizeChangeWithoutOrientationListener?.screenState(mIsWholeScreen)
        }
        mOnOperateListener?.onFullScreenClick()
    }

    override fun setProgress(playPosition: Long, duration: Long, bufferedPosition: Long) {
        binding.bottomReplayStartTv.text = TimeUtils.formatSecondsTime(playPosition)
        binding.bottomReplayEndTv.text = TimeUtils.formatSecondsTime(duration)
        binding.bottomReplayProgress.setProgress(playPosition, duration, bufferedPosition)
    }

    override fun onSeek(position: Long) {
        mOnOperateListener?.onSeekTo(position)
    }

    // During a drag only the played-time label follows the position; the total-time label keeps
    // its value until the next setProgress call.
    override fun onUserProgressing(position: Long, duration: Long, bufferedPosition: Long) {
        binding.bottomReplayStartTv.text = TimeUtils.formatSecondsTime(position)
    }
}
