package com.tellatec.talnonor.home.ui.default_

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.home.data.model.RaldaRiaDefaultItemBean

/** Default-list rows match by their position field and are rebound when any field differs. */
object StudyDefaultItemDiffCallback : DiffUtil.ItemCallback<RaldaRiaDefaultItemBean>() {
    override fun areItemsTheSame(oldItem: RaldaRiaDefaultItemBean, newItem: RaldaRiaDefaultItemBean): Boolean {
        return oldItem.position == newItem.position
    }

    override fun areContentsTheSame(oldItem: RaldaRiaDefaultItemBean, newItem: RaldaRiaDefaultItemBean): Boolean {
        return oldItem == newItem
    }
}
