/*
 * Shows a day's plan as a list with two view types. Each CalendarPageItem is mapped to a view
 * type, which picks the layout and holder, and binding then unwraps the item's data for that
 * holder. The callback set through setItemClick is handed to each holder when it is created.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarPageItem

class RaldaRiaDailyPlanAdapter :
    ListAdapter<CalendarPageItem, RecyclerView.ViewHolder>(RaldaRiaDaiyPlanDiffCallback) {

    private var itemClick: ((CalendarPageItem, Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val bean = getItem(position)
        // These casts work only because getItemViewType and onCreateViewHolder map each item
        // subtype to the matching holder. Changing one mapping without the other fails here with a
        // ClassCastException.
        if (bean is CalendarPageItem.RecordLiveItem) {
            (holder as StudyRecordCourseViewHolder).bind(bean.data)
        } else if (bean is CalendarPageItem.CalendarCourseItem) {
            (holder as RaldaRiaDailyPlanViewHolder).bind(bean.data)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CalendarPageItem.RecordLiveItem -> TYPE_RECORD_LIVE
            is CalendarPageItem.CalendarCourseItem -> TYPE_COURSE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(TYPE_RECORD_LIVE == viewType) {
            StudyRecordCourseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_calender_record_course, parent, false), itemClick)
        }else {
            RaldaRiaDailyPlanViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_study_center_learning_daiy_plan_item_view, parent, false), itemClick)
        }
    }

    /**
     * Holders read the callback when they are created, so call this before the list is shown.
     * Holders made earlier keep the callback they had, which may be null.
     */
    fun setItemClick(itemClick: (CalendarPageItem, Int) -> Unit) {
        this.itemClick = itemClick
    }
    companion object {
        private const val TYPE_RECORD_LIVE = 1
        private const val TYPE_COURSE = 2
    }
}
