/*
 * Binds one course tab's label and selected or unselected styling, and on click logs an analytics
 * event before forwarding the item and its position to the optional callback.
 */
package com.tellatec.talnonor.plan.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

class SelectCourseTabViewHolder(
    private val itemView: View,
    private val itemClick: ((SelectCourseTabBean, Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.tv_item_tab_name)

    internal fun bind(item: SelectCourseTabBean) {
        name.text = "${item.tagName}"

        // Background and text colour are set in both branches, so a recycled holder never keeps
        // the previous tab's look.
        if (item.isSelected) {
            name.setBackgroundDrawable(name.context.getDrawable(R.drawable.shape_course_tab_bg1))
            name.setTextColor(Color.parseColor("#B275FF"))
        } else {
            name.setBackgroundDrawable(name.context.getDrawable(R.drawable.shape_course_tab_bg2))
            name.setTextColor(Color.parseColor("#586069"))
        }

        // The listener is replaced on every bind, so it always captures the item that is currently
        // bound.
        itemView.setOnClickListener {
            val map = mapOf<String, Any>(
                Pair(
                    "My_Purchased_Courses_Label_Click",
                    "我的已购课程_标签_点击"
                )
            )
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.studyPlanClickEvent,
                map
            )
            // adapterPosition is read when the click happens, so it can differ from the bind-time
            // position, or be RecyclerView.NO_POSITION if the holder has been detached. With no
            // callback, only the event is logged.
            itemClick?.invoke(item, adapterPosition)
        }
    }
}
