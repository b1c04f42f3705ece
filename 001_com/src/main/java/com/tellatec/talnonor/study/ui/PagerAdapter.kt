package com.tellatec.talnonor.study.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter

class PagerAdapter : ListAdapter<String, PagerViewHolder>(
    PagerDiffCallback
) {
    /**
     * Holds the views of at most five bound positions, in insertion order. Rebinding a position
     * already present moves it to the newest slot.
     */
    private val linkedHashMap = LinkedHashMap<Int, ImageView>()
    private val CACHE_MAP_SIZE = 5

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.bind(getItem(position), position, currentList)
        // When the map is full, the earliest inserted key is dropped first, so getCurrentView
        // returns null for positions no longer held.
        // A recycled view no longer shows the position it was held under before.
        linkedHashMap.entries.removeAll { it.key != position && it.value === holder.itemView }
        linkedHashMap.remove(position)
        if (linkedHashMap.size == CACHE_MAP_SIZE) {
            linkedHashMap.remove(linkedHashMap.keys.first())
        }
        // The cast holds because onCreateViewHolder only creates ImageViews.
        linkedHashMap[position] = holder.itemView as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return ImageView(parent.context).apply {
            this.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }.run {
            PagerViewHolder(this)
        }
    }

    fun getCurrentView(position: Int) = linkedHashMap[position]
}
