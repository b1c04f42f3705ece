/*
 * Holds one pay channel row, looking up its name, icon and radio views once when the holder is
 * created and then filling them on each bind.
 */
package com.tellatec.pay.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayChannelEntity
import com.tellatec.pay.R

class PayChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val channelName: TextView
    private val channelIcon: ImageView
    private val channelSelectedStatus: ImageView

    init {
        channelName = itemView.findViewById(R.id.tv_item_pay_name)
        channelIcon = itemView.findViewById(R.id.iv_item_pay_img)
        channelSelectedStatus = itemView.findViewById(R.id.iv_item_pay_radio)
    }

    /**
     * Sets the icon and name from the entity's resources and picks the checked or default radio
     * image from isSelect. It also replaces the row's click listener, so a tap calls onSelected
     * with the position and entity passed to this bind call.
     */
    internal fun bind(
        position: Int,
        channel: PayChannelEntity,
        onSelected: (position: Int, PayChannelEntity) -> Unit
    ) {
        channelIcon.setImageResource(channel.payImg)
        channelName.setText(channel.payName)
        if (channel.isSelect) {
            channelSelectedStatus.setImageResource(R.drawable.check_box_select)
        } else {
            channelSelectedStatus.setImageResource(R.drawable.check_box_default)
        }
        itemView.setOnClickListener {
            onSelected.invoke(position, channel)
        }
    }
}
