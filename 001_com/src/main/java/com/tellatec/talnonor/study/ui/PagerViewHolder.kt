/*
 * Binds one image URL into an ImageView and, on click, opens NetImagePreviewActivity with the
 * position and all URLs, animating the view as a shared element named by the position.
 */
package com.tellatec.talnonor.study.ui

import android.app.ActivityOptions
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity
import com.tellatec.helper.ImageLoader

class PagerViewHolder(private val cardView: ImageView) :
    RecyclerView.ViewHolder(cardView) {
    internal fun bind(img: String, position: Int, datas: List<String>) {
        ImageLoader.with(cardView.context).load(img).into(cardView)
        val list = ArrayList<String>(datas)
        cardView.setOnClickListener{
            val intent = Intent(cardView.context, NetImagePreviewActivity::class.java)
            intent.putExtra("index",position)
            intent.putStringArrayListExtra("list",list)
            // The view's context is cast to StudyActivity, so a holder created under any other
            // context throws ClassCastException on click.
            cardView.context.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    cardView.context as StudyActivity,
                    cardView,
                    position.toString()
                ).toBundle())
        }
    }
}
