/*
 * Fills one book-style study history row from a course entry: rounded cover, title, studied count
 * against lesson count, button text, expiry text and a bottom divider. Tapping the row or the
 * learn button opens the course through CourseNavigator.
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

class StudyHistoryItemBookHolder(itemView: View) : StudyHistoryBaseViewHolder(itemView) {
    private val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val tvCount = itemView.findViewById<TextView>(R.id.tv_count)
    private val tvCountItem = itemView.findViewById<TextView>(R.id.tv_count_item)
    private val tvLearn = itemView.findViewById<TextView>(R.id.tv_learn)
    private val viewLine = itemView.findViewById<View>(R.id.v_line_bottom)
    private val tvExpireTime = itemView.findViewById<TextView>(R.id.tv_expire_growth)

    override fun bind(item: CourseInfoBean, itemCount: Int) {
        ViewOutlineUtil.setRoundCorners(ivCover, 8f.toPixels())

        ivCover.loadAny(item.cover_pic)
        tvTitle.text = item.course_name
        // tvCount gets a leading slash and tvCountItem gets the studied count, so 3 studied of 12
        // lessons shows as 3 and /12.
        tvCount.text = "/${item.lesson_count}"
        tvCountItem.text = "${item.study_num}"
        tvLearn.text = item.study_button_desc

        // Both branches are needed because a recycled row keeps the divider visibility from its
        // last bind.
        if (item.isGoneCurrentLast) {
            ViewOutlineUtil.setGone(viewLine)
        } else {
            ViewOutlineUtil.setVisible(viewLine)
        }
        CourseNavigator.updateExpireTime(tvExpireTime,item)
        // Listeners are set again on every bind, so a reused row opens its current item.
        tvLearn.setOnClickListener {
            CourseNavigator.jumpToCourse(item)
        }
        itemView.setOnClickListener {
            CourseNavigator.jumpToCourse(item)
        }
    }
}
