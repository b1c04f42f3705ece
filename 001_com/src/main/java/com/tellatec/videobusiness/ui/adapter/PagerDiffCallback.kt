package com.tellatec.videobusiness.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/** Blackboard pages are image URLs: the same URL is the same page with the same content. */
object PagerDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
