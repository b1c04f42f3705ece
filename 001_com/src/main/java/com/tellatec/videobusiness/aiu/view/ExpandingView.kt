/*
 * Builds a frame layout that holds one fixed red-on-green TextView and animates a height value
 * frame by frame inside onDraw. While expanding is true, the height falls from the measured height
 * to 0 over one second. The flag then flips, and the next phase raises the height back to full
 * over another second. Each frame that is still mid-phase calls invalidate to request the next
 * frame, and the canvas is clipped to that height.
 */
package com.tellatec.videobusiness.aiu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.core.Logger

class ExpandingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val textView: TextView = TextView(context).apply {
        text = "This is a sample text"
        textSize = 30f
        setTextColor(Color.RED)
        gravity = Gravity.CENTER
        setBackgroundColor(Color.GREEN)
    }
    /**
     * Updated on every measure pass, so both phases follow the layout's current measured height.
     */
    private var fullHeight = 0
    private var animatedHeight = 0
    private var startTime: Long = 0
    private var animationDuration: Float = 1000f  // 1 second
    private var expanding = true

    init {
        setWillNotDraw(false)  // Important for custom drawing on a ViewGroup
        addView(textView)  // Add the TextView as a child View
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        fullHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) // Clear the previous drawing
        // The clip uses the height from the previous frame, because the new value is computed
        // below.
        canvas.clipRect(0, 0, width, animatedHeight)  // Clip beyond animatedHeight

        // A value of zero marks the start of a phase; the first draw of each phase records the
        // clock.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        if (expanding) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed.toFloat() < animationDuration) {
                // For example, fullHeight 400 with 250 ms elapsed gives 400 * 0.75 = 300.
                animatedHeight = (fullHeight * (1 - elapsed / animationDuration)).toInt()
                Logger.e("ExpandingView ---guan___ animatedHeight = $animatedHeight")
                invalidate()
            } else {
                // There is no invalidate here, so after a phase ends nothing redraws until
                // something else invalidates the view.
                animatedHeight = 0
                expanding = false
                startTime = 0
                Logger.e("ExpandingView =======guan___ animatedHeight = $animatedHeight")
            }
        } else {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed.toFloat() < animationDuration) {
                // With the same 400 and 250 ms, the height here is 100.
                animatedHeight = (fullHeight * elapsed / animationDuration).toInt()
                Logger.e("ExpandingView ---kai___ animatedHeight = $animatedHeight, elapsed / animationDuration = ${elapsed/animationDuration}")
                invalidate()
            } else {
                animatedHeight = fullHeight
                expanding = true
                startTime = 0
                Logger.e("ExpandingView ========kai___ animatedHeight = $animatedHeight")
            }
        }
        Logger.e("ExpandingView --- animatedHeight = $animatedHeight")

    }
}
