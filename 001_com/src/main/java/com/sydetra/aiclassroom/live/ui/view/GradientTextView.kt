/*
 * Draws TextView text with a linear gradient instead of a flat color. setColors stores the colors
 * and builds the gradient once the view has a measured size, and onSizeChanged rebuilds it when
 * the size changes. onDraw sets the gradient on the paint only during the super draw.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Null until setColors gets at least two colors; without them the text draws with its normal
     * color.
     */
    private var colors: IntArray? = null
    private var gradient: LinearGradient? = null
    private var gradientOrientation = LinearLayout.VERTICAL

    private fun updateGradient() {
        // A gradient cannot be sized before measurement, so setColors before layout defers the
        // work to onSizeChanged.
        if (colors == null || measuredWidth == 0 || measuredHeight == 0) return
        val current = colors!!
        // A horizontal gradient runs from x 0 to the width; any other orientation runs from y 0 to
        // the height.
        when (gradientOrientation) {
            LinearLayout.HORIZONTAL -> {
                gradient = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), 0f,
                    current, null,
                    Shader.TileMode.CLAMP
                )
            }

            else -> {
                gradient = LinearGradient(
                    0f, 0f,
                    0f, measuredHeight.toFloat(),
                    current, null,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    fun setColors(colors: IntArray) {
        // Arrays of fewer than two colors are ignored, and the previous colors remain.
        if (colors.size < 2) return
        this.colors = colors
        gradientOrientation = LinearLayout.VERTICAL
        updateGradient()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The previous shader is restored after drawing, so the gradient does not stay on the
        // shared paint.
        val currentShader = paint.shader
        gradient?.let {
            paint?.shader = it
        }
        super.onDraw(canvas)
        paint.shader = currentShader
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (colors != null && w > 0 && h > 0) {
            updateGradient()
        }
    }

}
