/*
 * Fills the header row of the range settings list by copying the bean's three title strings into
 * their text views. It sets no click listeners, and its click view is the whole item view.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.view.View
import android.widget.TextView
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean

class RangeTitleViewHolder(itemView: View, rangeItemClick: RangeItemClickListener) :
    IxnoriaRangeSettingViewHolder(itemView, rangeItemClick) {

    private val itemView: View = itemView
    private val rangeItemClick: RangeItemClickListener? = rangeItemClick

    private var courseTitle: TextView? = itemView.findViewById(R.id.tv_course_title)
    private var buyStatusTitle: TextView? = itemView.findViewById(R.id.tv_buy_status_title)
    private var trainTitle: TextView? = itemView.findViewById(R.id.tv_train_title)


    /**
     * Only the bean's title fields are read; itemPosotion is ignored.
     */
    override fun bind(item: IxnoriaRangeContentBean, itemPosotion: Int) {
        courseTitle?.text = item.courseTitle
        buyStatusTitle?.text = item.buyStatusTitle
        trainTitle?.text = item.trainTitle
    }

    override fun getClickView(): View {
        return itemView
    }


}
