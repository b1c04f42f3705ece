/*
 * Binds a section header row of the study list to a CourseInfoBean, showing its lesson count and
 * name, and styles the first row of the list apart from later headers.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean

class StudyItemTopHolder(itemView: View) : StudyBaseViewHolder(itemView) {
    // 数量
    private val count: TextView = itemView.findViewById(R.id.tv_count_fragment_item)

    // 不同的大章节名称
    private val name: TextView = itemView.findViewById(R.id.tv_name_fragment_item)

    // 大章节背景
    private val rlTopBg: FrameLayout = itemView.findViewById(R.id.rl_top_bg)

    // 分割线
    private val vLine: View = itemView.findViewById(R.id.v_line_bottom)

    override fun bind(item: CourseInfoBean, position: Int, itemCount: Int) {
        // The count is joined to the label as is, e.g. lesson_count 12 shows as 数量:12.
        count.text = "数量:" + item.lesson_count
        name.text = item.course_name
        // This checks the holder's current adapterPosition rather than the position argument. Only
        // row 0 gets the tinted background and no divider. Both branches set the background and
        // the divider, so a recycled holder that moves between positions never keeps stale
        // styling.
        if (this.adapterPosition == 0) {
            rlTopBg.setBackgroundColor(rlTopBg.context.getColor(R.color.color_F9F9F9))
            vLine.setGone()
        } else {
            rlTopBg.setBackgroundColor(Color.WHITE)
            vLine.setVisible()
        }
    }
}
