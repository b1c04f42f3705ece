/*
 * Fills one course card in the study list from a CourseInfoBean: cover with an optional level
 * icon, title, last update time, lesson progress, expiry text and a start button. The views are
 * looked up once when the holder is built, and bind rewrites each of them on every call, so a
 * recycled card shows nothing from its previous item. A tap on the button or on the whole card
 * logs the same analytics event and then passes the item to jumpToCourse.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.tellatec.helper.loadAny
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import course.jumpToCourse
import course.updateExpireTime
import analytics.AnalyticsEvents
import app.core.SpHelper

class StudyItemNormalHolder(itemView: View) : StudyBaseViewHolder(itemView) {

    // 封面图
    private val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)

    // 封面图vip
    private val ivVip: ImageView = itemView.findViewById(R.id.iv_right_cover_vip)

    // 课程名称
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

    // 最近更新时间
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)

    // 总课时数
    private val tvCount: TextView = itemView.findViewById(R.id.tv_count)

    // 学习进度
    private val tvCountItem: TextView = itemView.findViewById(R.id.tv_count_item)

    // 学习进度条
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar_study_top_history)

    // 过期时间
    private val tvExpireTime: TextView = itemView.findViewById(R.id.tv_expire_growth)

    // 开始学习
    private val tvLearn: TextView = itemView.findViewById(R.id.tv_learn)

    override fun bind(item: CourseInfoBean, position: Int, itemCount: Int) {
        super.bind(item, position, itemCount)
        // 圆角图标
        ivCover.setRoundCorners(8f.toPixels())
        ivCover.loadAny(item.cover_pic)
        // 是否显示图标
        val showLevelIcon = item.style_template.is_show_level_icon
        // The level icon shows only when the flag equals 1; any other value hides it with setGone,
        // so it takes no space in the layout.
        if (showLevelIcon == 1) {
            ivVip.setVisible()
            // The icon image comes from a value stored in SpHelper preferences, not from the item,
            // so every card that shows it loads the same source.
            ivVip.loadAny(SpHelper.getInstance("dybx_sp_common_config").getString("equity_level_icon", ""))
        } else {
            ivVip.setGone()
        }

        // 最近更新时间
        if (item.last_update_at.isNullOrEmpty()) {
            // INVISIBLE keeps the subtitle's space in the layout, so the views around it don't
            // shift when a course has no update time.
            tvSubtitle.visibility = View.INVISIBLE
        } else {
            tvSubtitle.visibility = View.VISIBLE
            tvSubtitle.text = "最近更新：" + item.last_update_at
        }

        tvTitle.text = item.course_name.toString()
        // This and the next line form a pair read as studied out of total, e.g. study_num 3 and
        // lesson_count 10 show 3 beside /10.
        tvCount.text = "/" + item.lesson_count
        tvCountItem.text = item.study_num.toString()

        // With max 10 and progress 3 the bar is 30% full; ProgressBar clamps progress to the range
        // up to max.
        progressBar.max = item.lesson_count
        progressBar.progress = item.study_num
        tvLearn.text = item.study_button_desc.toString()

        tvExpireTime.setVisible()
        tvExpireTime.updateExpireTime(item)

        // Listeners are set again on every bind, so each tap acts on the item now bound to this
        // holder and not on one from an earlier position.
        tvLearn.setOnClickListener {
            AnalyticsEvents.logEvent(AnalyticsEvents.studyLessoncardStartstudy)
            jumpToCourse(item)
        }
        itemView.setOnClickListener {
            AnalyticsEvents.logEvent(AnalyticsEvents.studyLessoncardStartstudy)
            jumpToCourse(item)
        }
    }
}
