/*
 * Makes a LinearLayout that the user can drag with one finger by setting its own x and y, always
 * clamped so it stays inside its parent. Touches are passed to the children as usual until the
 * finger moves past the system touch slop; from then until UP or CANCEL, the view moves itself
 * instead. The last raw touch point and the isDragging flag carry state from one event of a
 * gesture to the next. While attached, a listener on the parent clamps the view again whenever the
 * parent's size changes.
 */
package com.tellatec.livenew.classroom.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * 一个支持单指触控拖动的 LinearLayout
 */
@SuppressLint("ClickableViewAccessibility")
class DraggableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Raw screen coordinates are stored because the view moves under the finger, so coordinates
     * local to the view would shift as it moves.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Once set during a gesture, it stays true until UP or CANCEL, and children get no more MOVE
     * or UP events.
     */
    private var isDragging = false // 标志是否开始拖动
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 滑动阈值

    init {
        // 确保 LinearLayout 可点击和可聚焦
        isClickable = true
        isFocusable = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.rawX
                lastTouchY = ev.rawY
                isDragging = false

                // DOWN always reaches the children so they can start a press, and returning true
                // keeps this view receiving the rest of the gesture.
                super.dispatchTouchEvent(ev)

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = ev.rawX
                val rawY = ev.rawY
                val dx = rawX - lastTouchX
                val dy = rawY - lastTouchY
                // Example: with a touch slop of 8 px, a 5 px move is still forwarded to the
                // children, but a 9 px move starts the drag. That first drag step applies the
                // whole distance moved since DOWN.
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                }

                if (isDragging) {
                    val parent = parent as View // 获取父 ViewGroup 作为拖动边界

                    // 计算新的位置
                    var newX = x + dx
                    var newY = y + dy

                    // 限制拖动范围在父 ViewGroup 内
                    val parentWidth = parent.width.toFloat()
                    val parentHeight = parent.height.toFloat()
                    // Example: a parent 1080 wide and a view 300 wide give maxX 780.
                    // coerceAtLeast(0) keeps the range valid when the view is wider than its
                    // parent, so the view is pinned at 0.
                    val maxX = (parentWidth - width).coerceAtLeast(0f)
                    val maxY = (parentHeight - height).coerceAtLeast(0f)

                    newX = newX.coerceIn(0f, maxX)
                    newY = newY.coerceIn(0f, maxY)

                    // 移动 LinearLayout
                    x = newX
                    y = newY

                    // The last point is only updated while dragging, so before the slop is passed
                    // each delta is measured from the DOWN point.
                    lastTouchX = rawX
                    lastTouchY = rawY
                } else {
                    super.dispatchTouchEvent(ev)
                }

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // UP reaches the children only for a tap, so a child click does not fire at the
                // end of a drag.
                if (!isDragging) {
                    super.dispatchTouchEvent(ev)
                }
                isDragging = false

                return true
            }
        }

        // Other actions, such as a second pointer, get the default dispatch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The listener is kept in a field so that the same instance can be removed in
     * onDetachedFromWindow.
     */
    private val layoutChangeListener = OnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
        keepInBounds(
            this,
            view,
            left,
            top,
            right,
            bottom,
            oldLeft,
            oldTop,
            oldRight,
            oldBottom
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 监听父 View 的布局变化
        (parent as? View)?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除监听器
        (parent as? View)?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Here view is the parent that reported the layout change, and its current size sets the
     * bounds.
     */
    private fun keepInBounds(
        draggableView: DraggableView,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val parentWidth = view.width.toFloat()
        val parentHeight = view.height.toFloat()
        // The view is only re-clamped when the parent's width or height changed. A parent that
        // only moves is ignored.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            // 重新限制位置在新的边界内
            val maxX = (parentWidth - draggableView.width).coerceAtLeast(0f)
            val maxY = (parentHeight - draggableView.height).coerceAtLeast(0f)

            val newX = draggableView.x.coerceIn(0f, maxX)
            val newY = draggableView.y.coerceIn(0f, maxY)
            draggableView.x = newX
            draggableView.y = newY
        }
    }
}
