/*
 * Turns a long press on the RecyclerView into an item click on the shared AnswerTouchListener's
 * clickListener. It fires only when the press lands on a child that has an adapter position.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ItemLongPressListener(
    private val recyclerView: RecyclerView,
    private val listener: AnswerTouchListener
): GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent) = true

    override fun onLongPress(event: MotionEvent) {
        val child = recyclerView.findChildViewUnder(event.x, event.y)
        // NO_POSITION is returned for a child that is being removed or is not yet bound, so such
        // presses are ignored.
        if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
            listener.clickListener.onItemClick(child)
        }
    }
}
