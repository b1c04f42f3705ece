/*
 * Shows a list of image URL strings as full-size FIT_CENTER image pages, and remembers the views
 * of recently bound positions so callers can fetch a page's view by position. onBindViewHolder
 * loads the image through the holder and updates that cache, and getCurrentView reads from it.
 * Tapping a page opens NetImagePreviewActivity with the whole list and the tapped index through a
 * shared-element transition, unless setClickable(false) was called.
 */
package com.tellatec.videobusiness.ui.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.videobusiness.aiu.ui.AiUPlayerActivity
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity
import com.tellatec.helper.ImageLoader

class PagerAdapter : ListAdapter<String, PagerAdapter.NotePagerViewHolder>(NotePagerDiffCallback) {
    /**
     * Maps each position to its bound ImageView in insertion order and holds at most
     * CACHE_MAP_SIZE entries, so its first key is the least recently bound position.
     */
    private val linkedHashMap = LinkedHashMap<Int, ImageView>()
    private val CACHE_MAP_SIZE = 5
    private var mIsClickable = true

    override fun onBindViewHolder(holder: NotePagerViewHolder, position: Int) {

        val item = getItem(position)
        val mutableList = currentList
        holder.bind(item, position, mutableList)

        // A recycled view no longer shows the position it was held under before.
        linkedHashMap.entries.removeAll { it.key != position && it.value === holder.itemView }
        // Removing the key before put moves a rebound position to the end of the insertion order,
        // since put on an existing key keeps its old place. Example: with positions 0 to 4 cached,
        // binding 5 finds the map full, drops 0 and leaves 1 to 5.
        linkedHashMap.remove(position)
        if (linkedHashMap.size == CACHE_MAP_SIZE) {
            val set = linkedHashMap.keys
            linkedHashMap.remove(set.first())
        }
        linkedHashMap.put(position, holder.itemView as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotePagerViewHolder {
        val imageView = ImageView(parent.context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = lp
        return NotePagerViewHolder(imageView)
    }

    object NotePagerDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Both checks compare the URL strings, so two equal URLs count as the same item, and a
         * changed URL counts as one item removed and another inserted.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    inner class NotePagerViewHolder(private val cardView: ImageView) :
        RecyclerView.ViewHolder(cardView) {

        internal fun bind(img: String, position: Int, datas: List<String>) {
            ImageLoader.with(cardView.context).load(img).into(cardView)
            val list = ArrayList(datas)
            // mIsClickable is read when the tap happens, so setClickable also applies to pages
            // already bound. The view's context must be an AiUPlayerActivity or the cast throws,
            // and the page position also serves as the transition name.
            cardView.setOnClickListener {
                if (mIsClickable) {
                    val intent =
                        Intent(cardView.context, NetImagePreviewActivity::class.java)
                    intent.putExtra("index", position)
                    intent.putStringArrayListExtra("list", list)
                    intent.putExtra("isNewNote", true)
                    val activity = cardView.context as AiUPlayerActivity
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        cardView,
                        position.toString()
                    )
                    cardView.context.startActivity(intent, options.toBundle())
                }
            }
        }
    }

    fun getCurrentView(position: Int): ImageView? {
        return linkedHashMap.get(position)
    }

    fun setClickable(isClickable: Boolean) {
        this.mIsClickable = isClickable
    }
}
