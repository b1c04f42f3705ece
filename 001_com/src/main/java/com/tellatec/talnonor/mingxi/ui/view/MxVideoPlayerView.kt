/*
 * Hosts a TextureView or VideoView supplied from outside inside a rounded content container. It
 * switches the placeholder, camera button and mask visibility to match one of five states.
 * attachTextureView and attachVideoView first detach whatever is mounted, add the new view at the
 * bottom of the container, and move to TextureAttached or VideoAttached. detach removes the view
 * and returns to Detached. setState can also be called from outside, for example for Streaming2 or
 * Playing. Each change goes through updateUI, which reads currentState and currentView. The code
 * here only places views and changes their visibility; it plays nothing itself.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.LayoutMxVideoPlayerBinding
import com.tellatec.talnonor.practice.ui.view.setRoundCorners

class MxVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutMxVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 封装View状态机
     */
    sealed class VideoState {
        object Detached : VideoState()
        object TextureAttached : VideoState()
        object VideoAttached : VideoState()
        object Streaming2 : VideoState()
        object Playing : VideoState()
    }

    /**
     * Read by updateUI and getState; only setState writes it.
     */
    private var currentState: VideoState = VideoState.Detached

    /**
     * The view currently added to the content container, or null. updateUI shows or hides it, and
     * detach removes it.
     */
    private var currentView: View? = null
    private var isTextureMode = false

    /**
     * 设置状态机
     */
    fun setState(state: VideoState) {
        currentState = state
        updateUI()
    }

    /**
     * Each branch sets only the views it lists, so a view a branch leaves out keeps its visibility
     * from the previous state. Detached, for example, leaves the mask as it was.
     */
    private fun updateUI() {
        when (currentState) {
            is VideoState.Detached -> {
                // With nothing mounted, the placeholder shows the closed-camera image and the
                // camera button is hidden.
                currentView?.visibility = View.GONE
                binding.clMxVideoState.visibility = View.VISIBLE
                binding.ivMxVideoState.setImageResource(R.drawable.ic_mingxi_close_camera)
                binding.ivMxVideoCameraBtn.visibility = View.GONE
            }
            is VideoState.Streaming2 -> {
                // Streaming2 shows the mounted view under the mask with the camera button visible.
                // Playing, below, shows the view with no mask and no button.
                currentView?.visibility = View.VISIBLE
                binding.clMxVideoState.visibility = View.GONE
                binding.ivMxVideoCameraBtn.visibility = View.VISIBLE
                binding.ivMxVideoMask.visibility = View.VISIBLE
            }
            is VideoState.TextureAttached -> {
                currentView?.visibility = View.GONE
                binding.clMxVideoState.visibility = View.VISIBLE
                binding.ivMxVideoState.setImageResource(R.drawable.ic_mingxi_close_camera)
                binding.ivMxVideoCameraBtn.visibility = View.VISIBLE
                binding.ivMxVideoMask.visibility = View.VISIBLE
            }
            is VideoState.Playing -> {
                currentView?.visibility = View.VISIBLE
                binding.clMxVideoState.visibility = View.GONE
                binding.ivMxVideoCameraBtn.visibility = View.GONE
                binding.ivMxVideoMask.visibility = View.GONE
            }
            is VideoState.VideoAttached -> {
                currentView?.visibility = View.GONE
                binding.clMxVideoState.visibility = View.VISIBLE
                // A mounted VideoView stays hidden in this state, and the placeholder shows the
                // offline image instead.
                binding.ivMxVideoState.setImageResource(R.drawable.bg_mx_student_offline)
                binding.ivMxVideoCameraBtn.visibility = View.GONE
                binding.ivMxVideoMask.visibility = View.GONE
            }
        }
    }

    /**
     * Property initialisers above run first, so binding and currentState are set before this
     * block. setState then applies the Detached UI before any view is mounted.
     */
    init {
        binding.clMxVideoContent.setRoundCorners(9f)
        binding.clMxVideoState.setRoundCorners(9f)
        setState(VideoState.Detached)
    }

    /**
     * 挂载 TextureView
     */
    fun attachTextureView(textureView: TextureView) {
        // Detaching first removes any earlier view, so at most one view is mounted through this
        // class at a time.
        detach()
        currentView = textureView
        isTextureMode = true
        // The view is detached from any previous parent first, since addView throws
        // IllegalStateException for a view that still has one.
        if (textureView.parent != binding.clMxVideoContent) {
            (textureView.parent as? ViewGroup)?.removeView(textureView)
            // Index 0 puts the video beneath the container's other children, so those children are
            // drawn over it.
            binding.clMxVideoContent.addView(textureView, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
        }
        setState(VideoState.TextureAttached)
    }

    /**
     * 挂载 VideoView
     */
    fun attachVideoView(videoView: VideoView) {
        detach()
        currentView = videoView
        isTextureMode = false
        // If this is the view that was just detached, it no longer has this parent, so it is added
        // again.
        if (videoView.parent != binding.clMxVideoContent) {
            (videoView.parent as? ViewGroup)?.removeView(videoView)
            binding.clMxVideoContent.addView(videoView, 0, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
        }
        setState(VideoState.VideoAttached)
    }

    /**
     * 脱管
     */
    fun detach() {
        currentView?.let {
            // Only the view's link to the container is removed; the caller still holds the view
            // and can attach it again.
            binding.clMxVideoContent.removeView(it)
        }
        currentView = null
        isTextureMode = false
        setState(VideoState.Detached)
    }

    /**
     * 获取当前挂载的View
     */
    fun getCurrentView(): View? {
        return currentView
    }

    fun getState(): VideoState {
        return currentState
    }

    /**
     * Replaces any earlier listener. The button is visible only in the Streaming2 and
     * TextureAttached states.
     */
    fun setOnCameraClickListener(listener: OnClickListener) {
        binding.ivMxVideoCameraBtn.setOnClickListener(listener)
    }

    fun setUserName(name: String) {
        binding.tvMxVideoUserName.text = name
    }

}
