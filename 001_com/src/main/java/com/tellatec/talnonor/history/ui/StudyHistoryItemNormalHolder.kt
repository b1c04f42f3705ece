/*
 * Fills one normal study history row from a course entry. It shows the cover, title, an optional
 * last-update subtitle, studied count against lesson count, button text, expiry text and a bottom
 * divider. Tapping the row or the learn button opens the course through CourseNavigator.
 */
package com.tellatec.talnonor.history.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import course.CourseNavigator

class StudyHistoryItemNormalHolder(itemView: View) : StudyHistoryBaseViewHolder(itemView) {
    private val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val tvSubtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)
    private val tvCount = itemView.findViewById<TextView>(R.id.tv_count)
    private val tvCountItem = itemView.findViewById<TextView>(R.id.tv_count_item)
    private val tvExpireTime = itemView.findViewById<TextView>(R.id.tv_expire_growth)
    private val tvLearn = itemView.findViewById<TextView>(R.id.tv_learn)
    private val viewLine = itemView.findViewById<View>(R.id.v_line_bottom)

    override fun bind(item: CourseInfoBean, itemCount: Int) {
        ViewOutlineUtil.setRoundCorners(ivCover, 8f.toPixels())

        ivCover.loadAny(item.cover_pic)
        // INVISIBLE rather than GONE keeps the subtitle's space, so rows with and without a date
        // line up the same way. A null date and an empty one are both hidden.
        if (item.last_update_at.isNullOrEmpty()) {
            tvSubtitle.visibility = View.INVISIBLE
        } else {
            // The subtitle is the fixed label 最近更新： followed by last_update_at as given.
            tvSubtitle.text = "最近更新：${item.last_update_at}"
            tvSubtitle.visibility = View.VISIBLE
        }
        // String templates turn a null course_name or study_button_desc into the text "null"
        // instead of failing.
        tvTitle.text = "${item.course_name}"
        tvCount.text = "/${item.lesson_count}"
        tvCountItem.text = "${item.study_num}"
        tvLearn.text = "${item.study_button_desc}"

        CourseNavigator.updateExpireTime(tvExpireTime,item)
        // Both branches are needed because a recycled row keeps the divider visibility from its
        // last bind.
        if (item.isGoneCurrentLast) {
            ViewOutlineUtil.setGone(viewLine)
        } else {
            ViewOutlineUtil.setVisible(viewLine)
        }

        tvLearn.setOnClickListener {
            CourseNavigator.jumpToCourse(item)
        }
        itemView.setOnClickListener {
            CourseNavigator.jumpToCourse(item)
        }
    }
}
