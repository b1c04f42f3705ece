/*
 * Fills one course row with the title, rounded cover and learned/total count. It then shows either
 * a selection icon or a text button, depending on whether the course can be chosen. Because
 * recycled holders keep the previous row's state, bind sets visibility and background in both
 * branches. Clicks report the bean and the holder's adapter position at click time to the callback
 * the adapter passed in.
 */
package com.tellatec.talnonor.plan.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadDrawableId
import com.tellatec.helper.loadAny
import com.tellatec.helper.setCircleOutline
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

class CourseItemViewHolder(itemView: View, private val click: ((clickItem: SelectCourseTabBean, position: Int) -> Unit)?) :
    RecyclerView.ViewHolder(itemView){
    private val bg = itemView.findViewById<ConstraintLayout>(R.id.cl_bg)
    private val title = itemView.findViewById<TextView>(R.id.tv_title)
    private val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
    private val current = itemView.findViewById<TextView>(R.id.tv_current)
    private val total = itemView.findViewById<TextView>(R.id.tv_total)
    private val tvSelect = itemView.findViewById<TextView>(R.id.tv_select)
    private val ivSelect = itemView.findViewById<ImageView>(R.id.iv_select)

    /**
     * Switches between the checked and unchecked icon; it is called only for courses that can be
     * chosen.
     */
    private fun selectStatus(isSelect: Boolean) {
        if (isSelect) {
            ivSelect.loadDrawableId(R.drawable.icon_course_item_true)
        } else {
            ivSelect.loadDrawableId(R.drawable.icon_course_item_false)
        }
    }

    internal fun bind(item: SelectCourseTabBean, size: Int) {
        title.text = item.courseName
        cover.loadAny(item.coverPic)
        cover.setRoundCorners(10f.toPixels())
        // For example, learned 3 and count 10 show as "3" and "/10" in two adjacent views, which
        // read together as 3/10.
        current.text = "${item.learned}"
        total.text = "/${item.count}"
        tvSelect.setCircleOutline()
        if (item.isCanChoose()){
            ivSelect.setVisible()
            tvSelect.setGone()
            // The text is cleared as well as hidden, so a recycled row that was a button row
            // leaves no stale label.
            tvSelect.text = ""
            bg.setBackgroundDrawable(bg.context.getDrawable(R.drawable.shape_course_item_bg1))
            selectStatus(item.isSelected)
        }else{
            ivSelect.setGone()
            tvSelect.setVisible()
            tvSelect.text = "${item.buttonStr}"
            bg.setBackgroundDrawable(bg.context.getDrawable(R.drawable.shape_course_item_bg2))
        }
        // A fresh listener is set on each bind so that it captures this item. The position is read
        // when the click happens, not when the row is bound.
        itemView.setOnClickListener {
            click?.invoke(item, adapterPosition)
        }
    }
}
