/*
 * Shows a fixed strip of ten reward icons, with only the slot matching rewardIndex drawn with the
 * chosen drawable.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R

class SeatRewardAdapter(private val rewardIndex: Int) : RecyclerView.Adapter<BaseHolder>() {
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val ivItem = holder.getView(R.id.ivItem) as ImageView
        // rewardIndex is 1-based, so 3 highlights position 2. A value of 0 or above 10 highlights
        // no slot.
        if (position == rewardIndex -1) {
            ivItem.setImageResource(R.drawable.icon_seat_reward_choose)
        } else {
            ivItem.setImageResource(R.drawable.icon_seat_reward_un_choose)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.item_seat_reward)
    }

    override fun getItemCount(): Int {
        return 10
    }
}
