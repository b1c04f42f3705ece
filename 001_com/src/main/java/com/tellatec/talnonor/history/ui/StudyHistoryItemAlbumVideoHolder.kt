/*
 * Renders an album-video history row with a cover, title, progress counts and a study button. Both
 * the button and the whole row open the course through CourseNavigator.
 */
package com.tellatec.talnonor.history.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import course.CourseNavigator

//专辑（视频）样式
class StudyHistoryItemAlbumVideoHolder(itemView: View): StudyHistoryBaseViewHolder(itemView){

    private val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val tvCount = itemView.findViewById<TextView>(R.id.tv_count)
    private val tvCountItem = itemView.findViewById<TextView>(R.id.tv_count_item)
    private val tvLearn = itemView.findViewById<TextView>(R.id.tv_learn)
    private val tvSubtitle = itemView.findViewById<TextView>(R.id.tv_subtitle)
    private val viewLine = itemView.findViewById<View>(R.id.v_line_bottom)
    private val tvExpireTime = itemView.findViewById<TextView>(R.id.tv_expire_growth)


    @SuppressLint("SetTextI18n")
    override fun bind(item: CourseInfoBean,itemCount:Int) {
        // The corners are rounded by 8f converted with toPixels before the cover image is loaded.
        ViewOutlineUtil.setRoundCorners(ivCover, 8f.toPixels())
        ivCover.loadAny(item.cover_pic)

        tvTitle.text = item.course_name
        // Progress is split across two views. With study_num 3 and lesson_count 12, tvCountItem
        // shows "3" and tvCount shows "/12".
        tvCount.text = "/" + item.lesson_count
        tvCountItem.text = item.study_num.toString()
        tvLearn.text = item.study_button_desc
        // Both branches set the divider's visibility because holders are recycled, and setting it
        // in only one branch would keep a previous row's state.
        if (item.isGoneCurrentLast){
            ViewOutlineUtil.setGone(viewLine)
        }else{
            ViewOutlineUtil.setVisible(viewLine)
        }
        // This style always hides the expiry view.
        ViewOutlineUtil.setGone(tvExpireTime)
        // The listeners are replaced on every bind, so a recycled holder opens the item it
        // currently shows.
        tvLearn.setOnClickListener {
            CourseNavigator.jumpToCourse(item)
        }
        itemView.setOnClickListener {

            CourseNavigator.jumpToCourse(item)
        }
    }
}
