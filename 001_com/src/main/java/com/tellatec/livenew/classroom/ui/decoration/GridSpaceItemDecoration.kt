/*
 * Computes grid item offsets so that gaps between columns are equal while the outer edges get
 * none, and every row except the first gets mRowSpacing above it. Rows and columns come from the
 * optional SpanSizeLookup, or from equal single spans when it is absent.
 */
package com.tellatec.livenew.classroom.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param mRowSpacing Grid垂直方向的 行间距或 Linear竖向的 item间距
 * @param mColumnSpacing 列间距
 */
class GridSpaceItemDecoration(
    private val mSpanCount: Int,
    private val mRowSpacing: Int,
    private val mColumnSpacing: Int,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
) : RecyclerView.ItemDecoration() {
    /**
     * Walks positions 0..position and adds up span sizes. When the sum exceeds mSpanCount, a new
     * row starts, seeded with that item's span. Example with 3 spans and sizes 2,2,1: position 1
     * overflows (4>3) into row 1, and position 2 sums to 3 and stays in row 1.
     */
    private fun getSpanGroupIndex(position: Int, spanSizeLookup: GridLayoutManager.SpanSizeLookup?): Int {
        if (spanSizeLookup == null) return position / mSpanCount
        var spanCount = 0
        var groupIndex = 0
        for (i in 0..position) {
            val spanSize = spanSizeLookup.getSpanSize(i)
            spanCount += spanSize
            if (spanCount > mSpanCount) {
                groupIndex++
                spanCount = spanSizeLookup.getSpanSize(i)
            }
        }
        return groupIndex
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A view no longer bound to an adapter position keeps whatever offsets outRect already
        // holds.
        if (childAdapterPosition == -1) {
            return
        }
        val spanSize = spanSizeLookup?.getSpanSize(childAdapterPosition) ?: 1
        val spanIndex =
            spanSizeLookup?.getSpanIndex(childAdapterPosition, mSpanCount) ?: (childAdapterPosition % mSpanCount)
        // A single column gets no horizontal offsets.
        if (mSpanCount > 1) {
            // 每个item左侧按照比例分配到整个item左侧距离
            val columnSpaceLeft = mColumnSpacing * spanIndex / mSpanCount
            // 每个item右侧按照比例分配到整个item右侧距离
            val columnSpaceRight = mColumnSpacing * (mSpanCount - (spanIndex + spanSize)) / mSpanCount
            outRect.left = columnSpaceLeft
            outRect.right = columnSpaceRight
        }
        if (getSpanGroupIndex(childAdapterPosition, spanSizeLookup) > 0) {
            outRect.top = mRowSpacing
        } else {
            // 如果不为0，由于间隔会叠加，第一行的顶部会出现一个行间距的空白
            outRect.top = 0
        }
    }
}
