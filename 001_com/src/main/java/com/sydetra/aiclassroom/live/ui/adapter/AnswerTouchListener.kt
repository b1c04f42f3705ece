/*
 * Turns touches on a RecyclerView into item clicks: every event that lands on a child goes to a
 * GestureDetector, and when the detector reports it handled, the child's adapter position is sent
 * to the click listener.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydetra.aiclassroom.live.ui.view.AnswerDialogView

class AnswerTouchListener(recyclerView: RecyclerView, clickListener: AnswerDialogView.AnswerClickListener) : RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetector
    internal val clickListener: ItemClickListener

    interface ItemClickListener {
        fun onItemClick(childView: View)
        fun onItemPositionClick(childView: View, position: Int)
    }

    init {
        this.clickListener = clickListener
        gestureDetector = GestureDetector(recyclerView.context, ItemLongPressListener(recyclerView, this))
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(e.x, e.y)
        // Returning true takes the gesture away from the RecyclerView's children; touches outside
        // any child or not handled by the detector pass through untouched.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            val position = rv.getChildAdapterPosition(childView)
            // NO_POSITION means the child's adapter position is unknown, e.g. during a pending
            // layout; the event is still consumed.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemPositionClick(childView, position)
            }
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
