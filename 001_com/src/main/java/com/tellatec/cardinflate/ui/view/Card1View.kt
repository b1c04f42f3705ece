/*
 * Builds a card row of two equally sized image tiles side by side, each inflated from card_mode_1
 * with an image and a text strip holding a title and subtitle. Whichever constructor runs builds
 * the whole view tree and records each tile's child views in four parallel lists, so setData can
 * later fill them by index. setData accepts exactly two entries, loads each image with a crop and
 * rounded corners, applies optional texts and colours, and routes a tap on a tile's image through
 * onItemClick to that entry's router string.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cardhelper.CardInflater
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.router.AppRouter
import app.core.DensityUtils2.dpToPx
import com.tellatec.helper.ImageLoader

class Card1View : FrameLayout {

    companion object {
        /**
         * Static so Java callers can use it; it reads the tapped entry by index from the list
         * captured when setData ran and hands its router string to AppRouter with this card's
         * context.
         */
        @JvmStatic
        fun onItemClick(card1View: Card1View, list: List<HomeCardEntity>, index: Int, view: View) {
            AppRouter.dispatchUrl(
                card1View.context,
                list[index].router
            )
        }
    }

    /**
     * The four lists are parallel: position i in each belongs to the same tile, because the
     * constructor loop appends to all four once per tile, in tile order.
     */
    val imageViews: MutableList<ImageView> = mutableListOf<ImageView>()
    val textBgLayouts: MutableList<View> = mutableListOf<View>()
    val titleViews: MutableList<TextView> = mutableListOf()
    val subTitleViews: MutableList<TextView> = mutableListOf()

    /**
     * Each of the three constructors repeats the same build steps, so a change to the tile layout
     * has to be made in all of them or XML-inflated and code-created cards will differ.
     */
    constructor(context: Context) : super(context) {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        // The value from getWidthExcluding, after taking off two outer margins plus one gap, is
        // halved to give each tile's width; the height is 61% of that, so a 500 px tile is 305 px
        // tall after Int truncation.
        val width = (CardInflater.getWidthExcluding(
            context,
            CardInflater.getMarginPx(context) * 2 + CardInflater.getMarginSize(context)
        )) / 2
        // This one params object is shared by both tiles, and each tile gets the half margin on
        // every side.
        val params = LinearLayout.LayoutParams(width, (width * 0.61f).toInt()).apply {
            val margin = CardInflater.getHalfMarginSize(context)
            setMargins(margin, margin, margin, margin)
        }

        // 1 until 3 runs for i = 1 and 2, giving exactly two tiles, which matches the only list
        // size setData accepts.
        for (i in 1 until 3) {
            // Passing the row as parent with attachToRoot false only lets the inflater build
            // fitting layout params; the tile is attached later by addView, after its params are
            // replaced.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.card_mode_1,
                layout, false
            )
            itemView.apply {
                outlineProvider = CardInflater.getOutlineProvider()
                clipToOutline = true
            }

            val imageView: ImageView = itemView.findViewById(R.id.card_mode_1_img)
            imageViews.add(imageView)
            val textLayout: View = itemView.findViewById(R.id.card_mode_1_text_ll)
            textBgLayouts.add(textLayout)
            val titleView: TextView = itemView.findViewById(R.id.card_mode_1_title)
            titleViews.add(titleView)
            val subTitleView: TextView = itemView.findViewById(R.id.card_mode_1_subtitle)
            subTitleViews.add(subTitleView)

            // 获取父布局的 LayoutParams 并设置高度
            val textLayoutParams = textLayout.layoutParams
            textLayoutParams.height = dpToPx(50f)
            // Assigning the params back is what makes the new 50 dp height, converted to pixels,
            // take effect, since changing the object alone does not request a new layout.
            textLayout.layoutParams = textLayoutParams

            itemView.layoutParams = params
            layout.addView(itemView)
        }

        // The row is as tall as a tile plus CardInflater.getMarginPx, which leaves vertical room
        // beyond the tiles themselves.
        layout.layoutParams = LayoutParams(
            CardInflater.getWidthExcluding(context, 0),
            params.height + CardInflater.getMarginPx(context)
        )
        addView(layout)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        val width = (CardInflater.getWidthExcluding(
            context,
            CardInflater.getMarginPx(context) * 2 + CardInflater.getMarginSize(context)
        )) / 2
        val params = LinearLayout.LayoutParams(width, (width * 0.61f).toInt()).apply {
            val margin = CardInflater.getHalfMarginSize(context)
            setMargins(margin, margin, margin, margin)
        }

        for (i in 1 until 3) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.card_mode_1,
                layout, false
            )
            itemView.apply {
                outlineProvider = CardInflater.getOutlineProvider()
                clipToOutline = true
            }

            val imageView: ImageView = itemView.findViewById(R.id.card_mode_1_img)
            imageViews.add(imageView)
            val textLayout: View = itemView.findViewById(R.id.card_mode_1_text_ll)
            textBgLayouts.add(textLayout)
            val titleView: TextView = itemView.findViewById(R.id.card_mode_1_title)
            titleViews.add(titleView)
            val subTitleView: TextView = itemView.findViewById(R.id.card_mode_1_subtitle)
            subTitleViews.add(subTitleView)

            // 获取父布局的 LayoutParams 并设置高度
            val textLayoutParams = textLayout.layoutParams
            textLayoutParams.height = dpToPx(50f)
            textLayout.layoutParams = textLayoutParams

            itemView.layoutParams = params
            layout.addView(itemView)
        }

        layout.layoutParams = LayoutParams(
            CardInflater.getWidthExcluding(context, 0),
            params.height + CardInflater.getMarginPx(context)
        )
        addView(layout)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        val width = (CardInflater.getWidthExcluding(
            context,
            CardInflater.getMarginPx(context) * 2 + CardInflater.getMarginSize(context)
        )) / 2
        val params = LinearLayout.LayoutParams(width, (width * 0.61f).toInt()).apply {
            val margin = CardInflater.getHalfMarginSize(context)
            setMargins(margin, margin, margin, margin)
        }

        for (i in 1 until 3) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.card_mode_1,
                layout, false
            )
            itemView.apply {
                outlineProvider = CardInflater.getOutlineProvider()
                clipToOutline = true
            }

            val imageView: ImageView = itemView.findViewById(R.id.card_mode_1_img)
            imageViews.add(imageView)
            val textLayout: View = itemView.findViewById(R.id.card_mode_1_text_ll)
            textBgLayouts.add(textLayout)
            val titleView: TextView = itemView.findViewById(R.id.card_mode_1_title)
            titleViews.add(titleView)
            val subTitleView: TextView = itemView.findViewById(R.id.card_mode_1_subtitle)
            subTitleViews.add(subTitleView)

            // 获取父布局的 LayoutParams 并设置高度
            val textLayoutParams = textLayout.layoutParams
            textLayoutParams.height = dpToPx(50f)
            textLayout.layoutParams = textLayoutParams

            itemView.layoutParams = params
            layout.addView(itemView)
        }

        layout.layoutParams = LayoutParams(
            CardInflater.getWidthExcluding(context, 0),
            params.height + CardInflater.getMarginPx(context)
        )
        addView(layout)
    }

    fun setData(list: List<HomeCardEntity>?) {
        // Any size other than two returns early, leaving the tiles with whatever content they
        // already had.
        if (list.isNullOrEmpty()) return
        if (list.size != 2) return
        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener { view ->
                onItemClick(this@Card1View, list, index, view)
            }
            // Glide applies the transforms in order: the image is center-cropped to the view
            // first, and then its corners are rounded with CardInflater's radius.
            ImageLoader.with(context).load(list[index].imageUrl)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                CardInflater.getRadiusPx(context)
                            )
                        )
                ).into(imageView)

            // A null or empty title leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(list[index].title)) {
                titleViews[index].text = list[index].title
            }
            if (!TextUtils.isEmpty(list[index].subTitle)) {
                // A '#' in the subtitle marks a line break, so "Fresh#Daily" shows as two lines.
                subTitleViews[index].text = list[index].subTitle.replace("#", "\n")
            }
            // Colour strings are applied only when present and non-empty; otherwise the layout's
            // existing colours stay.
            list[index].titleColor?.let {
                if (!TextUtils.isEmpty(it)) {
                    CardInflater.setTextColorSafe(titleViews[index], it)
                }
            }
            list[index].subTitleColor?.let {
                if (!TextUtils.isEmpty(it)) {
                    CardInflater.setTextColorSafe(subTitleViews[index], it)
                }
            }
            list[index].textBgColor?.let {
                if (!TextUtils.isEmpty(it)) {
                    CardInflater.setBackgroundColorSafe(textBgLayouts[index], it)
                }
            }
        }
    }
}
