/*
 * Draws a few fading circles that drift rightward with a sine wobble, and redraws itself every
 * frame while isAnimating is true. onDraw advances each particle by the real elapsed time, grows
 * its radius and lowers its alpha as its progress rises. It swaps any particle that has faded out
 * or passed the right edge for a fresh one from createParticle. Attach, detach and visibility
 * callbacks switch isAnimating and reset the frame clock. The public setters change color, count,
 * size or speed.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin
import kotlin.random.Random

class LivePkParticleAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 粒子核心参数
    private var particleCount = 6  // 粒子数量
    private var particleSize = 5   // 粒子大小
    private var particleSpeed = 1f // 基础速度
    private var particleColor = Color.WHITE

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    // 粒子数据类
    data class Particle(
        // 基础位置
        var x: Float = 0f,
        var y: Float,
        // 显示尺寸
        var size: Float,
        var baseSize: Float,

        // 波动属性
        val curveAmplitude: Float,    // 正弦波振幅：粒子上下抖动幅度
        val curveFrequency: Float,   // 正弦波频率：抖动快慢
        var speed: Float,            // 前进速度
        val alphaDecay: Float, // 透明度衰减

        // 透明度
        var alpha: Float, // 透明度
        // 进度
        var progress: Float
    )

    private val particles = mutableListOf<Particle>()
    private val random = Random
    /**
     * Frame clock that turns real elapsed time into movement, so motion speed does not depend on
     * the frame rate.
     */
    private var lastFrameTime = System.currentTimeMillis()
    var isAnimating = false

    /**
     * Runs before layout, so height is 0 and these first particles start at y 0; the clamp in
     * onDraw pulls them into the 10%–90% band on the first drawn frame.
     */
    init {
        // 初始化粒子
        resetParticles()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isAnimating) return
        val frameTime = System.currentTimeMillis()
        // Elapsed time in 16 ms units: a 32 ms gap gives 2, so a particle with speed 2 moves 4 px
        // right and gains 0.04 progress.
        val time = (frameTime - lastFrameTime)/16f
        lastFrameTime = frameTime
        particles.forEachIndexed { index, particle ->
            // 更新粒子位置（横向扩散+纵向微波动）
            particle.progress += particle.speed * time *0.01f
            particle.x += particle.speed * time
            particle.y += sin(particle.x * particle.curveFrequency) * particle.curveAmplitude * 0.01f *time
            // Keeps the wobble inside 10%–90% of the view height whatever the amplitude.
            particle.y = particle.y.coerceIn(height * 0.1f, height * 0.9f)

            // 粒子大小随进度变大
            particle.size = particle.baseSize * (1f + particle.progress * 0.5f)
            // 透明度随进度衰减
            particle.alpha = (1f - particle.progress * particle.alphaDecay * 100)

            // 重置超出范围的粒子
            if (particle.alpha <= 0f || particle.x > width + 50) {
                // With alphaDecay 0.01, alpha is 1 − progress and hits 0 at progress 1, about 50
                // frames of 16 ms at speed 2, when the radius is 1.5 × baseSize; the replacement
                // is not drawn until the next frame.
                particles[index] = createParticle()
            } else {
                // 绘制粒子（带透明度）
                paint.color = particleColor
                // Must follow the color assignment, because setting the color also resets the
                // paint alpha.
                paint.alpha = (particle.alpha * 255).toInt()
                canvas.drawCircle(particle.x, particle.y, particle.size, paint)
            }
        }

        // Each frame schedules the next; once a lifecycle callback clears isAnimating, the loop
        // stops.
        if (isAnimating) {
            invalidate()
        }
    }

    fun createParticle(): Particle {
        // New particles start at x 0 in a band between 30% and 60% of the height.
        val startY = height * 0.3f
        val endY = height * 0.6f
        // Random ranges: amplitude 5–105, frequency 0.06–0.08, speed particleSpeed to
        // particleSpeed + 2, alphaDecay 0.005–0.015.
        return Particle(
            y = startY + (endY - startY) * random.nextFloat(), // 初始随机Y轴
            baseSize = particleSize.toFloat(),
            size = particleSize.toFloat(),
            // 波动参数
            curveAmplitude = 5f + random.nextFloat() * 100,
            curveFrequency = 0.06f + random.nextFloat() * 0.02f,

            // 运动参数
            speed = particleSpeed + random.nextFloat() * 2,
            alphaDecay = 0.005f + random.nextFloat() * 0.01f,

            // 其他基础属性
            alpha = 1f,
            progress = 0f
        )
    }

    // 重置粒子（设置数量）
    fun resetParticles() {
        particles.clear()
        repeat(particleCount) {
            particles.add(createParticle())
        }
    }

    // 生命周期管理
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts only if visible; resetting lastFrameTime keeps the first delta from covering the
        // whole time spent detached.
        isAnimating = visibility == VISIBLE
        if (isAnimating) {
            lastFrameTime = System.currentTimeMillis()
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAnimating = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        isAnimating = visibility == VISIBLE
        if (isAnimating) {
            lastFrameTime = System.currentTimeMillis()
            invalidate()
        }
    }

    // 提供给外部的控制方法
    fun setParticleColor(color: Int) {
        particleColor = color
    }

    // 设置粒子数量
    fun setParticleCount(count: Int) {
        particleCount = count
        resetParticles()
    }

    // 设置粒子大小
    fun setParticleSize(size: Int) {
        // Existing particles take the new baseSize, and their drawn size follows on the next
        // frame.
        particleSize = size
        particles.forEach {
            it.baseSize = size.toFloat()
        }
    }

    // 设置粒子速度
    fun setParticleSpeed(speed: Float) {
        // Each live particle gets a fresh random speed in the new range.
        particleSpeed = speed
        particles.forEach {
            it.speed = speed + random.nextFloat() * 2
        }
    }
}
