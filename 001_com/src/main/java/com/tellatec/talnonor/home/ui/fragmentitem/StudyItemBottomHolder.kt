/*
 * Supplies the holder for the study list's bottom row, whose bind leaves the inflated view
 * unchanged for any course item.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.View
import com.tellatec.talnonor.home.data.model.CourseInfoBean

class StudyItemBottomHolder(itemView: View) : StudyBaseViewHolder(itemView) {
    override fun bind(item: CourseInfoBean, position: Int, itemCount: Int) {

    }
}
