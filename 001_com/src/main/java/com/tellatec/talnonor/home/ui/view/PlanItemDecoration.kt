package com.tellatec.talnonor.home.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2

/**
 * Spaces the rows of the day's plan list: a gap below every row but the last.
 */
class PlanItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position in 0 until last) DensityUtils2.dp2px(10f) else 0
    }
}
