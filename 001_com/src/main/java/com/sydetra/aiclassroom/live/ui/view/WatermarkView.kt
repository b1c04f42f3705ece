/*
 * Draws one line of watermark text and moves it to a random spot inside its padding at random
 * intervals. setWatermarkConfig sets the text, size, colour, delay range and padding, then places
 * the text once. run() starts a coroutine on a background dispatcher that waits a random delay,
 * then switches to Main to pick a new position and redraw. An isRunning flag allows only one loop.
 * Detaching cancels the loop and clears the flag, so run() can start it again.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import java.util.Random
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatermarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val random = Random()
    private var watermarkText = ""
    /**
     * Both bounds are inclusive in run(), which needs maxDelay >= minDelay or Random.nextInt gets
     * a non-positive bound.
     */
    private var minDelay = 5000 // 最小延迟时间（毫秒）
    private var maxDelay = 10000 // 最大延迟时间（毫秒）

    /**
     * offsetX is the left edge of the text and offsetY its baseline, both in pixels, for onDraw.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    private val scope = CoroutineScope(Dispatchers.Default)

    private var job: Job? = null
    /**
     * Guards run() against a second loop. It is reset in onDetachedFromWindow.
     */
    private var isRunning = false

    init {
        paint.run {
            color = Color.parseColor("#e5553526")
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
            )
            isAntiAlias = true
        }
    }

    /**
     * 设置水印配置
     */
    fun setWatermarkConfig(config: WatermarkConfig) {
        // A null text becomes empty, and recalculatePosition then skips positioning.
        this.watermarkText = config.text ?:""
        this.paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, config.textSize, resources.displayMetrics
        )
        try {
            // A null or empty colour falls back to white. A value without '#' gets one added, and
            // an unparsable value is replaced by a fixed colour in the catch block.
            val color = if (config.textColor.isNullOrEmpty()) {
                "#ffffff"
            } else {
                config.textColor ?: ""
            }
            val colorWithAlpha = if (color.startsWith("#")) color else "#$color"
            paint.color = Color.parseColor(colorWithAlpha)
        } catch (e: Exception) {
            e.printStackTrace()
            paint.color = Color.parseColor("#99E5E5E5")
        }
        this.minDelay = config.minDelay
        this.maxDelay = config.maxDelay
        val density = resources.displayMetrics.density
        // Padding is converted from dp to px with rounding. For example, 20 dp at density 3 gives
        // 60.5, which becomes 60 px on each side.
        setPadding(
            (config.paddingHorizontal * density + 0.5f).toInt(),
            (config.paddingVertical * density + 0.5f).toInt(),
            (config.paddingHorizontal * density + 0.5f).toInt(),
            (config.paddingVertical * density + 0.5f).toInt()
        )


        // If this runs before layout, width and height are 0, so both ranges fall to the floor of
        // 10 and the text lands near the top-left until the next move.
        recalculatePosition()
        invalidate()
    }

    /**
     * 启动水印随机移动，已在运行时不重复启动
     */
    fun run() {
        if (isRunning) return
        isRunning = true
        job = scope.launch {
            while (isActive) {
                // With the defaults this waits nextInt(5001) + 5000, which is 5000 to 10000 ms
                // inclusive.
                delay((random.nextInt(maxDelay - minDelay + 1) + minDelay).toLong())
                // The position is computed and invalidate() is called on the main thread.
                withContext(Dispatchers.Main) {
                    recalculatePosition()
                    invalidate()
                }
            }
        }
    }

    private fun recalculatePosition() {
        if (watermarkText.isEmpty()) return

        val textWidth = paint.measureText(watermarkText)
        val textHeight = -paint.ascent() + paint.descent()

        // 计算可随机的偏移范围
        val maxX = max(10, width - paddingStart - paddingEnd - textWidth.toInt())
        val maxY = max(10, height - paddingTop - paddingBottom - textHeight.toInt())

        // For example, width 1080, padding 60 on each side and text width 200 give maxX = 760, so
        // offsetX falls in 60..819.
        offsetX = (paddingStart + random.nextInt(maxX)).toFloat()
        // ascent() is negative, so subtracting it moves the baseline down and the text's top sits
        // at the chosen y.
        offsetY = (paddingTop + random.nextInt(maxY)).toFloat() - paint.ascent()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the loop and clears the flag so run() can start again after re-attach.
        job?.cancel()
        isRunning = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(watermarkText, offsetX, offsetY, paint)
    }

    /**
     * 设置水印文字大小
     */
    fun setFontSize(size: Float) {
        // The position is not recomputed here, so a larger size keeps the old spot until the next
        // move.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics
        )
        invalidate()
    }

    /**
     * 设置水印颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 设置水印文字
     */
    fun setWatermarkText(text: String) {
        this.watermarkText = text
        invalidate()
    }

    /**
     * textSize is in sp, the delays are in ms and the paddings are in dp, as read by
     * setWatermarkConfig.
     */
    class WatermarkConfig() {
        var text: String? = ""
        var textSize: Float = 12f
        var textColor: String? = ""
        var minDelay: Int = 5000

        var maxDelay: Int = 10000

        var paddingHorizontal: Int = 20
        var paddingVertical: Int = 20

    }
}
