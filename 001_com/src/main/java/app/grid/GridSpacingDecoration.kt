/*
 * Insets RecyclerView grid cells: horizontal spacing is split by column so every cell gives up the
 * same total width, and vertical spacing goes above every row but the first. Column and row come
 * from the SpanSizeLookup if given, else from position arithmetic over a fixed three columns.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null,
) : RecyclerView.ItemDecoration() {
    private val spanCount = 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val spanSize = spanSizeLookup?.getSpanSize(itemPosition) ?: 1
        val spanIndex = if (spanSizeLookup != null) {
            spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        } else {
            itemPosition % spanCount
        }

        if (spanCount > 1) {
            // With spacing 12, columns 0, 1 and 2 get left/right insets of 0/8, 4/4 and 8/0, so
            // each cell loses 8 in total.
            outRect.left = horizontalSpacing * spanIndex / spanCount
            outRect.right = horizontalSpacing * (spanCount - (spanIndex + spanSize)) / spanCount
        }

        val lineIndex = if (spanSizeLookup != null) {
            var currentLine = 0
            var currentPos = 0
            for (i in 0..itemPosition) {
                val size = spanSizeLookup.getSpanSize(i)
                if (currentPos + size > spanCount) {
                    currentPos = size
                    currentLine++
                } else {
                    currentPos += size
                }
            }
            currentLine
        } else {
            itemPosition / spanCount
        }

        if (lineIndex > 0) {
            outRect.top = verticalSpacing
        } else {
            outRect.top = 0
        }
    }
}
