/*
 * Fills one plan row from a CalendarCourseItemBean. A row is styled as a sign-in row when
 * course_category is 2 and as a plain course row otherwise. Both branches set the title, the
 * status text and the status colours, and the sign-in branch also treats lock_status 1 as locked
 * by showing the lock images and blocking clicks. Each bind logs an impression event and replaces
 * the click listener, which logs a click and opens routeUrl.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarCourseItemBean
import com.tellatec.talnonor.home.data.model.CalendarPageItem
import analytics.AnalyticsEvents
import app.core.ToastUtils2

class RaldaRiaDailyPlanViewHolder(
    itemView: View, private val itemClick: ((CalendarPageItem, Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tv_daiy_plan_item_title)
    private val subTitle: TextView = itemView.findViewById(R.id.tv_daiy_plan_item_subtitle)
    private val status: TextView = itemView.findViewById(R.id.tv_daiy_plan_item_status)
    private val ivImageView: ImageView = itemView.findViewById(R.id.iv_image)
    private val ivImageViewLock: ImageView = itemView.findViewById(R.id.iv_image_lock)
    private val ivStatus: ImageView = itemView.findViewById(R.id.iv_status)

    internal fun bind(item: CalendarCourseItemBean) {
        // Every later branch depends on this flag. Rows are recycled, so the visibility of each
        // optional view is set on both paths to keep state from a previous item from showing.
        val isSign = item.course_category == 2
        // This runs on every bind, so a row that scrolls back into view logs the impression again.
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.studyPlanCourseCard,
            mapOf(
                "Card_View_on_Courses_in_the_Plan" to "卡片_计划里的课程_展示" + item.course_category
            )
        )
        if (isSign) {
            title.text = item.lessonName
            ivStatus.visibility = if (item.lock_status == 1) View.VISIBLE else View.GONE
            ivImageViewLock.visibility = if (item.lock_status == 1) View.VISIBLE else View.GONE
            ViewOutlineUtil.setRoundCorners(
                ivImageViewLock, 8
            )
            if (item.lock_status == 1) {
                status.text = "未解锁"
            } else {
                status.text = item.finishDesc
            }
            // Completion is checked before the lock. A completed row with lock_status 1 therefore
            // gets the completed colours while its text still reads as locked.
            if (item.isComplete()) {
                status.setBackgroundColor(status.context.getColor(R.color.color_1A55BF11))
                status.setTextColor(status.context.getColor(R.color.color_55BF11))
            } else if (item.lock_status == 1) {
                status.setBackgroundColor(Color.parseColor("#1a000000"))
                status.setTextColor(Color.parseColor("#6f6f6f"))
            } else {
                status.setBackgroundColor(status.context.getColor(R.color.color_1AFF5F57))
                status.setTextColor(status.context.getColor(R.color.color_FF5F57))
            }
        } else {
            title.text = item.courseName
            subTitle.text = item.lessonName
            ivStatus.visibility = View.GONE
            ivImageViewLock.visibility = View.GONE
            status.text = item.finishDesc
            if (item.isComplete()) {
                status.setBackgroundColor(status.context.getColor(R.color.color_1A55BF11))
                status.setTextColor(status.context.getColor(R.color.color_55BF11))
            } else {
                status.setBackgroundColor(status.context.getColor(R.color.color_1AFF5F57))
                status.setTextColor(status.context.getColor(R.color.color_FF5F57))
            }
        }
        // Sign-in rows show no subtitle, so the subtitle text is set only on the course path.
        subTitle.visibility = if (isSign) View.GONE else View.VISIBLE
        ViewOutlineUtil.setCircleOutline(status)

        // The cover image is shown only for sign-in rows with a non-empty URL. Loading is still
        // requested for every row, including rows where the image is hidden or the URL is empty.
        val imageVisibility = isSign && !item.head_pic_url.isNullOrEmpty()
        ivImageView.visibility = if (imageVisibility) View.VISIBLE else View.GONE
        ivImageView.loadAny(item.head_pic_url, radius = 8)

        itemView.setOnClickListener {
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.studyPlanCourseCard,
                mapOf(
                    "Card_Click_on_Courses_in_the_Plan" to "卡片_计划里的课程_点击:" + item.course_category
                )
            )
            // A locked sign-in row stops here with a toast. This happens after the click event is
            // logged and before any routing.
            if (isSign && item.lock_status == 1) {
                ToastUtils2.showToast("课程暂未解锁")
                return@setOnClickListener
            }
            // A null or empty routeUrl leaves the click with no navigation.
            if (!TextUtils.isEmpty(item.routeUrl)) {
                AppRouter.dispatchUrl(itemView.context, item.routeUrl.toString())
            }
        }
    }
}
