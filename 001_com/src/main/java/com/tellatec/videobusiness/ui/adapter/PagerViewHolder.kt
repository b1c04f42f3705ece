/*
 * Holds one full-size ImageView page. bind loads the image URL into it and makes a tap open
 * NetImagePreviewActivity with a copy of the whole URL list and this page's index, through a
 * shared-element transition named after the position.
 */
package com.tellatec.videobusiness.ui.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.videobusiness.ui.DemoKPlayerActivity
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity
import com.tellatec.helper.ImageLoader

class PagerViewHolder(private val cardView: ImageView) : RecyclerView.ViewHolder(cardView) {

    internal fun bind(img: String, position: Int, datas: List<String>) {
        ImageLoader.with(cardView.context).load(img).into(cardView)
        val list = ArrayList(datas)
        cardView.setOnClickListener {
            val intent =
                Intent(cardView.context, NetImagePreviewActivity::class.java)
            intent.putExtra("index", position)
            intent.putStringArrayListExtra("list", list)
            // The view's context must be a DemoKPlayerActivity, or this cast throws.
            val activity = cardView.context as DemoKPlayerActivity
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                cardView,
                position.toString()
            )
            cardView.context.startActivity(intent, options.toBundle())
        }
    }
}
