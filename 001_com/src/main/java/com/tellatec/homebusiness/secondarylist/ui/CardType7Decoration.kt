package com.tellatec.homebusiness.secondarylist.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the type-7 cards of the list: space pixels around each card, and none doubled between
 * two cards.
 */
class CardType7Decoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = space
        outRect.right = space
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}
