/*
 * Pages a list of image strings, each in a full-size, centre-cropped ImageView, with
 * PagerDiffCallback deciding list changes. Each bind also records the holder's view in a
 * position-keyed LinkedHashMap of at most five entries. getCurrentView reads that map and returns
 * null for a position that was never bound or has been evicted.
 */
package com.tellatec.videobusiness.audio.view

import android.view.ViewGroup
import android.widget.ImageView
import com.tellatec.videobusiness.ui.adapter.PagerDiffCallback
import androidx.recyclerview.widget.ListAdapter

class AudioPagerAdapter : ListAdapter<String, PagerViewHolder>(PagerDiffCallback) {
    private val linkedHashMap = LinkedHashMap<Int, ImageView>()
    private val CACHE_MAP_SIZE = 5


    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val item = getItem(position)
        // currentList is passed whole so a click can open a preview of every image.
        holder.bind(item, position, currentList)
        "viewpager - position - $position"

        // A recycled view no longer shows the position it was held under before.
        linkedHashMap.entries.removeAll { it.key != position && it.value === holder.itemView }
        //保证缓存中可以存若干张图片的view
        linkedHashMap.remove(position)
        // Eviction follows insertion order, and the remove above moves a rebound position to the
        // end. Example: with positions 0 to 4 cached, binding 5 drops 0.
        if (linkedHashMap.size == CACHE_MAP_SIZE) {
            linkedHashMap.remove(linkedHashMap.keys.first())
        }
        // The cast holds because onCreateViewHolder only creates ImageView item views.
        linkedHashMap[position] = holder.itemView as (ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view = ImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return PagerViewHolder(view)
    }

    fun getCurrentView(position: Int): ImageView? {
        return linkedHashMap[position]
    }

}
