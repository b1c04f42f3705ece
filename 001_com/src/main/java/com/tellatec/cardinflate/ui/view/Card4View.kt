/*
 * Shows a single full-width banner image with rounded corners that opens the first entry's router
 * string when tapped. Each constructor builds the same tree, a centred LinearLayout holding one
 * stretched ImageView. setData later loads only the list's first entry into it and installs the
 * click handler.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import cardhelper.CardInflater
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.router.AppRouter
import com.tellatec.helper.ImageLoader

class Card4View : FrameLayout {

    /**
     * It is assigned in every constructor, so it is initialised before setData can touch it.
     */
    lateinit var imageView: ImageView

    companion object {
        @JvmStatic
        fun onItemClick(card4View: Card4View, list: List<HomeCardEntity>, view: View) {
            AppRouter.dispatchUrl(card4View.context, list[0].router)
        }
    }

    constructor(context: Context) : super(context) {
        // The image spans the width left after two outer margins and is 36% as tall, so a 1000 px
        // width gives a 360 px banner after Int truncation; it has half a margin above and below
        // and none at the sides.
        val width = CardInflater.getWidthExcluding(context,CardInflater.getMarginPx(context) * 2)
        val params = LinearLayout.LayoutParams(width, (width * 0.36f).toInt()).apply {
            setMargins(0, CardInflater.getHalfMarginPx(context), 0, CardInflater.getHalfMarginPx(context))
        }
        // FIT_XY stretches the loaded image to the view's bounds without keeping its aspect ratio.
        imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
        imageView.layoutParams = params

        addView(
            LinearLayout(context).apply {
                addView(imageView)
                // The wrapper is as tall as the banner plus one margin, and its gravity centres
                // the banner within it.
                layoutParams = FrameLayout.LayoutParams(
                    CardInflater.getWidthExcluding(context,0), params.height + CardInflater.getMarginPx(context)
                )
                gravity = Gravity.CENTER
            }
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val width = CardInflater.getWidthExcluding(context,CardInflater.getMarginPx(context) * 2)
        val params = LinearLayout.LayoutParams(width, (width * 0.36f).toInt()).apply {
            setMargins(0, CardInflater.getHalfMarginPx(context), 0, CardInflater.getHalfMarginPx(context))
        }
        imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
        imageView.layoutParams = params

        addView(
            LinearLayout(context).apply {
                addView(imageView)
                layoutParams = FrameLayout.LayoutParams(
                    CardInflater.getWidthExcluding(context,0), params.height + CardInflater.getMarginPx(context)
                )
                gravity = Gravity.CENTER
            }
        )
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val width = CardInflater.getWidthExcluding(context,CardInflater.getMarginPx(context) * 2)
        val params = LinearLayout.LayoutParams(width, (width * 0.36f).toInt()).apply {
            setMargins(0, CardInflater.getHalfMarginPx(context), 0, CardInflater.getHalfMarginPx(context))
        }
        imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
        imageView.layoutParams = params

        addView(
            LinearLayout(context).apply {
                addView(imageView)
                layoutParams = FrameLayout.LayoutParams(
                    CardInflater.getWidthExcluding(context,0), params.height + CardInflater.getMarginPx(context)
                )
                gravity = Gravity.CENTER
            }
        )
    }

    fun setData(list: List<HomeCardEntity>?) {
        // A null or empty list returns early and leaves the previous image and click handler in
        // place.
        if (list.isNullOrEmpty()) return
        // Only the first entry's image is loaded, rounded with CardInflater's radius and with no
        // crop transform.
        ImageLoader.with(context).load(list[0].imageUrl)
            .apply(
                RequestOptions()
                    .transform(
                        RoundedCorners(
                            CardInflater.getRadiusPx(context)
                        )
                    )
            ).into(imageView)

        // Each call replaces the listener, so the most recent list decides where a tap goes.
        imageView.setOnClickListener { view ->
            onItemClick(this, list, view)
        }

    }
}
