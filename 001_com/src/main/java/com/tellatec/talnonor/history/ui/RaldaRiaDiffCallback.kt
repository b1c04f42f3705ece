/*
 * Tells DiffUtil that two course entries are the same row when their course_id matches, and
 * unchanged when they compare equal with ==.
 */
package com.tellatec.talnonor.history.ui

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.home.data.model.CourseInfoBean

object RaldaRiaDiffCallback : DiffUtil.ItemCallback<CourseInfoBean>() {
    override fun areContentsTheSame(
        oldItem: CourseInfoBean,
        newItem: CourseInfoBean
    ): Boolean {
        return oldItem == newItem
    }
    override fun areItemsTheSame(oldItem: CourseInfoBean, newItem: CourseInfoBean): Boolean {
        return oldItem.course_id == newItem.course_id
    }
}
