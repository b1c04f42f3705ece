/*
 * Turns each item's viewType into one of three row layouts. getItemViewType reads the type from
 * the loaded item, onCreateViewHolder maps that type to a holder class, and onBindViewHolder hands
 * the item and its adapter position to the holder's bind.
 */
package com.tellatec.talnonor.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean

/**
 * Pages CourseInfoBean rows, diffed by RaldaRiaDiffCallback. Each row's layout is chosen from the
 * item's viewType.
 */
class StudyHistoryAdapter : PagedListAdapter<CourseInfoBean, StudyHistoryBaseViewHolder>(RaldaRiaDiffCallback){


    override fun onBindViewHolder(holder: StudyHistoryBaseViewHolder, position: Int) {
        // getItem returns null for a position whose page is not loaded yet, and such a row is left
        // unbound. The position is passed as bind's second argument.
        getItem(position)?.let { item ->
            holder.bind(item,position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StudyHistoryBaseViewHolder {
        // Types 1 and 2 share the normal layout, 3 uses the book layout and 4 uses the album-video
        // layout. Any other value, such as 0 or 7, falls back to the normal layout.
        return when(viewType){
            1, 2 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_study_history_normal_style, parent, false)
                StudyHistoryItemNormalHolder(view)
            }
            3 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_study_history_book_style, parent, false)

                StudyHistoryItemBookHolder(view)
            }
            4 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_study_history_album_video_style, parent, false)

                StudyHistoryItemAlbumVideoHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_study_history_normal_style, parent, false)
                StudyHistoryItemNormalHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The non-null assertion requires the item at this position to be loaded already, or the
        // call throws.
        return getItem(position)!!.viewType
    }


}
