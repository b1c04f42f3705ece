/*
 * Renders the range list, picking a layout and holder class per item from its viewType and handing
 * the shared click listener to each holder. ListAdapter with RangeDiffCallback decides which rows
 * change on submitList.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean

class IxnoriaRangeSettingAdapter(private val rangeItemClick: RangeItemClickListener) :
    ListAdapter<IxnoriaRangeContentBean, IxnoriaRangeSettingViewHolder>(RangeDiffCallback) {

    /**
     * The row type comes straight from the item: 0 is a heading row, 1 a content row.
     */
    override fun getItemViewType(position: Int): Int {
        val item: IxnoriaRangeContentBean = getItem(position)

        return item.viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): IxnoriaRangeSettingViewHolder {


        // Any viewType other than 0 or 1 keeps this base holder with the content layout, whose
        // bind draws nothing.
        var holder = IxnoriaRangeSettingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ixnoria_range_setting_content, parent, false),
            rangeItemClick
        )
        when (viewType) {
            0 -> {
                holder = RangeTitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ixnoria_range_setting_head, parent, false),
                    rangeItemClick
                )
            }

            1 -> {
                holder = RangeContentViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ixnoria_range_setting_content, parent, false),
                    rangeItemClick
                )
            }
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: IxnoriaRangeSettingViewHolder, position: Int
    ) {
        // The position is passed so holders can report it to the listener, which indexes the view
        // model's list with it.
        var data = getItem(position)
        holder?.bind(data, position)
    }

}
