/*
 * Gives every RecyclerView item the same fixed gap on its right and bottom edges only, including
 * the last row and column.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts verticalSpace below and horizontalSpace after every item (pixels). */
class SpaceItemDecoration(private val verticalSpace: Int, private val horizontalSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontalSpace, verticalSpace)
    }
}
