/*
 * Fills one plan row with the course name, lesson name and a status label, and colors the label by
 * completion state. A click on the row records an analytics event, dispatches the item's route
 * URL, and then calls the adapter's callback.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarCourseItemBean
import analytics.EventTracker

class RaldaRiaDaiyPlanViewHolder(
    private val itemView: View,
    private val itemClick: ((item: CalendarCourseItemBean, position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.tv_daiy_plan_item_title)
    private val subTitle = itemView.findViewById<TextView>(R.id.tv_daiy_plan_item_subtitle)
    private val status = itemView.findViewById<TextView>(R.id.tv_daiy_plan_item_status)

    /**
     * Recycled holders are bound again for new items, so every call sets all three texts, both
     * colors and a new listener that captures the current item.
     */
    internal fun bind(item: CalendarCourseItemBean) {
        title.text = item.courseName
        subTitle.text = item.lessonName
        status.text = item.finishDesc
        ViewOutlineUtil.setCircleOutline(status)
        // Both branches set the background and text color, so a recycled row never keeps colors
        // from its previous item.
        if (item.isComplete()) {
            status.setBackgroundColor(status.context.getColor(R.color.color_1A55BF11))
            status.setTextColor(status.context.getColor(R.color.color_55BF11))
        } else {
            status.setBackgroundColor(status.context.getColor(R.color.color_1AFF5F57))
            status.setTextColor(status.context.getColor(R.color.color_FF5F57))
        }
        // Report the click and open the course route, if one is set
        itemView.setOnClickListener {
            // TextUtils.isEmpty returns true for null as well as "", so a row without a route
            // ignores clicks entirely and the callback is not called either.
            if (!TextUtils.isEmpty(item.routeUrl)) {
                val map = mapOf("Card_Click_on_Courses_in_the_Plan" to "卡片_计划里的课程_点击")
                EventTracker.track(EventTracker.PLAN_COURSE_CLICK, map)
                AppRouter.dispatchUrl(itemView.context, item.routeUrl.toString())
                // adapterPosition is read when the click happens, not at bind time. If the row has
                // been removed, it can be RecyclerView.NO_POSITION (-1).
                itemClick?.invoke(item, adapterPosition)
            }
        }
    }
}
