package com.tellatec.diacrisisbusiness.setting.ui

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean

/**
 * Rows are one course (the header row has course id 0 and its own view type); contents compare by
 * the bean's text form: course, goods, name, owned and added.
 */
object RangeDiffCallback : DiffUtil.ItemCallback<IxnoriaRangeContentBean>() {
    override fun areItemsTheSame(oldItem: IxnoriaRangeContentBean, newItem: IxnoriaRangeContentBean): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.courseId == newItem.courseId
    }

    override fun areContentsTheSame(oldItem: IxnoriaRangeContentBean, newItem: IxnoriaRangeContentBean): Boolean {
        return oldItem.toString() == newItem.toString()
    }
}
