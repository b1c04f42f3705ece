/*
 * Draws a span of text as a rounded-rectangle label in one of two looks chosen at construction:
 * style 0 gives a blue filled box with a white outline and white text, and style 1 gives a yellow
 * box with black text. getSize measures the text at the span's own size and stores the total
 * width, and draw uses that stored width for the box, so getSize must run before draw.
 */
package com.tellatec.videobusiness.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.tellatec.videobusiness.R
import app.core.DensityUtils2 as DensityUtils

class DbjSpan: ReplacementSpan {

    private var backgroundColor:Int = 0
    private var cornerRadius:Float = 0f //圆角
    private var horizontalPadding:Int = 0 // 水平方向Padding
    private var textColor:Int = 0
    private var textSize:Float = 0f
    private var style:Int  = 0 // 1 纯文字 0 描边
    /**
     * Style values matched against the constructor argument; any other value leaves colors and
     * sizes at zero and draw paints nothing.
     */
    private val STYLE_PLAIN = 1
    private var STYLE_OUTLINE = 0
    private var rectFBg: RectF = RectF()
    /**
     * Written only by getSize and read by draw; it stays 0 until getSize has run.
     */
    private var textWidth = 0

    constructor(context: Context,style:Int){
        this.style = style
        if (style == STYLE_OUTLINE) {
            backgroundColor = Color.BLUE
            textColor = Color.WHITE
            cornerRadius = DensityUtils.dp2px(4f).toFloat()
            horizontalPadding = DensityUtils.dp2px(4f).toInt()
            textSize = DensityUtils.dp2px(17f).toFloat()
        } else if (style == STYLE_PLAIN) {
            backgroundColor = context.resources.getColor(R.color.demo_yellow)
            textColor = Color.BLACK
            cornerRadius = DensityUtils.dp2px(8f).toFloat()
            horizontalPadding = DensityUtils.dp2px(4f).toInt()
            textSize = DensityUtils.dp2px(13f).toFloat()
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        if (text == null || text.isEmpty()){
            return
        }
        val realY = y.toFloat()
        if ( style == STYLE_OUTLINE) {
            // 先画背景
            paint.color = backgroundColor
            paint.isAntiAlias = true
            paint.strokeWidth = 2f
            paint.style = Paint.Style.FILL
            // The box is inset by horizontalPadding on each side of the measured width and spans
            // the paint's ascent to descent around the baseline y.
            rectFBg = RectF(x + horizontalPadding,realY+ paint.ascent(),
                x + textWidth - horizontalPadding, realY + paint.descent()
            )
            canvas.drawRoundRect(rectFBg, cornerRadius, cornerRadius, paint)

            // A second pass over the same rectangle in STROKE style, with the width of 2 set
            // above, draws the white outline on top of the fill.
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rectFBg, cornerRadius, cornerRadius, paint)

            //绘制文字
            paint.color = textColor //必须重新设置一遍文字颜色
            paint.textSize = textSize
            paint.style = Paint.Style.FILL
            // Text starts past the padding plus the corner radius, matching the extra width
            // counted in getSize.
            canvas.drawText(
                text,
                start,
                end,
                x + horizontalPadding + cornerRadius,
                realY,
                paint
            )
        } else if (style == STYLE_PLAIN) {
            paint.color = backgroundColor
            paint.isAntiAlias = true

            rectFBg = RectF(x + horizontalPadding, realY + paint.ascent(),
                x + textWidth - horizontalPadding, realY + paint.descent()
            )
            canvas.drawRoundRect(rectFBg, cornerRadius, cornerRadius, paint)
            paint.color = textColor //必须重新设置一遍文字颜色
            paint.textSize = textSize
            canvas.drawText(
                text,
                start,
                end,
                x + horizontalPadding + cornerRadius,
                realY,
                paint
            )
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        paint.textSize = textSize
        // Width is the text plus twice the radius plus twice the padding: text measuring 50 px
        // with radius 8 and padding 4 gives 50 + 16 + 8 = 74.
        textWidth = (paint.measureText(text, start, end) + (2 * cornerRadius) + (horizontalPadding * 2)).toInt() //设置总宽度
        return textWidth
    }

}
