/*
 * Feeds default study items into a RecyclerView, inflating item_study_default for every row and
 * handing the holder the item, its position and the current list size. Because it is a
 * ListAdapter, submitted lists are diffed with StudyDefaultItemDiffCallback so that only changed
 * rows rebind.
 */
package com.tellatec.talnonor.home.ui.default_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaDefaultItemBean

class StudyDefaultItemAdapter :
    ListAdapter<RaldaRiaDefaultItemBean, StudyDefaultItemAdapterHolder>(
        StudyDefaultItemDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyDefaultItemAdapterHolder {
        // The parent is passed with attachToRoot false, so the XML layout params apply while
        // RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_study_default, parent, false)
        return StudyDefaultItemAdapterHolder(itemView)
    }

    override fun onBindViewHolder(holder: StudyDefaultItemAdapterHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }
}
