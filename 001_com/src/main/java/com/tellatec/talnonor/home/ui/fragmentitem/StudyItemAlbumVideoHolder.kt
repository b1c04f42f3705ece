/*
 * Binds one album or video course card: the base background, a rounded cover, the title, a
 * studied-over-total counter and progress bar, the study button text and the expiry label. The
 * button and the whole card both log the same analytics event and open the course through
 * CourseNavigator.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import analytics.AnalyticsEvents
import com.tellatec.helper.loadAny
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import course.CourseNavigator

class StudyItemAlbumVideoHolder(itemView: View) : StudyBaseViewHolder(itemView) {

    private val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvCount: TextView = itemView.findViewById(R.id.tv_count)
    private val tvCountItem: TextView = itemView.findViewById(R.id.tv_count_item)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar_study_top_history)
    private val tvLearn: TextView = itemView.findViewById(R.id.tv_learn)
    private val tvExpireTime: TextView = itemView.findViewById(R.id.tv_expire_growth)

    override fun bind(item: CourseInfoBean, position: Int, itemCount: Int) {
        super.bind(item, position, itemCount)
        //设置圆角
        ivCover.setRoundCorners(8F.toPixels())
        ivCover.loadAny(item.cover_pic)

        tvTitle.text = item.course_name
        // The counter is split over two views; with study_num 3 and lesson_count 12, tvCountItem
        // shows "3" and tvCount shows "/12".
        tvCount.text = "/${item.lesson_count}"
        tvCountItem.text = "${item.study_num}"

        // Max is set before progress because ProgressBar clamps progress to the current max. On a
        // recycled bar with max 5, setting progress 8 first would clamp it to 5.
        progressBar.setMax(item.lesson_count)
        progressBar.setProgress(item.study_num)

        tvLearn.text = item.study_button_desc
        // What the expiry label shows is left to CourseNavigator.updateExpireTime, which gets both
        // the view and the item.
        CourseNavigator.updateExpireTime(tvExpireTime, item)

        // The button has its own listener, and a clickable child consumes the tap, so one tap logs
        // the event only once rather than also firing the card's listener.
        tvLearn.setOnClickListener {
            AnalyticsEvents.logEvent(AnalyticsEvents.studyLessoncardStartstudy)
            CourseNavigator.jumpToCourse(item)
        }

        itemView.setOnClickListener {
            AnalyticsEvents.logEvent(AnalyticsEvents.studyLessoncardStartstudy)
            CourseNavigator.jumpToCourse(item)
        }
    }
}
