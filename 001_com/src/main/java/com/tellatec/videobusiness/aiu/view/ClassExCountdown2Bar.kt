/*
 * Draws a circular countdown: a full pale ring with an orange arc over it that shrinks from a full
 * circle to nothing while a ValueAnimator runs. startAnim2 sets the duration, seeks the animator
 * to the given remaining progress and starts it. Each animation frame stores the animated fraction
 * and redraws, and onDraw turns that fraction into the arc's sweep. When the fraction reaches 1,
 * the caller's end callback runs once. pauseAnim, resumeAnim and cancelAnim pass straight to the
 * animator, and do nothing before the first startAnim2.
 */
package com.tellatec.videobusiness.aiu.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import app.core.Logger

/**
 * desc: 自定义倒计时圆环进度控件
 */
class ClassExCountdown2Bar : View {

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

    private val logTag = "----aiu播放器----"
    private val bgColor = "#FFF2DA"
    private val progressColor = "#FE8D58"
    private val strokeWidth = 2f
    /**
     * Half the stroke width in pixels, set by initPaint. Insetting the shapes by this amount keeps
     * the stroke inside the view.
     */
    private var strokeRadius = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var duration: Long = 10_000
    /**
     * Animated fraction from 0 to 1; the arc covers (1 - fraction) of the ring.
     */
    private var fraction = 1f
    private var arcAngle = 0f
    private lateinit var paint: Paint
    private var animator: ValueAnimator? = null

    private fun initPaint() {
        paint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.strokeCap = Paint.Cap.ROUND
            // The 2dp width is converted to pixels, for example 6px at density 3. The strokeRadius
            // line below reads this pixel value from the paint, which gives 3.
            this.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this@ClassExCountdown2Bar.strokeWidth,
                context?.resources?.displayMetrics
            )
            this@ClassExCountdown2Bar.strokeRadius = strokeWidth / 2
        }
    }

    private fun initSize() {
        viewWidth = width
        viewHeight = height
        Logger.e("$logTag-------initValue, w = $viewWidth, h = $viewHeight")
    }

    /**
     * @param duration 时长(秒)
     * @param progress Float 进度百分比, 取值[0,1]
     */
    fun startAnim2(duration: Long, progress: Float, onAnimEnd: () -> Unit) {
        // The duration arrives in seconds and is stored in milliseconds, so 10 becomes 10000.
        this.duration = duration * 1000
        Logger.e("$logTag - startAnim() - progress = $progress, duration = ${this.duration}")
        fraction = 1f
        // The animator and its update listener are built on the first call. Later calls replace
        // the update listener, reseek it and set a new duration.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f).apply {
                addUpdateListener { this@ClassExCountdown2Bar.onAnimUpdate(onAnimEnd, it) }
                interpolator = LinearInterpolator()
            }
        } else {
            animator?.removeAllUpdateListeners()
            animator?.addUpdateListener { this@ClassExCountdown2Bar.onAnimUpdate(onAnimEnd, it) }
        }
        // Seeking before start makes the run begin part way through. With progress 0.3 the
        // fraction starts at 0.7, the arc starts at 108 degrees, and about 30% of the duration
        // remains.
        setProgress(progress)
        animator?.setDuration(this.duration)
        animator?.start()
    }

    private fun onAnimUpdate(onAnimEnd: () -> Unit, animation: ValueAnimator) {
        // 指定时长内认为是匀速运动，参数范围可用0～1表示
        //利用 AnimatedValueFraction 插值时间分数来动态改变进度条
        fraction = animation.animatedFraction
        invalidate()
        // Listeners are removed at the end so onAnimEnd fires once per run; the next startAnim2
        // adds a fresh listener.
        if (fraction == 1f) {
            onAnimEnd()
            animator?.removeAllUpdateListeners()
        }
    }

    fun setProgress(progress1: Float) {
        Logger.e("$logTag - setProgress() - progress = $progress1")
        // Values outside [0, 1] are treated as 0, which seeks to fraction 1, the end, and leaves
        // an empty ring.
        val progress = if (progress1 in 0.0..1.0) progress1 else 0f
        animator?.setCurrentFraction((1 - progress))
    }

    fun pauseAnim() {
        animator?.pause()
    }

    fun resumeAnim() {
        animator?.resume()
    }

    fun cancelAnim() {
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = Color.parseColor(bgColor)
        // The pale circle is the full track. Its radius is inset by strokeRadius so the stroke is
        // not cut off at the edge.
        canvas?.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeRadius, paint)
        paint.color = Color.parseColor(progressColor)
        // A negative sweep draws counter-clockwise from 270 degrees, the top of the ring. For
        // example, fraction 0.25 gives -270 degrees, three quarters of the ring.
        arcAngle = -360 * (1 - fraction)
        canvas?.drawArc(
            strokeRadius,
            strokeRadius,
            viewWidth - strokeRadius,
            viewWidth - strokeRadius,
            270f,
            arcAngle,
            false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.e("$logTag-------onSizeChanged")
        // Sizes are cached here and not read in onDraw; before the first layout both are 0.
        initSize()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
