/*
 * Provides a LinearLayout that the user can drag inside its parent, while taps still reach its
 * children. dispatchTouchEvent records the raw point on DOWN and passes events to the children
 * until the finger moves past the touch slop. From then on it cancels the children and moves
 * itself, clamping x and y to the parent's area. While attached, a layout listener on the parent
 * re-clamps the position when the parent is resized.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class DraggableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var downRawX = 0f
    private var downRawY = 0f
    private var isDragging = false
    /**
     * The distance in pixels a finger must move before a touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // Keeps the view inside the parent's bounds whenever the parent's size changes
    private val layoutChangeListener = View.OnLayoutChangeListener { v, l, t, r, b, oldL, oldT, oldR, oldB ->
        if (r - l != oldR - oldL || b - t != oldB - oldT) {
            val parent = v
            // Example: a parent 1080 wide and this view 300 wide give maxX 780. If this view is
            // wider than the parent, maxX is 0.
            val maxX = (parent.width - width).toFloat().coerceAtLeast(0f)
            val maxY = (parent.height - height).toFloat().coerceAtLeast(0f)
            x = x.coerceIn(0f, maxX)
            y = y.coerceIn(0f, maxY)
        }
    }

    init {
        isClickable = true
        isFocusable = true
    }

    /**
     * Every DOWN, MOVE, UP and CANCEL returns true, so this view keeps receiving the whole
     * gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                isDragging = false
                super.dispatchTouchEvent(ev)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = ev.rawX
                val rawY = ev.rawY
                // Before a drag this is the distance from the DOWN point; during a drag it is the
                // distance from the last MOVE, because the anchor is reset below.
                val dx = rawX - downRawX
                val dy = rawY - downRawY
                val moved = abs(dx) > touchSlop || abs(dy) > touchSlop
                if (!isDragging && moved) {
                    isDragging = true
                    // Children that got DOWN are cancelled so they release their pressed state.
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                if (isDragging) {
                    val parent = parent as View
                    val maxX = (parent.width - width).toFloat().coerceAtLeast(0f)
                    val maxY = (parent.height - height).toFloat().coerceAtLeast(0f)
                    // Example: x 700, dx 120 and maxX 780 give 780, not 820.
                    x = (x + dx).coerceIn(0f, maxX)
                    y = (y + dy).coerceIn(0f, maxY)
                    downRawX = rawX
                    downRawY = rawY
                } else {
                    super.dispatchTouchEvent(ev)
                }
                return true
            }
            // After a drag the children already got CANCEL, so UP is withheld and no click fires.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) {
                    super.dispatchTouchEvent(ev)
                }
                isDragging = false
                return true
            }
        }
        // Other actions, such as extra pointers, go to the children unchanged.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The listener is added on the parent here and removed on detach, so a former parent does not
     * keep moving this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? View)?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? View)?.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
