/*
 * Draws a horizontal progress bar from two drawable bitmaps. The holder image fills the whole
 * view, and the progress image is drawn over it through a rounded clip whose width is the progress
 * fraction of the view width. setProgress stores a clamped fraction and invalidates. onSizeChanged
 * sets the corner radius to half the height, giving the filled part pill-shaped ends.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.tellatec.talnonor.R

class ImageProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val holderBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_start_progress_holder)
    private val progressBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ds_bg_start_progress)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    /**
     * Fraction from 0 to 1, kept in that range by setProgress.
     */
    private var progress: Float = 0f
    private var cornerRadius: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制底层占位图
        val dstRect = Rect(0, 0, width, height)
        canvas.drawBitmap(holderBitmap, null, dstRect, paint)

        // 计算进度裁剪区域
        val progressWidth = width * progress

        // 创建圆角裁剪路径
        clipPath.reset()
        clipPath.addRoundRect(
            0f, 0f, progressWidth, height.toFloat(),
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ),
            Path.Direction.CW
        )

        // 应用裁剪并绘制进度
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawBitmap(progressBitmap, null, dstRect, paint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerRadius = h * 0.5f
    }

    fun setProgress(value: Float) {
        this.progress = value.coerceIn(0f, 1f)
        invalidate()
    }
}
