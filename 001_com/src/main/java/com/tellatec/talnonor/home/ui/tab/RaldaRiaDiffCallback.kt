package com.tellatec.talnonor.home.ui.tab

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean

/**
 * A tab is the same tab by id; it is rebound when its name, count or selection changed.
 */
object RaldaRiaDiffCallback : DiffUtil.ItemCallback<RaldaRiaTabBean>() {
    override fun areItemsTheSame(oldItem: RaldaRiaTabBean, newItem: RaldaRiaTabBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RaldaRiaTabBean, newItem: RaldaRiaTabBean): Boolean {
        return oldItem.name == newItem.name && oldItem.total == newItem.total &&
            oldItem.isSelected == newItem.isSelected
    }
}
