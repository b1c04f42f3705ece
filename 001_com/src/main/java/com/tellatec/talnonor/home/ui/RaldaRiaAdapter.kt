/*
 * Shows a list of CourseBean rows: each new row inflates item_study_home into a
 * RaldaRiaViewHolder, and binding passes the item at that position to the holder's bind.
 */
package com.tellatec.talnonor.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseBean

/**
 * Items arrive through submitList. RaldaRiaDiffCallback decides which rows change.
 */
class RaldaRiaAdapter : ListAdapter<CourseBean, RaldaRiaViewHolder>(RaldaRiaDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaldaRiaViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return RaldaRiaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_study_home, parent, false))
    }

    override fun onBindViewHolder(holder: RaldaRiaViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
