/*
 * Shows a list of CalendarCourseItemBean rows in a RecyclerView, with RaldaRiaDaiyPlanDiffCallback
 * deciding which rows change when a new list is submitted. Each row is inflated from a fixed
 * layout and filled by RaldaRiaDaiyPlanViewHolder, which also receives the stored click callback.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarCourseItemBean

class RaldaRiaDaiyPlanAdapter : ListAdapter<CalendarCourseItemBean, RaldaRiaDaiyPlanViewHolder>(
    RaldaRiaDaiyPlanDiffCallback) {
    /**
     * Each holder captures this value once, in onCreateViewHolder. Call setItemClick before rows
     * are first laid out, because holders created earlier keep the old callback, which may be
     * null.
     */
    private var itemClick: ((item: CalendarCourseItemBean, position: Int) -> Unit)? = null

    fun setItemClick(itemClick: (item: CalendarCourseItemBean, position: Int) -> Unit) {
        this.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: RaldaRiaDaiyPlanViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaldaRiaDaiyPlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_study_center_learning_daiy_plan_item_view, parent, false)
        return RaldaRiaDaiyPlanViewHolder(view, itemClick)
    }
}
