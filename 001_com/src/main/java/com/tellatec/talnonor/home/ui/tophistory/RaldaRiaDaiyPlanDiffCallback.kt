package com.tellatec.talnonor.home.ui.tophistory

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.home.data.model.CalendarPageItem

/** Rows of the day's plan list match by itemId and are rebound when their data differs. */
object RaldaRiaDaiyPlanDiffCallback : DiffUtil.ItemCallback<CalendarPageItem>() {
    override fun areItemsTheSame(oldItem: CalendarPageItem, newItem: CalendarPageItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: CalendarPageItem, newItem: CalendarPageItem): Boolean {
        return oldItem == newItem
    }
}
