/*
 * A text view that paints a rounded rectangle behind its text, with a 3 dp corner radius and green
 * by default. setBgColor replaces that color from a color string and triggers a redraw.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core.DensityUtils2

/**
 *带背景色的标签
 */
class Card104TextView : AppCompatTextView {

    private val paint: Paint = Paint().apply {
        color = Color.GREEN
    }
    private val rectF = RectF()
    private val radius = DensityUtils2.dpToPx(3f).toFloat()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The background covers the measured size and is drawn before super.onDraw, so the text lands
     * on top of it.
     */
    override fun onDraw(canvas: Canvas?) {
        rectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.drawRoundRect(rectF, radius, radius, paint)
        super.onDraw(canvas)
    }

    fun setBgColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // anything other than #RRGGBB, #AARRGGBB or a known color name.
        paint.color = Color.parseColor(color)
        invalidate()
    }
}
