/*
 * Renders one part row and forwards its clicks to PartClickHelper. The selected row is set by a
 * static index in the companion, shared by every holder and written by PartsAdapter. The selected
 * row shows a bottom bar, a larger dark title and no lock. Other rows show as open or locked
 * according to their read and lock flags.
 */
package com.tellatec.talnonor.study.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.setGone
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.study.data.model.PartEntity

class PartViewHolder(
    val courseId: Int,
    val lessonId: Int,
    itemView: View
) : RecyclerView.ViewHolder(
    itemView
) {
    private val partTitle = itemView.findViewById<TextView>(R.id.part_title)
    private val lockView = itemView.findViewById<ImageView>(R.id.iv_lock)
    private val arrowView = itemView.findViewById<ImageView>(R.id.iv_arrow)
    private val bottomView = itemView.findViewById<ImageView>(R.id.iv_bottom)
    private val container = itemView

    fun bind(
        count: Int,
        position: Int,
        item: PartEntity,
        onEvent: (action: Int, data: Int) -> Unit,
        repeatClick: (position: Int, readId: Int) -> Unit
    ) {
        partTitle.text = item.title ?: ""
        // 隐藏向下的箭头
        if (position == count - 1) {
            arrowView.setGone()
        } else {
            arrowView.setVisible()
        }
        if (position == selectIndex) {
            lockView.visibility = View.GONE
            bottomView.setVisible()
            partTitle.setTextColor(Color.parseColor("#262323"))
            partTitle.textSize = 16f
        } else {
            partTitle.textSize = 14f
            bottomView.setInvisible()
            // A row is unlocked when readStatus is 2 or 3, or when isLock is anything but 2. For
            // example, readStatus 1 with isLock 2 shows the lock and the grey resource colour.
            if (item.readStatus == 2 || item.readStatus == 3 || item.isLock != 2) {
                lockView.visibility = View.GONE
                partTitle.setTextColor(Color.parseColor("#6F6F6F"))
            } else {
                lockView.visibility = View.VISIBLE
                partTitle.setTextColor(itemView.context.resources.getColor(R.color.color_CCCCCC))
            }
        }

        itemView.setOnClickListener {
            PartClickHelper.handlePartClick(item, courseId, lessonId, position, repeatClick, onEvent)
        }
    }

    companion object {
        /**
         * This index is process-wide, so changing it affects only rows bound afterwards; rows
         * already bound keep their look until they are rebound.
         */
        private var selectIndex = 0
        fun getSelectIndex(): Int = selectIndex
        fun setSelectIndex(defaultSelectIndex: Int) {
            selectIndex = defaultSelectIndex
        }
    }
}
