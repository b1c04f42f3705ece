/*
 * Holds the image view of one list row and loads the given string into it through loadAny.
 */
package com.tellatec.talnonor.detail.ui.introduction

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadAny
import com.tellatec.talnonor.R

class IntroductionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.iv_intro)

    fun bind(position: Int, item: String) {
        // Lets the view resize its bounds to keep the loaded image's aspect ratio.
        imageView.adjustViewBounds = true
        imageView.loadAny(item)
    }
}
