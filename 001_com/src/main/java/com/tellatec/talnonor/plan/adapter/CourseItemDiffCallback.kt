/*
 * Supplies the comparisons CourseItemAdapter uses when a new list is submitted. Both checks return
 * false, so no old bean is ever matched with a new one.
 */
package com.tellatec.talnonor.plan.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

object CourseItemDiffCallback : DiffUtil.ItemCallback<SelectCourseTabBean>() {
    override fun areItemsTheSame(oldItem: SelectCourseTabBean, newItem: SelectCourseTabBean): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: SelectCourseTabBean, newItem: SelectCourseTabBean): Boolean {
        return false
    }

}
