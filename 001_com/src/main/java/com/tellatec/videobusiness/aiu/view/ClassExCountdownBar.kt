/*
 * Draws a horizontal countdown bar as two thick lines with round caps. A pale track spans the full
 * width, and an orange segment runs from the left with an end that moves left as progress grows.
 * Sizes are cached in onSizeChanged, and the stroke width is set to the view height. Each line
 * therefore appears as a pill that fills the view's height.
 */
package com.tellatec.videobusiness.aiu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * desc: 自定义倒计时进度条控件
 */
class ClassExCountdownBar : View {

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private val bgColor = "#FFF2DA"
    private val progressColor = "#FE8D58"
    private var centerX = 0f
    private var progressEndX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var duration: Long = 10_000
    private var progress = 0f
    private lateinit var paint: Paint

    private fun initPaint() {
        paint = Paint().apply {
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    /**
     * Runs on every size change; before the first one the stroke width and center are 0, so
     * nothing visible is drawn.
     */
    private fun updateSize() {
        viewWidth = width
        viewHeight = height
        centerY = viewHeight / 2f
        //because of the Paint.Cap.ROUND
        //if set:Paint.Cap.Butt, then `radius = 0`
        centerX = viewHeight / 2f
        radius = centerX
        paint.strokeWidth = viewHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = Color.parseColor(bgColor)
        // The track's caps extend radius past both ends, so the pale bar covers the full width.
        canvas?.drawLine(centerX, centerY, viewWidth - radius, centerY, paint)
        // The orange end sits at radius + (viewWidth - 2 * radius) * (1 - progress). Width 200 and
        // height 20 give radius 10, so progress 0.25 ends it at 10 + 180 * 0.75 = 145. Progress 0
        // covers the whole track, and progress 1 leaves only a round dot at the left.
        progressEndX = viewWidth - 2 * radius
        progressEndX *= (1 - progress)
        progressEndX += radius
        paint.color = Color.parseColor(progressColor)
        canvas?.drawLine(centerX, centerY, progressEndX, centerY, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
