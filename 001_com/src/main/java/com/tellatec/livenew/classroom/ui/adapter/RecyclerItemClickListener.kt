/*
 * Reports taps and long presses on RecyclerView items to an OnItemClickListener. Touch events over
 * a child are fed to a GestureDetector backed by GestureListener. A tap-up is reported here as
 * onItemClick and the event is intercepted, while long presses reach clickListener through
 * GestureListener.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(
    recyclerView: RecyclerView,
    internal val clickListener: OnItemClickListener =
        object : OnItemClickListener {}
) :
    RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetector =
        GestureDetector(recyclerView.context, GestureListener(recyclerView, this))

    // Both methods have empty defaults, so implementers override only the callbacks they need.
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int) {}
        fun onItemLongClick(view: View, position: Int) {}
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(e.x, e.y)
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            // 处理点击事件
            val position = rv.getChildAdapterPosition(childView)
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(childView, position)
            }
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // 不处理这个方法
    }
}
