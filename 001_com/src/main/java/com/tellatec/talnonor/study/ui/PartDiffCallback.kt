/*
 * Tells ListAdapter how to diff parts: items match only when the entities are equal, and contents
 * match when their ids are equal.
 */
package com.tellatec.talnonor.study.ui

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.talnonor.study.data.model.PartEntity

object PartDiffCallback: DiffUtil.ItemCallback<PartEntity>() {
    override fun areItemsTheSame(oldItem: PartEntity, newItem: PartEntity): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PartEntity, newItem: PartEntity): Boolean {
        return oldItem.id == newItem.id
    }

}
