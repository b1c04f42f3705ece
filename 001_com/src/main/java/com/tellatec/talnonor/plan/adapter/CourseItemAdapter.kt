/*
 * Displays course beans in a RecyclerView, inflating either the small or the regular row layout
 * according to isSmallLayout. Each row is handed to a CourseItemViewHolder together with the click
 * callback.
 */
package com.tellatec.talnonor.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

class CourseItemAdapter(val isSmallLayout: Boolean = false) :
    ListAdapter<SelectCourseTabBean, CourseItemViewHolder>(CourseItemDiffCallback) {
    /**
     * Read only in onCreateViewHolder and stored in each new holder. A callback set after rows
     * exist reaches only holders created later, so call setItemClick before the list is shown.
     */
    private var itemClick: ((clickItem: SelectCourseTabBean, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: CourseItemViewHolder, position: Int) {
        holder.bind(getItem(position), itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseItemViewHolder {
        return CourseItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    if (isSmallLayout) R.layout.item_course_item_small else R.layout.item_course_item,
                    parent,
                    false
                ), itemClick
        )
    }

    /**
     * Returns the row's position as its id, so the id follows the slot rather than the course.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setItemClick(itemClick: ((clickItem: SelectCourseTabBean, position: Int) -> Unit)?) {
        this@CourseItemAdapter.itemClick = itemClick
    }
}
