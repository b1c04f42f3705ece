/*
 * Shows a list of string items, one row each, inflating item_introduction for every holder. The
 * holder receives the row's position along with its string.
 */
package com.tellatec.talnonor.detail.ui.introduction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R

/**
 * The intro pictures of a course detail, one picture a row.
 */
class IntroductionAdapter : ListAdapter<String, IntroductionViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * Identity and contents are both plain string equality, so two equal strings count as the same
     * row during a diff.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IntroductionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_introduction, parent, false)
    )

    override fun onBindViewHolder(holder: IntroductionViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }
}
