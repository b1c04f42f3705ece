/*
 * Tells ListAdapter how to compare course lists: an equal id means the same row, and equals
 * decides whether that row must be rebound.
 */
package com.tellatec.talnonor.home.ui

import androidx.recyclerview.widget.DiffUtil

import com.tellatec.talnonor.home.data.model.CourseBean

object RaldaRiaDiffCallback : DiffUtil.ItemCallback<CourseBean>() {
    override fun areItemsTheSame(oldItem: CourseBean, newItem: CourseBean): Boolean {
        // Two beans with the same id but different fields count as one changed row, so it is
        // rebound rather than removed and re-added.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CourseBean, newItem: CourseBean): Boolean {
        return oldItem.equals(newItem)
    }

}
