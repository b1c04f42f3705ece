package com.tellatec.livenew.classroom.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a horizontal grid (items fill a column of spanCount rows, then the next column):
 * columnSpacing between columns, rowSpacing between rows, none at the outer edges.
 */
class HorizontalGridItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val row = position % spanCount
        outRect.left = if (position / spanCount > 0) columnSpacing else 0
        outRect.top = rowSpacing * row / spanCount
        outRect.bottom = rowSpacing * (spanCount - row - 1) / spanCount
    }
}
