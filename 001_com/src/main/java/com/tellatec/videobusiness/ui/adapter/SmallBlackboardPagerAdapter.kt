/*
 * Pages a list of image URL strings through PagerViewHolder and, like PagerAdapter, keeps the
 * ImageViews of up to five recently bound positions. getCurrentView returns the view shown at a
 * position, or null once that position has been evicted or its view rebound to another position.
 */
package com.tellatec.videobusiness.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter

class SmallBlackboardPagerAdapter :
    ListAdapter<String, PagerViewHolder>(PagerDiffCallback) {
    private val linkedHashMap = LinkedHashMap<Int, ImageView>()
    private val CACHE_MAP_SIZE = 5

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val item = getItem(position)
        val mutableList = currentList
        holder.bind(item, position, mutableList)

        // A recycled view no longer shows the position it was held under before.
        linkedHashMap.entries.removeAll { it.key != position && it.value === holder.itemView }
        linkedHashMap.remove(position)
        // When the cache is full here, the oldest inserted position is dropped before the new one
        // is added, which keeps the size at CACHE_MAP_SIZE.
        if (linkedHashMap.size == CACHE_MAP_SIZE) {
            val set = linkedHashMap.keys
            linkedHashMap.remove(set.first())
        }
        linkedHashMap.put(position, holder.itemView as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val imageView = ImageView(parent.context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = lp
        return PagerViewHolder(imageView)
    }

    fun getCurrentView(position: Int): ImageView? {
        return linkedHashMap.get(position)
    }
}
