/*
 * Builds the study home list from CourseInfoBean items, picking the layout and holder from each
 * item's viewType. Binding passes the item, position and list size, and the base holder uses the
 * size to round the last row. New lists are diffed with RaldaRiaDiffCallback.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import com.tellatec.talnonor.history.ui.RaldaRiaDiffCallback

class StudyItemAdapter : ListAdapter<CourseInfoBean, StudyBaseViewHolder>(
    RaldaRiaDiffCallback
) {

    /**
     * viewType comes straight from the item data. RecyclerView pools holders by this value, so
     * only items sharing a type reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyBaseViewHolder {
        return when (viewType) {
            // 100 marks the top row, which gets its own layout and StudyItemTopHolder.
            100 -> {
                // 第一个item
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_home_top_style, parent, false)
                StudyItemTopHolder(itemView)
            }
            // Types 1 and 2 share one layout and holder; an item with viewType 2 looks the same as
            // one with 1.
            1, 2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_home_normal_style, parent, false)
                StudyItemNormalHolder(itemView)
            }
            // Type 3 uses the book layout, whose holder hides the expiry label before updating it.
            3 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_home_book_style, parent, false)
                StudyItemBookHolder(itemView)
            }
            4 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_home_album_video_style, parent, false)
                StudyItemAlbumVideoHolder(itemView)
            }
            else -> {
                // 底部的item
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_home_bottom_style, parent, false)
                StudyItemBottomHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: StudyBaseViewHolder, position: Int) {
        itemCount
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }

}
