package com.tellatec.homebusiness.secondarylist.ui

import androidx.recyclerview.widget.DiffUtil
import com.alibaba.fastjson.JSON
import com.tellatec.cardinflate.data.model.HomeCardEntity

/**
 * Cards carry no id: a row is the same card when it opens the same router, and its contents are
 * the same when all fields match in their JSON form.
 */
object SecondaryListDiffCallback : DiffUtil.ItemCallback<HomeCardEntity>() {
    override fun areItemsTheSame(oldItem: HomeCardEntity, newItem: HomeCardEntity): Boolean {
        return oldItem.router == newItem.router
    }

    override fun areContentsTheSame(oldItem: HomeCardEntity, newItem: HomeCardEntity): Boolean {
        return JSON.toJSON(oldItem) == JSON.toJSON(newItem)
    }
}
