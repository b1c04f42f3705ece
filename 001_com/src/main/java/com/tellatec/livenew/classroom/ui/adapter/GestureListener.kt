/*
 * Turns gestures over a RecyclerView into item callbacks for RecyclerItemClickListener: tap-ups
 * are marked as consumed so that listener reports clicks itself, while long presses are matched
 * here to the child and adapter position under the finger.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GestureListener(
    private val recyclerView: RecyclerView,
    private val listener: RecyclerItemClickListener
) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val childView = recyclerView.findChildViewUnder(e.x, e.y)
        if (childView != null) {
            // 获取长按位置并执行相关逻辑
            val position = recyclerView.getChildAdapterPosition(childView)
            if (position != RecyclerView.NO_POSITION) {
                listener.clickListener.onItemLongClick(childView, position)
            }
        }
    }
}
