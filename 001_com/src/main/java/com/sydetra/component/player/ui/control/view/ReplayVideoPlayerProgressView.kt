/*
 * Draws a seek bar: a white track centred vertically, then a buffered segment, a played segment
 * and a round thumb, each ending at a millisecond position scaled against the duration.
 * onSizeChanged sets the track ends and usable length, and onDraw recomputes the segment ends from
 * the stored positions on every frame. Playback feeds positions through setProgress, while a drag
 * that starts on the thumb overrides them and reports to the listener.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.sydetra.component.player.R

/**
 * @desc 重写的播放器进度条
 */
class ReplayVideoPlayerProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val density = context.resources.displayMetrics.density
    private val width = 3 * density
    private val mLinePaint = Paint()
    private val mTextPaint = TextPaint()
    /**
     * Thumb radius is twice the stroke width, for example 12px at density 2.
     */
    private val radius = width * 2
    private val padding = 2 * density
    private val textAreaWidth = 0 * density
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    private var progressX = 0f
    private var bufferedProgressX = 0f
    private var progressY = 0f
    private var bufferedProgressY = 0f
    private var isAction = false
    private var pointX = 0f
    private var pointY = 0f
    /**
     * Half the size of the square touch zone around the thumb: 30 stroke widths, which is 180px at
     * density 2.
     */
    private var dX = 30 * width
    private var progressLen = 0f
    private var bufferedProgressLen = 0f
    private var playPosition = 0L
    private var duration = 0L
    private var bufferedPosition = 0L
    /**
     * Usable track length in px, equal to endX - startX, set in onSizeChanged and used both to
     * place the bars and to turn a touch back into a position.
     */
    private var varLen = 0f
    private var listener: OnPointActionListener? = null

    init {
        mLinePaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = width
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mTextPaint.apply {
            color = Color.WHITE
            // 使用TextPaint自身的density
            textSize = 12 * this.density
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制基本进度条
        mLinePaint.color = ContextCompat.getColor(context, R.color.white)
        mLinePaint.shader = null
        canvas.drawLine(startX, startY, endX, endY, mLinePaint)

        // With a zero duration the divisions below would give NaN or infinity, so both bars
        // collapse to the start instead.
        if (duration == 0L) {
            progressLen = 0f
            bufferedProgressLen = 0f
        } else {
            // Example: varLen 974, playPosition 30000 and duration 60000 give 487, so the thumb is
            // drawn at startX + 487.
            progressLen = (varLen * playPosition) / duration
            bufferedProgressLen = (varLen * bufferedPosition) / duration
        }

        progressX = startX + progressLen
        bufferedProgressX = startX + bufferedProgressLen

        // 绘制播放器缓冲进度 //
        mLinePaint.color = ContextCompat.getColor(context, R.color.color_player_progress_buffered)
        mLinePaint.shader = null
        canvas.drawLine(startX, startY, bufferedProgressX, bufferedProgressY, mLinePaint)

        // 绘制播放器的实际进度 //
        mLinePaint.color = ContextCompat.getColor(context, R.color.color_player_progress)
        mLinePaint.shader = null
        canvas.drawLine(startX, startY, progressX, progressY, mLinePaint)
        // 绘制播放器的进度点 //
        mLinePaint.color = ContextCompat.getColor(context, R.color.white)
        mLinePaint.shader = null
        canvas.drawCircle(progressX, progressY, radius, mLinePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // 剔除前后两端的时间显示区域的宽度来计算开始点和结束点
        startX = width * 1.5f + textAreaWidth + padding // 左侧偏移为宽度的1.5倍加上文字显示区域加上文字和进度条的间距
        startY = h / 2f
        endX = w - width * 1.5f - textAreaWidth - padding // 右侧偏移同左侧偏移
        endY = h / 2f

        progressX = startX
        progressY = startY
        bufferedProgressX = startX
        bufferedProgressY = startY

        varLen = w - width * 3f - textAreaWidth * 2f - padding * 2f
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        pointX = event.x
        pointY = event.y
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下的时候判断按下的位置是否在进度点上，若在则开始进行进度的操作 //
                parent.requestDisallowInterceptTouchEvent(true)
                // The parent has just been told not to intercept until up or cancel. A drag starts
                // only if the press lands within dX of the thumb on both axes.
                isAction = false
                if (pointX <= progressX + dX && pointX >= progressX - dX) {
                    if (pointY <= progressY + dX && pointY >= progressY - dX) {
                        isAction = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // 移动的时候判断在加载进度点上是否在滑动，若在滑动则更新进度，不在滑动则不更新 //
                if (isAction) {
                    // 预留点之外的触摸点位置强制到边界值 //
                    if (pointX < startX) {
                        pointX = startX
                    }
                    if (pointX > endX) {
                        pointX = endX
                    }
                    // 计算滑动的时间
                    val percent = (pointX - startX) / varLen
                    val pPostion = percent * duration
                    playPosition = pPostion.toLong()
                    listener?.onUserProgressing(playPosition, duration, bufferedPosition)
                    this.postInvalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 开始根据移动的进度来计算移动后的播放时长 //
                if (isAction) {
                    // onSeek fires once per drag with the last position computed on move, so a
                    // press that missed the thumb seeks nothing.
                    listener?.onSeek(playPosition)
                }
                isAction = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture even when
        // the press missed the thumb.
        return true
    }

    /**
     * 设置当前播放时长
     *
     * @param position          已播时长ms
     * @param duration          总时长ms
     * @param bufferedPosition  缓冲时长ms
     */
    fun setProgress(position: Long, duration: Long, bufferedPosition: Long) {
        // Updates are dropped while dragging so that playback does not pull the thumb away from
        // the finger. Duration and buffer stay as they were until release.
        if (isAction) {
            return
        }
        playPosition = position
        this.duration = duration
        this.bufferedPosition = bufferedPosition
        invalidate()
    }

    /**
     * 设置用户操作回调接口
     *
     * @param listener 回调接口
     */
    fun setPointActionListener(listener: OnPointActionListener?) {
        this.listener = listener
    }


    /**
     * @desc 用户操作回调接口
     */
    interface OnPointActionListener {
        /**
         * onUserProgressing is called on each move of a drag, and onSeek once when it ends.
         */
        fun onSeek(position: Long)
        fun onUserProgressing(position: Long, duration: Long, bufferedPosition: Long)
    }

}
