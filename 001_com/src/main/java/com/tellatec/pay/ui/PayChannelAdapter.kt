/*
 * Shows pay channels in a RecyclerView list. Each row is inflated from item_pay_channel and
 * wrapped in a PayChannelViewHolder, and binding passes the row's position, its entity and
 * onSelected so that a tap reports which channel was chosen.
 */
package com.tellatec.pay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.pay.PayChannelEntity
import com.tellatec.pay.R

class PayChannelAdapter(
    val onSelected: (position: Int, PayChannelEntity) -> Unit
) :
    ListAdapter<PayChannelEntity, PayChannelViewHolder>(PayChannelDiffCallback) {
    override fun onBindViewHolder(holder: PayChannelViewHolder, position: Int) {
        holder.bind(position, getItem(position), onSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChannelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_pay_channel, parent, false)
        return PayChannelViewHolder(view)
    }

}
