package com.tellatec.videobusiness.audio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.tellatec.videobusiness.R

/**
 * Lyrics of the lesson audio: the LRC lines, the one being read highlighted and kept in the
 * middle. A tap on a line hands its time and text to the play-indicator listener, which seeks the
 * audio there; while the user records, taps are ignored. Display mode 1 shows only the current
 * line, any other mode every line.
 */
class LrcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var lines: List<LrcLine> = emptyList()
    private var current = -1
    private var displayMode = 0
    private var recording = false
    private var indicatorListener: ((Long, String) -> Unit)? = null
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        color = ContextCompat.getColor(context, R.color.color_CE8F72)
    }
    private val currentPaint = Paint(normalPaint).apply {
        color = ContextCompat.getColor(context, R.color.color_582501)
        isFakeBoldText = true
    }
    private val lineHeight get() = normalPaint.textSize * 2

    fun setLrcData(lines: List<LrcLine>?) {
        this.lines = lines ?: emptyList()
        current = -1
        invalidate()
    }

    /** Highlights the last line that starts at or before [time] (ms). */
    fun updateTime(time: Long) {
        val index = lines.indexOfLast { it.time <= time }
        if (index != current) {
            current = index
            invalidate()
        }
    }

    fun setSrtDisplayMode(mode: Int) {
        displayMode = mode
        invalidate()
    }

    fun setIsRecording(recording: Boolean) {
        this.recording = recording
    }

    fun setOnPlayIndicatorLineListener(listener: (time: Long, text: String) -> Unit) {
        indicatorListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val focus = current.coerceAtLeast(0)
        for ((i, line) in lines.withIndex()) {
            if (displayMode == 1 && i != focus) continue
            val y = height / 2f + (i - focus) * lineHeight
            if (y < -lineHeight || y > height + lineHeight) continue
            canvas.drawText(line.text ?: "", width / 2f, y, if (i == current) currentPaint else normalPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (recording || lines.isEmpty() || indicatorListener == null) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val focus = current.coerceAtLeast(0)
            val index = if (displayMode == 1) focus else focus + Math.round((event.y - height / 2f) / lineHeight)
            if (index in lines.indices) {
                performClick()
                indicatorListener?.invoke(lines[index].time, lines[index].text ?: "")
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
