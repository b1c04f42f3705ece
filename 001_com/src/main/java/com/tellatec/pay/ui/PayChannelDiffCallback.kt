package com.tellatec.pay.ui

import androidx.recyclerview.widget.DiffUtil
import app.pay.PayChannelEntity

/**
 * A channel row is the same item when its payType matches, and unchanged when all its fields do.
 */
object PayChannelDiffCallback : DiffUtil.ItemCallback<PayChannelEntity>() {
    override fun areItemsTheSame(oldItem: PayChannelEntity, newItem: PayChannelEntity) = oldItem.payType == newItem.payType

    override fun areContentsTheSame(oldItem: PayChannelEntity, newItem: PayChannelEntity) = oldItem == newItem
}
