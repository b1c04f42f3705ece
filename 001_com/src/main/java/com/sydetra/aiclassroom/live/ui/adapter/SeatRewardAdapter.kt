/*
 * Draws a fixed list of ten reward icons. Only the icon at index rewardCount - 1 uses the chosen
 * image.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sydetra.aiclassroom.R

class SeatRewardAdapter(private val rewardCount: Int) : RecyclerView.Adapter<BaseHolder>() {

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val iv = holder.getView(R.id.ivItem) as ImageView
        // Example: a rewardCount of 3 marks position 2. A rewardCount of 0, or any value above 10,
        // marks no icon.
        if (position == rewardCount - 1) {
            iv.setImageResource(R.drawable.ds_icon_seat_reward_choose)
        } else {
            iv.setImageResource(R.drawable.ds_icon_seat_reward_un_choose)
        }
    }

    override fun getItemCount() = 10

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.ds_item_seat_reward)
    }
}
