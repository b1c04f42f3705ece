/*
 * A vertical LinearLayout that floats in a WindowManager window and shows one ImageView that can
 * be dragged around the screen. On press, touch handling records the window position. On each move
 * it shifts the window by the raw finger offset. On release it either fires the click callback for
 * a small movement or animates the window back inside a margin from the screen edges.
 * setImageResource and every touch path read the window params, so the view has to be attached to
 * the window manager first.
 */
package com.tellatec.uicomponent

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import app.core.DensityUtils2

@SuppressLint("ClickableViewAccessibility")
class DraggableLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * layoutParams is the window's, taken when the view is added to windowManager; reading it
     * before then throws.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; MOVE and UP measure their offsets from
     * these.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Window x/y at ACTION_DOWN, so each MOVE sets an absolute position from the gesture start
     * instead of accumulating deltas.
     */
    private var startX = 0
    private var startY = 0

    private var clickListener: ImageViewClickListener? = null

    /**
     * Created once, and added to this layout only on the first setImageResource call.
     */
    private var imageView: ImageView = ImageView(context)

    // 定义边缘距离
    private val edgeMargin = DensityUtils2.dpToPx(10f)

    init {
        orientation = VERTICAL
        setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            // Returning true for DOWN keeps MOVE and UP coming for the gesture. Other actions,
            // such as CANCEL, return false and leave the window where the last MOVE put it.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下时的位置
                    startX = layoutParams.x
                    startY = layoutParams.y
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算移动的偏移量
                    val dx = event.rawX - touchStartX
                    val dy = event.rawY - touchStartY
                    // 更新 View 的位置
                    layoutParams.x = (startX + dx).toInt()
                    layoutParams.y = (startY + dy).toInt()
                    // Each move pushes the new position straight to the window; for example, start
                    // x=100 plus a finger offset of 35.7 px gives x=135.
                    windowManager.updateViewLayout(this, layoutParams)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // 判断是否为点击操作
                    val isClick =
                        Math.abs(event.rawX - touchStartX) < 10 && Math.abs(event.rawY - touchStartY) < 10
                    // A release counts as a tap only if both offsets stay under 10 px. Moving 6 px
                    // right and 9 px down is a click, while moving 12 px right is a drag.
                    if (isClick) {
                        // 是点击事件，调用点击回调
                        clickListener?.onClick()
                    } else {
                        // 是拖动操作，执行回弹动画
                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                        // A target of 0 doubles as "no snap", so an axis is animated only when its
                        // position lies outside the margin band.
                        var targetX = 0
                        var targetY = 0

                        // 计算目标位置
                        if (layoutParams.x < edgeMargin) {
                            // With a 1080 px wide screen, a 200 px wide view and a 30 px margin,
                            // x=-50 snaps to 30, x=900 snaps to 850, and x=500 stays where it is.
                            targetX = edgeMargin
                        } else if (layoutParams.x > screenWidth - width - edgeMargin) {
                            targetX = screenWidth - width - edgeMargin
                        }

                        // Vertical snapping follows the same rule, using the display height and
                        // the view height.
                        if (layoutParams.y < edgeMargin) {
                            targetY = edgeMargin
                        } else if (layoutParams.y > screenHeight - height - edgeMargin) {
                            targetY = screenHeight - height - edgeMargin
                        }

                        // 执行回弹动画
                        if (targetX != 0) {
                            // Each axis gets its own animator, so X and Y can animate at the same
                            // time.
                            animateToX(targetX)
                        }
                        if (targetY != 0) {
                            animateToY(targetY)
                        }
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Captures the params when they are WindowManager.LayoutParams. Any other params type reaches
     * the superclass but is not stored.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (params is WindowManager.LayoutParams) {
            layoutParams = params
        }
    }

    // 回弹动画
    private fun animateToX(targetX: Int) {
        // Animates from the current x to the target over 300 ms, writing layoutParams.x and
        // updating the window on every frame.
        val animator = ValueAnimator.ofInt(layoutParams.x, targetX)
        animator.setDuration(300) // 动画持续时间
        animator.addUpdateListener { animation ->
            layoutParams.x = animation.getAnimatedValue() as Int
            windowManager.updateViewLayout(this, layoutParams)
        }
        animator.start()
    }

    /**
     * Same as animateToX, but for the y coordinate.
     */
    private fun animateToY(targetY: Int) {
        val animator = ValueAnimator.ofInt(layoutParams.y, targetY)
        animator.setDuration(300) // 动画持续时间
        animator.addUpdateListener { animation ->
            layoutParams.y = animation.getAnimatedValue() as Int
            windowManager.updateViewLayout(this, layoutParams)
        }
        animator.start()
    }

    /**
     * Repeated calls swap the image and reset the window to the left margin at half the display
     * height.
     */
    fun setImageResource(resId: Int) {
        // 设置 ImageView 图片
        imageView.setImageResource(resId)

        // 将 ImageView 添加到 View 中
        if (imageView.parent == null) {
            this.addView(this.imageView)
        }

        // 设置初始位置
        layoutParams.x = edgeMargin
        // For example, a 2400 px tall display gives y=1200.
        layoutParams.y = Resources.getSystem().displayMetrics.heightPixels / 2
        windowManager.updateViewLayout(this, layoutParams)
    }

    // 设置点击回调
    fun setOnImageViewClickListener(listener: ImageViewClickListener) {
        // Only one listener is kept, and setting another replaces it. If none is set, taps do
        // nothing.
        this.clickListener = listener
    }

    // 定义点击回调接口
    interface ImageViewClickListener {
        /**
         * Called with no arguments when a release counts as a tap.
         */
        fun onClick()
    }
}
