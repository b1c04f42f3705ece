/*
 * Draws a horizontal bar: a light track across the whole view and a blue fill starting at the
 * left, both with ends rounded to half the height. setProgress is the only writer of progress; it
 * clamps the value and asks for a redraw.
 */
package com.tellatec.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * FullLoadingDialog's page-loading bar: a rounded track filled from the left by the progress
 * (0 to 1; values outside are clamped).
 */
class ImageProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Float = 0f
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6E9F2") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2856ED") }
    private val rect = RectF()

    fun setProgress(value: Float) {
        // For example, 1.5 becomes 1 and -0.2 becomes 0, so the fill never runs past either end.
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // This reuses the track's rect. With width 300 and progress 0.4 the fill ends at x 120,
        // and progress 0 draws an empty rect.
        rect.right = width * progress
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
