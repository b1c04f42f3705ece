package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Decides, per drag, whether the parent may intercept touches meant for the inner ViewPager2.
 */
class ViewPagerNestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var viewPager: ViewPager2? = null
    private var startX = 0
    private var startY = 0
    /**
     * Read on ACTION_DOWN: false blocks parent interception from the start of every gesture.
     */
    var allowParentIntercept = true

    /**
     * Only the first direct ViewPager2 child is used. Throwing when there is none is what keeps
     * the !! in onInterceptTouchEvent from failing after inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ViewPager2) {
                this.viewPager = view
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A null adapter does not return here; the scroll helpers return early for it instead.
        val adapter = viewPager!!.adapter
        // Nothing to coordinate with the parent when paging is disabled or there is only one page
        if (!viewPager!!.isUserInputEnabled || adapter != null && adapter.itemCount <= 1) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
                // Start point for the distances measured on ACTION_MOVE.
                parent.requestDisallowInterceptTouchEvent(!allowParentIntercept)
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)

                // Only motion along the pager's axis can be kept. When the cross-axis distance is
                // larger the parent gets the gesture, and equal distances leave the current state
                // as it is.
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalScroll(endY, disX, disY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalScroll(endX, disX, disY)
                }
            }

            // Released on up or cancel so the next gesture starts with the parent allowed to
            // intercept.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun handleHorizontalScroll(endX: Int, disX: Int, disY: Int) {
        if (viewPager?.adapter == null) {
            return
        }
        if (disX > disY) {
            val currentItem =  viewPager?.currentItem
            val itemCount = viewPager!!.adapter!!.itemCount
            if (currentItem == 0 && endX - startX > 0) {
                // On the first page, dragging back past the start is left to the parent
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (currentItem == itemCount - 1 && endX - startX < 0) {
                // On the last page, dragging forward past the end is left to the parent
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // Otherwise the pager keeps the gesture
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (disY > disX) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    private fun handleVerticalScroll(endY: Int, disX: Int, disY: Int) {
        if (viewPager?.adapter == null) {
            return
        }
        val currentItem =  viewPager?.currentItem
        val itemCount = viewPager!!.adapter!!.itemCount
        if (disY > disX) {
            if (currentItem == 0 && endY - startY > 0) {
                // On the first page, dragging back past the start is left to the parent
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (currentItem == itemCount - 1 && endY - startY < 0) {
                // On the last page, dragging forward past the end is left to the parent
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // Otherwise the pager keeps the gesture
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (disX > disY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
