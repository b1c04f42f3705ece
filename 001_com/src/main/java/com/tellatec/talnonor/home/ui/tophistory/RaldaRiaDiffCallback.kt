/*
 * Tells DiffUtil how to match history entries across list updates. course_id gives each entry its
 * identity, and data equality decides whether a matched row is rebound.
 */
package com.tellatec.talnonor.home.ui.tophistory

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopBean

object RaldaRiaDiffCallback : DiffUtil.ItemCallback<RaldaRiaHistoryTopBean>() {
    override fun areItemsTheSame(
        oldItem: RaldaRiaHistoryTopBean,
        newItem: RaldaRiaHistoryTopBean
    ): Boolean {
        // Two entries with the same course_id count as one row even if their other fields differ.
        // Duplicate ids in one list make the match ambiguous.
        return oldItem.course_id == newItem.course_id
    }

    override fun areContentsTheSame(
        oldItem: RaldaRiaHistoryTopBean,
        newItem: RaldaRiaHistoryTopBean
    ): Boolean {
        // This relies on RaldaRiaHistoryTopBean's equals to decide whether the row must be
        // rebound.
        return oldItem == newItem
    }
}
