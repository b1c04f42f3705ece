package com.tellatec.talnonor.plan.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

/** A course tab is the same tab by its tag; it is redrawn when its name or selection changes. */
object SelectCourseTabDiffCallback : DiffUtil.ItemCallback<SelectCourseTabBean>() {
    override fun areItemsTheSame(oldItem: SelectCourseTabBean, newItem: SelectCourseTabBean): Boolean =
        oldItem.tag == newItem.tag

    override fun areContentsTheSame(oldItem: SelectCourseTabBean, newItem: SelectCourseTabBean): Boolean =
        oldItem.tagName == newItem.tagName && oldItem.isSelected == newItem.isSelected
}
