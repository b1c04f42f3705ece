/*
 * Binds one book course card: the base background, a rounded cover, the title, a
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
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import course.CourseNavigator

class StudyItemBookHolder(itemView: View) : StudyBaseViewHolder(itemView) {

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
        // For example, study_num 5 and lesson_count 20 render as "5" in tvCountItem and "/20" in
        // tvCount.
        tvCount.text = "/${item.lesson_count}"
        tvCountItem.text = "${item.study_num}"

        // Max comes first because setProgress clamps to the current max; a recycled bar with a
        // smaller max would otherwise cut the new progress short.
        progressBar.setMax(item.lesson_count)
        progressBar.setProgress(item.study_num)

        tvLearn.text = item.study_button_desc
        // The label is hidden before the update, so it stays hidden unless updateExpireTime makes
        // it visible, even when the holder is recycled from a card that showed it.
        tvExpireTime.setGone()
        CourseNavigator.updateExpireTime(tvExpireTime, item)

        // A tap on the clickable button is consumed there, so only this listener runs and the
        // event is logged once per tap.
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
