/*
 * Base holder: keeps the click listener, draws nothing in bind, and returns the whole row from
 * getClickView until a subclass overrides these.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean

open class IxnoriaRangeSettingViewHolder(
    itemView: View,
    private val rangeItemClick: RangeItemClickListener
) : RecyclerView.ViewHolder(itemView) {


    open fun bind(item: IxnoriaRangeContentBean, position: Int) {
    }


    open fun getClickView(): View = itemView
}
