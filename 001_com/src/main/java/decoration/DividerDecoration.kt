/*
 * Draws a divider of the given colour and height in pixels below each row except the last.
 * getItemOffsets reserves the gap, and onDraw paints into it using the same position test.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel line of the given colour under every row but the last.
 */
class DividerDecoration(color: Int, private val height: Int = 1) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Only positions in 0 until last get the gap. Example: 3 items give last = 2, so rows 0
        // and 1 get height pixels, while row 2 and rows at NO_POSITION (-1) get none. An empty
        // adapter gives last = -1, so no row gets a gap.
        outRect.set(0, 0, 0, if (position in 0 until last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val top = child.bottom.toFloat()
            // The line spans the parent's width inside its left and right padding, from the
            // child's bottom down by height.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
