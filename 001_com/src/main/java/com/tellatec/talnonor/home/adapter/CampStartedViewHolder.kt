/*
 * Fills a card for a camp already underway from the first ReadPlanCampItem in the card's data,
 * returning without changes when there is none. It shows the title, cover, lesson and unit names,
 * and toggles a tag. The whole card is a click target that makes the same choice between the video
 * guide and the route URL as CampNotStartedViewHolder.
 */
package com.tellatec.talnonor.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.ReadPlanCampItem
import com.tellatec.talnonor.home.data.model.StudyCardItem
import app.router.Router

class CampStartedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_camp_started_title)
    private val ivCourseCover: ImageView = itemView.findViewById(R.id.iv_camp_course_cover)
    private val tvCampRecentTag: TextView = itemView.findViewById(R.id.tv_camp_recent_tag)
    private val tvCourseName: TextView = itemView.findViewById(R.id.tv_camp_course_name)
    private val tvUnitName: TextView = itemView.findViewById(R.id.tv_camp_unit_name)

    fun bind(cardItem: StudyCardItem<*>) {
        val item = cardItem.dataList.filterIsInstance<ReadPlanCampItem>()
            .firstOrNull() ?: return

        tvTitle.text = item.course_name
        // The tag shows only when is_start_study equals 2; every other value hides it, which also
        // clears it on a recycled holder.
        if (item.is_start_study == 2) {
            ViewOutlineUtil.setVisible(tvCampRecentTag)
        } else {
            ViewOutlineUtil.setGone(tvCampRecentTag)
        }
        ivCourseCover.loadAny(
            item.course_cover_pic_url,
            radius = 8,
        )
        tvCourseName.text = item.lesson_name
        tvUnitName.text = item.unit_name
        // The listener is replaced on each bind and captures this item, so clicks always act on
        // the latest bound data.
        itemView.setOnClickListener {
            // Status 1 routes to the guide video with the final route URL and course id as extras;
            // any other status dispatches the route URL directly.
            if (item.pre_video.status == 1) {
                val path = "/study/telteRexGuide"
                val postcard = Router.getInstance().build(path)
                postcard.withString("video_load_url", item.pre_video.video_url)
                postcard.withString("extra_route_url", item.route_url)
                postcard.withInt("extra_video_stage", 2)
                postcard.withInt("extra_course_id", item.course_id)
                postcard.navigation()
            } else {
                AppRouter.dispatchUrl(AppHolder.getInstance().app, item.route_url)
            }
        }
    }
}
