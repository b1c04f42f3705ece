/*
 * Holds one pager ImageView. bind loads the image string through ImageLoader and sets a click
 * handler. The click opens NetImagePreviewActivity with the tapped index and a copy of the whole
 * list, using a shared-element transition from this view.
 */
package com.tellatec.videobusiness.audio.view

import android.app.ActivityOptions
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.videobusiness.audio.ui.AudioPlayRecordActivity
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity
import com.tellatec.helper.ImageLoader

class PagerViewHolder(private val cardView: ImageView) : RecyclerView.ViewHolder(cardView) {

    internal fun bind(img: String, position: Int, datas: List<String>) {
        ImageLoader.with(cardView.context).load(img).into(cardView)

        // The copy is an ArrayList because putStringArrayListExtra needs one. It is taken at bind
        // time, so list changes after the bind do not reach the preview.
        val datasNew = ArrayList(datas)
        cardView.setOnClickListener {
            val intent = Intent(cardView.context, NetImagePreviewActivity::class.java)
            intent.putExtra("index", position)
            intent.putStringArrayListExtra("list", datasNew)
            cardView.context.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    cardView.context as AudioPlayRecordActivity,
                    cardView,
                    "" + position
                ).toBundle()
            )
        }
    }
}
