/*
 * Turns drags and taps on a full-size overlay into player controls: vertical drags on the left
 * half change window brightness, vertical drags on the right half change music-stream volume, and
 * horizontal drags preview a seek target that is reported on release. A touch-down caches the
 * playback position and duration, picks the half and resets the axis lock. Move events are then
 * routed by whichever axis first passed the threshold. Lifting the finger either sends the seek or
 * counts a tap, and a delayed runnable turns the tap count into a single or double click. Both
 * indicator views are inflated here but exposed through getters, and are shown or hidden by the
 * gesture code.
 */
package com.sydetra.component.player.ui.control.view

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.sydetra.component.player.R
import com.sydetra.component.player.databinding.LayoutVideoBrightnessVoiceBinding
import com.sydetra.component.player.databinding.LayoutViewVideoProgressBinding
import com.sydetra.component.player.ui.listener.OnOperateListener
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.utils.DensityUtils
import com.sydetra.component.player.ui.utils.TimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

open class ReplayVideoBrightnessVoiceContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * When true, horizontal drags neither show the seek preview nor set mIsMove, so no seek is
     * sent on release.
     */
    var disableHorizontalMove = false

    enum class SCREEN {
        DEFAULT, LEFT, RIGHT
    }

    /**
     * Axis lock for one gesture: DEFAULT until the first move past the threshold, then fixed until
     * up or cancel.
     */
    enum class MOVE_EVENT {
        DEFAULT, HORIZONTAL, VERTICAL
    }

    private val mContext: Context = context
    private val voiceAndLightBinding: LayoutVideoBrightnessVoiceBinding
    private val progressBinding: LayoutViewVideoProgressBinding
    
    /** 屏幕宽高 */
    private var screenWidth = 0
    private var screenHeight = 0

    /** 触摸起始位置 */
    private var startX = 0.0f
    private var startY = 0.0f
    
    /** 上次触摸位置 */
    private var tempX = 0.0f
    private var tempY = 0.0f

    /** 系统当前屏幕亮度 */
    private var currentBrightness = -1
    /**
     * Set once a horizontal drag passes the threshold; dealUp sends onSeekTo only while this is
     * true.
     */
    private var mIsMove = false
    /**
     * Pixel distance from the down point that a move must exceed on either axis before it counts
     * as a drag.
     */
    private val mMinMoveDistance = 5.0f
    /**
     * Units changed per vertical step, on the 0–255 brightness scale or the 0–240 volume bar.
     */
    private val mVoiceAndLightStep = 3
    
    /** 累计单击次数 */
    private var clickCount = 0
    
    /** 累计滑动起始视频时间 */
    var videoPlayPosition: Long = 0
    /** 累计滑动视频起始时间 */
    private var mVideoPlayProgress: Long = 0
    /** 视频总时长 */
    var videoDuration: Long = 0
    /** 视频总时长 */
    private var mVideoDuration: Long = 0
    /** 选择的传动后目标时间 */
    private var curVideoPosition: Long = 0

    /** 触摸区域 */
    private var DOWN_POSITION = SCREEN.DEFAULT
    /**
     * Stays DEFAULT for a touch that never passed the move threshold; dealUp counts such a touch
     * as a tap.
     */
    private var EVENT_FIRST = MOVE_EVENT.DEFAULT

    /** 控制自动隐藏的Runnable */
    private var hideAllViewsRunnable: Runnable? = null
    private var hideVoiceAndLightRunnable: Runnable? = null
    private var doubleClickRunnable: Runnable? = null

    var mOnOperateListener: OnOperateListener? = null

    private var mActivity: Activity? = null
    /**
     * False when the down point lies above invalidHeight from the top edge; move and up events are
     * then ignored.
     */
    private var isValid = false
    var invalidHeight = 0
    var invalidWidth = 0

    /**
     * Smallest change in y between two move events that triggers a brightness or volume step.
     */
    private val mMinTwiceMoveStep = 0.7f

    init {
        voiceAndLightBinding = LayoutVideoBrightnessVoiceBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        // Both bindings are inflated with attachToRoot false, so they are not children of this
        // layout here; getVoiceAndLightView and getFastForwardBackView hand out their roots.
        progressBinding = LayoutViewVideoProgressBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        
        voiceAndLightBinding.root.visibility = View.GONE
        progressBinding.root.visibility = View.GONE

        // 获取Activity引用
        if (context is Activity) {
            mActivity = context
        }

        // Touches in the top 50 dp band are rejected by isTouchValid.
        invalidHeight = DensityUtils.dip2px(context, 50)
        invalidWidth = DensityUtils.dip2px(context, 30)

        hideAllViewsRunnable = Runnable {
            voiceAndLightBinding.root.visibility = View.GONE
            progressBinding.root.visibility = View.GONE
        }

        hideVoiceAndLightRunnable = Runnable {
            voiceAndLightBinding.root.visibility = View.GONE
        }

        // Posted once per tap. With two taps inside 300 ms the first run sees clickCount 2 and
        // fires a double click, then resets it, so the second run sees 0 and does nothing.
        doubleClickRunnable = Runnable {
            if (onCoverEventListener != null) {
                when (clickCount) {
                    1 -> onCoverEventListener?.onScreenSingleClick()
                    2 -> onCoverEventListener?.onScreenDoubleClick()
                }
            }
            clickCount = 0
        }
    }

    interface OnCoverEventListener {
        fun onScreenDoubleClick()
        fun onScreenSingleClick()
    }

    private var onCoverEventListener: OnCoverEventListener? = null

    fun setOnCoverEventListener(listener: OnCoverEventListener?) {
        onCoverEventListener = listener
    }

    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    fun getVoiceAndLightView(): View {
        return voiceAndLightBinding.root
    }

    fun getFastForwardBackView(): View {
        return progressBinding.root
    }

    fun setVoice(progressVoice: Int) {
        voiceAndLightBinding.progressView.progress = progressVoice
        //设置音频
        setAudioVolume(progressVoice)
    }

    /** 设置屏幕亮度 */
    private fun setBrightness(progressAndBrightness: Int) {
        // Remembering the value lets the next step build on it instead of reading the system
        // setting again.
        currentBrightness = progressAndBrightness
        voiceAndLightBinding.progressView.progress = progressAndBrightness
        changeAppBrightness(progressAndBrightness)
    }

    /** 保存两位小数 */
    private fun saveTwoNum(num_one: Int, num_two: Int): Double {
        var result = 0.0
        try {
            val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
                .format(num_one.toFloat() / num_two.toFloat())
            result = df.toDouble()
        } catch (e: Exception) {
        }
        return result
    }

    /** 获取当前音量 */
    private fun getCurrentAudioVolume(): Int {
        val mAudioManager = mContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /** 获取最大音量 */
    private fun getMaxAudioVolume(): Int {
        val mAudioManager = mContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /** 设置音量 */
    private fun setAudioVolume(volume: Int) {
        val mAudioManager = mContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /** 获取当前亮度 */
    private fun getSystemBrightness(): Int {
        var systemBrightness = 0
        try {
            // Reads the system-wide setting on its 0–255 scale; this only seeds the slider and
            // never writes the setting back.
            systemBrightness = Settings.System.getInt(
                mContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace() // 读取不到则默认亮度为0
        }

        return systemBrightness
    }

    /** 改变APP Brightness **/
    private fun changeAppBrightness(brightness: Int) {
        val window = mActivity?.window ?: return
        val lp = window.attributes
        // -1 clears the window override, so the system brightness applies again.
        if (brightness == -1) {
            lp.screenBrightness = -1f
        } else {
            // Maps 0–255 to the 0–1 window scale, with 0 raised to 1 so the screen does not go
            // fully dark; for example 128 becomes 128/255 ≈ 0.50.
            lp.screenBrightness = (if (brightness <= 0) 1 else brightness) / 255.0f
        }
        window.attributes = lp
    }

    /** 初始化触摸区域 **/
    private fun initTouchPosition() {
        // screenWidth is this view's measured width, so the split is at the middle of the overlay
        // rather than of the display.
        if (startX <= screenWidth / 2) {
            voiceAndLightBinding.progressIv.setImageResource(R.drawable.ic_brightness)
            voiceAndLightBinding.progressView.max = 255
            // -1 means no brightness has been set during this view's life, so the slider starts
            // from the system value.
            val curBrightness = if (currentBrightness == -1)
                getSystemBrightness() else currentBrightness
            voiceAndLightBinding.progressView.progress = curBrightness
            DOWN_POSITION = SCREEN.LEFT
        } else {
            voiceAndLightBinding.progressIv.setImageResource(R.drawable.ic_voice)
            voiceAndLightBinding.progressView.max = 240
            // Volume is shown on a 240-step bar; for example volume 7 of max 15 rounds to 0.47 and
            // gives progress 112.
            voiceAndLightBinding.progressView.progress = (240 * saveTwoNum(
                getCurrentAudioVolume(), getMaxAudioVolume()
            )).toInt()
            DOWN_POSITION = SCREEN.RIGHT
        }
    }

    /** 初始化触摸，不显示所有View **/
    private fun dealDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
        tempY = startY
        // Position and duration are copied at touch-down, so a whole drag is measured from the
        // same starting point even if the caller updates the public fields meanwhile.
        mVideoPlayProgress = videoPlayPosition
        mVideoDuration = videoDuration

        // Sets isValid as a side effect; the return value is not used.
        isTouchValid(startX, startY)
        if (!ConflictStateManager.getInstance().isLocked) {
            if (voiceAndLightBinding.root.visibility == View.VISIBLE) {
                voiceAndLightBinding.root.visibility = View.GONE
            }
            if (progressBinding.root.visibility == View.VISIBLE) {
                progressBinding.root.visibility = View.GONE
            }
            EVENT_FIRST = MOVE_EVENT.DEFAULT
            initTouchPosition()
        }
    }

    /** 拖动滑动时间 **/
    private fun dealFastForwardBack(moveDistance: Float) {
        // The target grows linearly with the drag, where one full view width equals the whole
        // duration. Example: duration 600, width 1000, start 100 and an already scaled distance of
        // 260 give 600 × 0.26 + 100 = 256, which is then clamped to 0…duration.
        curVideoPosition = (mVideoDuration * moveDistance / screenWidth + mVideoPlayProgress).toLong()
        if (curVideoPosition < 0) {
            curVideoPosition = 0
        }
        if (curVideoPosition > mVideoDuration) {
            curVideoPosition = mVideoDuration
        }
        progressBinding.progressCurTv.text = TimeUtils.formatSecondsTime(curVideoPosition)
        
        // 计算进度条进度值 (0-100)
        val moveProgress = (100 * (moveDistance / screenWidth)).toInt()
        // With the numbers above, 100 × 100/600 = 16 plus 26 gives 42 on the 0–100 bar. The bar is
        // derived separately from the time, so the two can differ by rounding.
        val currentProgress = (100 * (mVideoPlayProgress * 1.0f / mVideoDuration)).toInt()
        val finalProgress = currentProgress + moveProgress
        
        // 确保进度值在有效范围内
        val validProgress = when {
            finalProgress < 0 -> 0
            finalProgress > 100 -> 100
            else -> finalProgress
        }
        
        progressBinding.progressProgressbar.progress = validProgress
    }

    /** 处理水平移动（快进/快退） **/
    private fun dealHorizontalMove(moveX: Float) {
        if (disableHorizontalMove) return
        
        // 如果视频时长无效，不处理快进快退
        if (mVideoDuration <= 0) return
        
        // The threshold is measured from the down point, not from the previous event.
        if (abs(moveX - startX) > mMinMoveDistance) {
            mIsMove = true
            // Both labels and the bar are reset to the starting position on each event, and
            // dealFastForwardBack then overwrites the current label and the bar with the new
            // target.
            progressBinding.progressCurTv.text = TimeUtils.formatSecondsTime(mVideoPlayProgress)
            progressBinding.progressDurTv.text = TimeUtils.formatSecondsTime(mVideoDuration)

            // 安全计算进度值
            val progress = (100 * (mVideoPlayProgress * 1.0f / mVideoDuration)).toInt()
            progressBinding.progressProgressbar.progress = progress

            if (progressBinding.root.visibility != View.VISIBLE) {
                progressBinding.root.visibility = View.VISIBLE
            }
            // A 1.3 factor makes the seek move faster than the finger; a 200 px drag counts as
            // 260.
            dealFastForwardBack((moveX - startX) * 1.3f)
        }
    }

    /** 处理垂直移动（亮度/音量） **/
    private fun dealVerticalMove(moveY: Float) {
        // tempY is updated on every event, so each small enough movement is ignored, and every
        // larger one moves brightness or volume by a fixed step regardless of its size.
        if (abs(moveY - tempY) > mMinTwiceMoveStep) {
            voiceAndLightBinding.root.visibility = View.VISIBLE
            if (DOWN_POSITION == SCREEN.LEFT) {
                dealLight(moveY)
            } else if (DOWN_POSITION == SCREEN.RIGHT) {
                dealVoice(moveY)
            }
        }
        tempY = moveY
    }

    /** 处理触摸移动事件 **/
    private fun dealMove(event: MotionEvent) {
        if (ConflictStateManager.getInstance().isLocked) return
        
        val currentY = event.y
        val currentX = event.x
        // Deltas are taken from the down point, so the axis is chosen from the total drag so far.
        val deltaX = abs(currentX - startX)
        val deltaY = abs(currentY - startY)
        
        // 判断是否足够移动距离
        if (deltaX <= mMinMoveDistance && deltaY <= mMinMoveDistance) return
        
        // 判断滑动方向
        if (deltaX >= deltaY) {
            if (EVENT_FIRST == MOVE_EVENT.VERTICAL) {
                dealVerticalMove(currentY)
            } else {
                EVENT_FIRST = MOVE_EVENT.HORIZONTAL
                dealHorizontalMove(currentX)
            }
        } else {
            if (EVENT_FIRST == MOVE_EVENT.HORIZONTAL) {
                dealHorizontalMove(currentX)
            } else {
                EVENT_FIRST = MOVE_EVENT.VERTICAL
                dealVerticalMove(currentY)
            }
        }
    }

    /** 滑动调节视频亮度 */
    private fun dealLight(moveY: Float) {
        // A larger y means the finger moved down, which lowers the value; moving up or standing
        // still raises it.
        if (moveY - tempY > 0) {
            // 手指向下滑动，降低亮度
            if (currentBrightness == -1) {
                currentBrightness = getSystemBrightness()
            }
            // Results are clamped to 0–255 before setBrightness, so window brightness stays within
            // range.
            if (currentBrightness > 0) {
                val temp = currentBrightness - mVoiceAndLightStep
                if (temp <= 0) {
                    setBrightness(0)
                } else {
                    setBrightness(temp)
                }
            } else {
                setBrightness(0)
            }
        } else {
            // 手指向上滑动，提高亮度
            if (currentBrightness == -1) {
                currentBrightness = getSystemBrightness()
            }
            if (currentBrightness >= 255) {
                setBrightness(255)
            } else {
                val temp = currentBrightness + mVoiceAndLightStep
                if (temp >= 255) {
                    setBrightness(255)
                } else {
                    setBrightness(temp)
                }
            }
        }
    }

    /** 滑动调节视频音量 */
    private fun dealVoice(moveY: Float) {
        // Works on the bar value rather than the current stream volume, so volume changes in steps
        // of 3/240 of the range and is rounded down to a whole stream index.
        if (moveY - tempY > 0) {
            // 手指向下滑，降低音量
            if (voiceAndLightBinding.progressView.progress > 0) {
                val progress = voiceAndLightBinding.progressView.progress - mVoiceAndLightStep
                if (progress <= 0) {
                    setVoice(0)
                } else {
                    // Example: progress 109 of 240 rounds to 0.45, and with a maximum of 15 it
                    // sets volume 6 (6.75 truncated).
                    val voiceProgress = saveTwoNum(progress, voiceAndLightBinding.progressView.max)
                    voiceAndLightBinding.progressView.progress = progress
                    setAudioVolume((getMaxAudioVolume() * voiceProgress).toInt())
                }
            } else {
                setVoice(0)
            }
        } else {
            // 手指向上滑，增加音量
            if (voiceAndLightBinding.progressView.progress < 240) {
                val progress = voiceAndLightBinding.progressView.progress + mVoiceAndLightStep
                // At 240 or above, the bar is pinned to max and the stream is set to its maximum,
                // so the top step always reaches full volume.
                if (progress < 240) {
                    val voiceProgress = (getMaxAudioVolume() * saveTwoNum(
                        progress, voiceAndLightBinding.progressView.max
                    )).toInt()
                    voiceAndLightBinding.progressView.progress = progress
                    setAudioVolume(voiceProgress)
                } else {
                    voiceAndLightBinding.progressView.setProgress(
                        voiceAndLightBinding.progressView.max
                    )
                    setAudioVolume(getMaxAudioVolume())
                }
            } else {
                voiceAndLightBinding.progressView.setProgress(
                    voiceAndLightBinding.progressView.max
                )
                setAudioVolume(getMaxAudioVolume())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理消息队列中的所有回调
        hideAllViewsRunnable?.let { removeCallbacks(it) }
        hideVoiceAndLightRunnable?.let { removeCallbacks(it) }
        // doubleClickRunnable is posted on the brightness view's root, so it has to be removed
        // from that same view.
        doubleClickRunnable?.let { voiceAndLightBinding.root.removeCallbacks(it) }
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recorded for the left/right split and the seek scaling; dealFastForwardBack divides by
        // it and is only reached after measurement.
        screenWidth = measuredWidth
        screenHeight = measuredHeight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 移除之前的隐藏回调，保持视图显示
        hideVoiceAndLightRunnable?.let { removeCallbacks(it) }
        
        when (event.action) {
            MotionEvent.ACTION_DOWN -> dealDown(event)
            MotionEvent.ACTION_MOVE -> if (isValid) dealMove(event)
            MotionEvent.ACTION_UP -> {
                if (isValid) {
                    dealUp(event)
                }
            }
            // A cancelled gesture hides both indicators at once and sends no seek.
            MotionEvent.ACTION_CANCEL -> {
                mIsMove = false
                EVENT_FIRST = MOVE_EVENT.DEFAULT
                hideAllViewsRunnable?.run()
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true
    }

    /** 处理触摸释放 **/
    private fun dealUp(event: MotionEvent) {
        // While the state is locked, nothing is reset or hidden and no seek is sent, but taps are
        // still counted below.
        if (!ConflictStateManager.getInstance().isLocked) {
            DOWN_POSITION = SCREEN.DEFAULT
            tempX = 0f
            tempY = 0f

            // 延迟一秒，影藏View
            hideAllViewsRunnable?.let { postDelayed(it, 1000) }

            // 改变进度
            if (mIsMove) {
                // curVideoPosition holds the last target computed during this drag, already
                // clamped to 0…duration.
                mOnOperateListener?.onSeekTo(curVideoPosition)
            }
            mIsMove = false
        }
        
        // EVENT_FIRST is still DEFAULT only if no move passed the threshold, so a drag never
        // counts as a click.
        if (EVENT_FIRST == MOVE_EVENT.DEFAULT) {
            clickCount++
            doubleClickRunnable?.let {
                voiceAndLightBinding.root.postDelayed(it, 300)
            }
        }
        // Reset here as well as on down, so the next gesture starts unlocked.
        EVENT_FIRST = MOVE_EVENT.DEFAULT
    }

    private fun isTouchValid(touchX: Float, touchY: Float): Boolean {
        // Only the vertical position is checked.
        isValid = touchY >= invalidHeight
        return isValid
    }
}
