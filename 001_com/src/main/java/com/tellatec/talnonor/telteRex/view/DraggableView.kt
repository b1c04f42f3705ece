/*
 * Turns a LinearLayout into a box the user can drag within its parent's bounds. dispatchTouchEvent
 * records the raw pointer position on down. A gesture becomes a drag once movement passes the
 * system touch slop, and from then on the view moves by each raw delta, clamped to the parent. On
 * attach a layout-change listener is added to the parent, and it is removed on detach. When the
 * parent's size changes, the listener clamps the current position again into the new bounds.
 */
package com.tellatec.talnonor.telteRex.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
open class DraggableView @JvmOverloads constructor(
    context: Context
    , attrs: AttributeSet? = null
    , defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once a gesture passes touchSlop and cleared on each down, up and cancel; it decides
     * whether move and up events still reach super.
     */
    private var dragging: Boolean = false
    /**
     * Raw screen coordinates of the last handled pointer position, reset after every drag step so
     * each move applies only the increment since the previous one.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f

    /**
     * Device-scaled distance in pixels that the pointer must travel on either axis before a
     * gesture counts as a drag.
     */
    private val touchSlop: Int

    init {
        // 配置 View 属性
        isClickable = true
        isFocusable = true

        // 获取触摸阈值
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val layoutChangeListener = OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        handleLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    private fun handleLayoutChange(
        v: View?
        , left: Int
        , top: Int
        , right: Int
        , bottom: Int
        , oldLeft: Int
        , oldTop: Int
        , oldRight: Int
        , oldBottom: Int
    ) {
        // The listener sits on the parent, so v is the parent and only its width or height
        // changing triggers re-clamping. For example, if the parent shrinks from 1080 to 720 wide
        // while this 200-wide view is at x = 800, maxX becomes 520 and x becomes 520.
        if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
            // 尺寸发生变化时更新位置约束
            val parent = v as View
            // coerceAtLeast(0f) keeps the range valid when this view is larger than its parent,
            // because coerceIn throws when min exceeds max; such a view is pinned at 0.
            val maxX = (parent.width - width).toFloat().coerceAtLeast(0f)
            val maxY = (parent.height - height).toFloat().coerceAtLeast(0f)
            x = x.coerceIn(0f, maxX)
            y = y.coerceIn(0f, maxY)
        }
    }

    // 触摸事件处理核心方法
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Returning true keeps the rest of the gesture coming to this view, while super still
            // sees the down so children and click state are prepared.
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY
                dragging = false
                super.dispatchTouchEvent(ev)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.rawX
                val currentY = ev.rawY
                val deltaX = currentX - startX
                val deltaY = currentY - startY

                // Either axis alone passing the slop starts a drag, and after that even tiny moves
                // are applied.
                if (!dragging && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                    dragging = true
                }

                if (dragging) {
                    // 计算新位置
                    val parent = parent as View
                    val maxX = (parent.width - width).toFloat().coerceAtLeast(0f)
                    val maxY = (parent.height - height).toFloat().coerceAtLeast(0f)

                    // Raw coordinates keep the delta independent of the view moving under the
                    // finger: with x = 100, deltaX = 30 and maxX = 500 the view goes to 130, and
                    // with deltaX = -150 it stops at 0.
                    val newX = (x + deltaX).coerceIn(0f, maxX)
                    val newY = (y + deltaY).coerceIn(0f, maxY)

                    // 更新位置并重置起始坐标
                    x = newX
                    y = newY
                    startX = currentX
                    startY = currentY
                } else {
                    // Until the slop is passed, moves are forwarded so children can still react to
                    // them.
                    super.dispatchTouchEvent(ev)
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // After a drag the up or cancel is not forwarded, so super never sees the gesture
                // end and no click is delivered.
                if (!dragging) {
                    // 处理点击事件
                    super.dispatchTouchEvent(ev)
                }
                dragging = false
                return true
            }
        }
        // Actions not matched above, such as extra pointers, use the normal dispatch.
        return super.dispatchTouchEvent(ev)
    }

    // 生命周期管理
    override fun onAttachedToWindow() {
        // The listener is kept in a field so the same instance can be removed on detach; as? skips
        // parents that are not Views.
        super.onAttachedToWindow()
        (parent as? View)?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? View)?.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
