/*
 * Paints one line of watermark text at a random spot inside the padding and, once started, moves
 * it after each random delay. setWatermarkConfig applies text, size, color, delay range and
 * padding together, while the other setters change one property and redraw. startWatermark runs a
 * loop that waits off the main thread, then repositions and invalidates on the main thread, until
 * stopWatermark or detaching from the window cancels it.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 可控制字体大小和颜色的水印 View
 */
class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 默认颜色
        color = Color.parseColor("#26E5E5E5")
        // 默认 10sp
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        isAntiAlias = true
    }

    private val random = Random()
    private var job: Job? = null
    /**
     * Guards startWatermark so a second call while the loop is live does not launch a second job.
     */
    private var running = false

    private var textX = 0f
    private var textY = 0f

    // 延迟时间（毫秒）
    private var minDelay = 5000
    private var maxDelay = 10000

    private var text: String = ""

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun randomizePosition() {
        if (text.isEmpty()) return

        val textWidth = paint.measureText(text)
        val textHeight = -paint.ascent() + paint.descent()

        // 可用范围至少为 10 像素
        val maxX = Math.max(10, width - paddingStart - paddingEnd - textWidth.toInt())
        // With a 300px view, 20px padding per side and 100px of text, maxX is 160 and textX lands
        // in 20..179; the floor of 10 keeps nextInt's bound positive when the text is too wide.
        val maxY = Math.max(10, height - paddingTop - paddingBottom - textHeight.toInt())

        // baseline 添加上下 padding
        textX = paddingStart + random.nextInt(maxX).toFloat()
        // Adding -ascent sets the baseline so the top of the glyphs starts at or below the top
        // padding.
        textY = paddingTop - paint.ascent() + random.nextInt(maxY).toFloat()
    }

    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel: 20dp at density 2.0 gives 40.5, which truncates to 40.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun startWatermark() {
        if (running) return
        running = true
        job = scope.launch {
            while (isActive) {
                // With the defaults, nextInt(5001) gives 0..5000, so each wait is 5000..10000 ms;
                // a maxDelay below minDelay makes the bound non-positive.
                val delayTime = (minDelay + random.nextInt(maxDelay - minDelay + 1)).toLong()
                delay(delayTime)
                // The loop runs on the IO dispatcher, but repositioning and invalidate() have to
                // run on the main thread.
                withContext(Dispatchers.Main) {
                    randomizePosition()
                    invalidate()
                }
            }
        }
    }

    fun stopWatermark() {
        job?.cancel()
        running = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopWatermark()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Draws at the last computed position; until randomizePosition runs, that is 0,0, which
        // puts the baseline at the top edge.
        canvas?.drawText(text, textX, textY, paint)
    }

    // -------- 对外 API --------
    fun setFontSize(size: Float) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 专用水印配置 Bean
     */
    class WatermarkConfig {
        var text: String? = ""
        var size: Float = 12f // sp
        // 支持 Int 颜色和 Hex 颜色字符串
        var color: Int = Color.WHITE
        var colorHex: String? = ""
        var minDelay: Int = 5000
        var maxDelay: Int = 10000
        var paddingX: Int = 20 // dp
        var paddingY: Int = 20 // dp
    }

    /**
     * 批量设置水印配置
     */
    fun setWatermarkConfig(config: WatermarkConfig) {
        this.text = config.text ?: ""
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.size, resources.displayMetrics)
        
        // 处理颜色
        var colorValue = config.color
        try {
            if (!config.colorHex.isNullOrEmpty()) {
                colorValue = if (config.colorHex?.startsWith("#") == true) {
                    Color.parseColor(config.colorHex)
                } else {
                    // A value without a leading # gets one, so FF0000 and #FF0000 parse the same.
                    Color.parseColor("#" + config.colorHex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 解析失败使用默认颜色
            colorValue = Color.parseColor("#99E5E5E5")
        }
        paint.color = colorValue

        this.minDelay = config.minDelay
        this.maxDelay = config.maxDelay
        
        // 设置 padding (dp -> px)
        val pxX = dpToPx(config.paddingX.toFloat())
        val pxY = dpToPx(config.paddingY.toFloat())
        setPadding(pxX, pxY, pxX, pxY)

        // 重新定位并刷新
        randomizePosition()
        invalidate()
    }

    fun setWatermarkText(text: String) {
        // Only the text changes here; the position is not recomputed until the next tick or config
        // call.
        this.text = text
        invalidate()
    }
}
