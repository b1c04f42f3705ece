package com.tellatec.talnonor.study.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2

/** Spacing of the lesson's horizontal part tabs: a gap before every tab but the first. */
class PartItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = DensityUtils2.dp2px(12f)
        }
    }
}
