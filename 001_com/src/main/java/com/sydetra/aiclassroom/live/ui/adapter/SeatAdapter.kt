/*
 * Binds seat entries into ds_item_seat cells, each one quarter of the RecyclerView's measured
 * height. Every cell shows the seat name on its background view. The avatar, user name and level
 * appear only when isPick == 1 or isTmpChoose is set. The hat appears only on such a seat when it
 * is also a leader. isTmpChoose also switches the avatar colour and the background drawable, and
 * it replaces the user name with "我". Taps on the background are forwarded to itemClickListener
 * with the position.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.classroom.util.UiTextUtils

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.SeatInfoResponse

class SeatAdapter(private val seats: ArrayList<SeatInfoResponse>, private val typeface: Typeface) :
    RecyclerView.Adapter<BaseHolder>() {

    var itemClickListener: AnswerTouchListener.ItemClickListener? = null

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val tvBackGround = holder.getView(R.id.tvBackGround) as TextView
        val ivHead = holder.getView(R.id.ivHead) as ImageView
        val tvName = holder.getView(R.id.tvName) as TextView
        val tvLevel = holder.getView(R.id.tvLevel) as TextView
        val ivHat = holder.getView(R.id.ivHat) as ImageView
        
        val seat = seats[position]

        // The shared typeface is reapplied on every bind because holders are recycled between
        // positions.
        tvBackGround.typeface = typeface
        tvName.typeface = typeface
        tvLevel.typeface = typeface

        tvBackGround.text = UiTextUtils.withNewlineBetweenChars(seat.name)

        if (seat.isPick == 1 || seat.isTmpChoose) {
            ivHead.visibility = View.VISIBLE
            tvName.visibility = View.VISIBLE
            tvLevel.visibility = View.VISIBLE
            // 使用 Glide 加载头像
            Glide.with(ivHead).load(seat.avatarUrl).into(ivHead)
            tvName.text = if (seat.isTmpChoose) "我" else UiTextUtils.withNewlineBetweenChars(seat.userName)
            tvLevel.text = UiTextUtils.withNewlineBetweenChars(seat.name)
        } else {
            // INVISIBLE rather than GONE keeps the views' space, so an empty seat keeps the same
            // layout as a filled one.
            ivHead.visibility = View.INVISIBLE
            tvName.visibility = View.INVISIBLE
            tvLevel.visibility = View.INVISIBLE
        }
        // Example: with isLeader == 1, isPick == 0 and isTmpChoose false, the hat is hidden; with
        // isPick == 1 it is shown.
        if (seat.isLeader == 1) {
            ivHat.visibility = if (seat.isPick == 1 || seat.isTmpChoose) View.VISIBLE else View.GONE
        } else {
            ivHat.visibility = View.GONE
        }
        if (seat.isTmpChoose) {
            ivHead.setBackgroundColor(Color.parseColor("#f5bd4b"))
            tvBackGround.setBackgroundResource(R.drawable.ds_bg_seat_item_top)
        } else {
            ivHead.setBackgroundColor(Color.WHITE)
            tvBackGround.setBackgroundResource(R.drawable.ds_bg_seat_item)
        }
        tvBackGround.setOnClickListener {
            itemClickListener?.onItemPositionClick(holder.itemView, position)
        }
    }

    override fun getItemCount() = seats.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ds_item_seat, parent, false)
        
        val params = view.layoutParams
        // The parent is cast to RecyclerView and its measured height is divided by four. For
        // example, 800 px gives 200 px cells, and a height of 0 gives zero-height cells.
        params.height = (parent as RecyclerView).measuredHeight / 4

        view.layoutParams = params
        
        return BaseHolder(view)
    }

}
