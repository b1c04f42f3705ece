/*
 * Computes offsets for a grid of spanCount columns. Column gaps are split so that adjacent cells
 * together add up to columnSpaceDp, and both outer edges get edgeHorizontalDp. Rows after the
 * first get rowSpaceDp on top, the first row gets its own top gap, and only the last row gets a
 * bottom gap. spanCount must be positive, or the modulo and division throw.
 */
package com.tellatec.talnonor.note.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration(
    private val spanCount: Int,
    private val edgeHorizontalDp: Int,
    private val columnSpaceDp: Int,
    private val rowSpaceDp: Int,
    private val topFirstRowDp: Int,
    private val bottomLastRowDp: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val density = view.resources.displayMetrics.density
        val column = pos % spanCount
        val row = pos / spanCount
        // This is the index of the last row. For example, 7 items with spanCount 3 give (7-1)/3 =
        // 2, so position 6 alone gets the bottom gap.
        val lastIndex = (count - 1) / spanCount
        val edgeHorizontalPx = toPixels(density, edgeHorizontalDp)
        val columnSpacePx = toPixels(density, columnSpaceDp)
        val rowSpacePx = toPixels(density, rowSpaceDp)
        // Example with spanCount 3 and a 12 px column space: column 0 gets 0|8, column 1 gets 4|4
        // and column 2 gets 8|0, each plus the edge inset. Every neighbouring pair therefore sums
        // to 12 px.
        outRect.left = column * columnSpacePx / spanCount + edgeHorizontalPx
        outRect.right = (spanCount - 1 - column) * columnSpacePx / spanCount + edgeHorizontalPx
        outRect.top =
            if (row == 0) toPixels(density, topFirstRowDp) else rowSpacePx
        outRect.bottom =
            if (row == lastIndex) toPixels(density, bottomLastRowDp) else 0
    }

    private fun toPixels(density: Float, dp: Int): Int = (dp * density).toInt()
}
