/*
 * Binds a list of SeatInfo entries into RecyclerView seat cells, each inflated from item_seat with
 * a height of one quarter of the RecyclerView's measured height. Every cell shows the seat name as
 * vertical text. The avatar, user name and level appear only when the seat is picked or
 * tentatively chosen, and a tentative choice also gets a highlighted background. Taps on the
 * background text go to the listener stored by setItemClick, along with the bound position.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.SeatInfo
import com.tellatec.livenew.util.toVerticalText
import com.tellatec.helper.ImageLoader

class SeatAdapter(
    val data: List<SeatInfo>,
    private val typeface: Typeface
) : RecyclerView.Adapter<BaseHolder>() {

    /**
     * Stays null until setItemClick is called, so taps before that are ignored.
     */
    private var itemClickListener: RecyclerItemClickListener.OnItemClickListener? = null

    /**
     * Rewrites only the horizontal constraints of the child. 0 centres it by pinning both sides, 1
     * pins the left and drops the right, and 2 pins the right and drops the left. Any other value
     * reapplies the cloned constraints unchanged.
     */
    private fun updateTextViewPosition(
        direction: Int,
        constraintLayout: ConstraintLayout,
        textView: View
    ) {
        // Cloning copies the layout's current constraints, so edges not touched below keep their
        // existing connections.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        when (direction) {
            0 -> {
                constraintSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                constraintSet.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }
            1 -> {
                constraintSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                constraintSet.clear(textView.id, ConstraintSet.RIGHT)
            }
            2 -> {
                constraintSet.connect(textView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                constraintSet.clear(textView.id, ConstraintSet.LEFT)
            }
        }

        constraintSet.applyTo(constraintLayout)
    }

    override fun getItemCount(): Int = data.size

    fun setItemClick(listener: RecyclerItemClickListener.OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val tvBackGround = holder.getView(R.id.tvBackGround) as TextView
        val ivHead = holder.getView(R.id.ivHead) as ImageView
        val tvName = holder.getView(R.id.tvName) as TextView
        val tvLevel = holder.getView(R.id.tvLevel) as TextView
        val ivHat = holder.getView(R.id.ivHat) as ImageView
        // This local shadows the list property, so from here on `data` means the single SeatInfo
        // at this position.
        val data = data[position]

        // 统一设置字体
        tvBackGround.typeface = typeface
        tvName.typeface = typeface
        tvLevel.typeface = typeface

        // The seat name is always shown, whether or not the seat is occupied.
        tvBackGround.text = data.name.toVerticalText()

        // A seat counts as filled when isPick is 1 or when it is the tentative choice. INVISIBLE
        // keeps the empty views' space, so filled and empty cells line up.
        if (data.isPick == 1 || data.isTmpChoose) {
            ivHead.visibility = View.VISIBLE
            tvName.visibility = View.VISIBLE
            tvLevel.visibility = View.VISIBLE
            ImageLoader.with(ivHead).load(data.avatarUrl).into(ivHead)
            // A tentative choice shows the fixed text "我" instead of the user's name.
            tvName.text = if (data.isTmpChoose) "我" else data.userName.toVerticalText()
            tvLevel.text = data.name.toVerticalText()
        } else {
            ivHead.visibility = View.INVISIBLE
            tvName.visibility = View.INVISIBLE
            tvLevel.visibility = View.INVISIBLE
        }

        // The hat shows only on a leader seat that is also filled. Every branch sets a visibility,
        // so a recycled holder never keeps the hat from a previous seat.
        if (data.isLeader == 1) {
            if (data.isPick == 1 || data.isTmpChoose) {
                ivHat.visibility = View.VISIBLE
            } else {
                ivHat.visibility = View.GONE
            }
        } else {
            ivHat.visibility = View.GONE
        }

        // Both branches reset the avatar colour and background drawable, so recycled cells do not
        // keep the highlight.
        if (data.isTmpChoose) {
            ivHead.setBackgroundColor(Color.parseColor("#f5bd4b"))
            tvBackGround.setBackgroundResource(R.drawable.bg_seat_item_top)
        } else {
            ivHead.setBackgroundColor(Color.WHITE)
            tvBackGround.setBackgroundResource(R.drawable.bg_seat_item)
        }

        // 设置点击事件
        tvBackGround.setOnClickListener {
            // Reports the item view and the position this holder was bound at.
            itemClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seat, parent, false)
        (parent as RecyclerView).let {
            // The height is read when the holder is created. Integer division applies: a 803 px
            // list gives 200 px per cell, and an unmeasured list (0) gives 0.
            val height = it.measuredHeight
            // 动态设置 Item 的高度
            view.layoutParams.apply {
                this.height = height / 4
            }.apply {
                view.layoutParams = this
            }
        }
        return BaseHolder(view)
    }
}
