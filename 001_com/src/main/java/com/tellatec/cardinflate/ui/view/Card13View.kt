/*
 * Shows one full-width banner image and routes its click. The init block sizes the image to the
 * width left after two outer margins, with a height of 0.27 of that width; for example, 1000 px
 * gives 270 px. It then centres the image in a container whose height adds getMarginPx to the
 * image's height. setData loads the first entity's image with corners rounded by getRadiusPx and
 * routes clicks to that entity.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import cardhelper.CardInflater
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.router.AppRouter
import com.tellatec.helper.ImageLoader

class Card13View : FrameLayout {
    /**
     * Assigned in init, which runs for every constructor, so setData can use it without a null
     * check.
     */
    @JvmField
    var imageView:ImageView
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        val width=CardInflater.getWidthExcluding(context,CardInflater.getMarginPx(context)*2)
        val height=(width*0.27f).toInt()

        val imageContainer = LinearLayout(context)
        val linearLayoutParams = LinearLayout.LayoutParams(width, height)
        linearLayoutParams.setMargins(0,CardInflater.getHalfMarginPx(context),0,CardInflater.getHalfMarginPx(context))
        imageView = ImageView(context)
        // FIT_XY stretches the image to the fixed box and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = linearLayoutParams
        imageContainer.addView(imageView)
        imageContainer.layoutParams = FrameLayout.LayoutParams(CardInflater.getWidthExcluding(context, 0), linearLayoutParams.height + CardInflater.getMarginPx(context))
        imageContainer.gravity = Gravity.CENTER
        addView(imageContainer)
    }

    fun setData(list: List<HomeCardEntity>?) {
        // A null or empty list returns early and leaves the previous image and click target.
        // Entries after the first are never read.
        if(list.isNullOrEmpty()){
            return
        }
        ImageLoader.with(context)
            .load(list[0].imageUrl)
            .apply(RequestOptions().transform(RoundedCorners(CardInflater.getRadiusPx(context))))
            .into(imageView)

        // The listener captures this list, so a later setData call replaces both the image and the
        // route.
        imageView.setOnClickListener {
            AppRouter.dispatchUrl(context,list[0].router)
        }

    }
}
