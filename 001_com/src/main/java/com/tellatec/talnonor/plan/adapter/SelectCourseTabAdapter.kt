/*
 * Shows course tabs through a ListAdapter that diffs with SelectCourseTabDiffCallback and inflates
 * a compact or regular item layout depending on isSmallLayout. The click callback is handed to
 * each holder when it is created, not when it is bound.
 */
package com.tellatec.talnonor.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

class SelectCourseTabAdapter(
    val isSmallLayout: Boolean = false
) : ListAdapter<SelectCourseTabBean, SelectCourseTabViewHolder>(SelectCourseTabDiffCallback) {

    private var itemClick: ((SelectCourseTabBean, Int) -> Unit)? = null

    /**
     * Only holders created after this call get the new callback, so it must be set before the list
     * first creates its views.
     */
    fun setItemClick(click: ((SelectCourseTabBean, Int) -> Unit)?) {
        itemClick = click
    }

    override fun onBindViewHolder(holder: SelectCourseTabViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCourseTabViewHolder {
        val layoutId = if (isSmallLayout) {
            R.layout.item_select_course_tab_small
        } else {
            R.layout.item_select_course_tab
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SelectCourseTabViewHolder(view, itemClick)
    }
}
