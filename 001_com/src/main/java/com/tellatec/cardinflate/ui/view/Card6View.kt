/*
 * Renders the same header-and-rows card as the mode 5 view and reuses its header layout and
 * HomeCard5Entity. Here each row comes from the mode 6 layout and can also show a tips line with a
 * play icon. init builds the vertical container and the header once, and each setData call fills
 * in the header and rebuilds all rows beneath it. The header stays child 0. Taps on the "more"
 * link or on a row pass the matching router to AppRouter.dispatchUrl.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import app.core.DensityUtils2

import cardhelper.CardInflater

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.router.AppRouter

import com.tellatec.helper.ImageLoader

class Card6View : FrameLayout {
    /**
     * This initializer runs after the secondary constructor's super call, so the inherited context
     * is usable here.
     */
    private val container = LinearLayout(context)
    private lateinit var labelText: TextView
    private lateinit var moreText: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // This is the mode 5 header layout and ids; it is added first so setData can keep index 0
        // and clear everything after it.
        val v = LayoutInflater.from(context).inflate(
            R.layout.card_mode_5_label,
            container,
            false
        )
        labelText = v.findViewById(R.id.card_mode_5_label_label)
        moreText = v.findViewById(R.id.card_mode_5_label_more)
        container.addView(v)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only a bottom margin, half of CardInflater's margin, separates this card from what
        // follows.
        layoutParams.setMargins(0, 0, 0, CardInflater.getHalfMarginPx(context))
        container.layoutParams = layoutParams

        addView(container)
    }

    fun setData(card5Entity: HomeCard5Entity?) {
        // A null entity changes nothing, so the previous content stays on screen.
        if (card5Entity == null) {
            return
        }
        //label 处理
        if (!TextUtils.isEmpty(card5Entity.label)) {
            labelText.text = card5Entity.label
            if (!TextUtils.isEmpty(card5Entity.labelColor)) {
                CardInflater.setTextColorSafe(labelText, card5Entity.labelColor)
            }
        } else {
            // Only the text is cleared; a color set by an earlier call stays on the label.
            labelText.text = ""
        }
        //more 处理
        if (!TextUtils.isEmpty(card5Entity.more)) {
            ViewOutlineUtil.setVisible(moreText)
            moreText.text = card5Entity.more

            var drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.ic_baseline_keyboard_arrow_right_18
            )
            // Bounds must be set before setCompoundDrawables, which draws with them as they are;
            // here they are the drawable's minimum size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            moreText.setCompoundDrawables(
                null,
                null, drawable, null
            )
            if (!TextUtils.isEmpty(card5Entity.moreColor)) {
                CardInflater.setTextColorSafe(moreText, card5Entity.moreColor)
            }
            moreText.setOnClickListener {
                AppRouter.dispatchUrl(context, card5Entity.router)
            }
        } else {
            ViewOutlineUtil.setInvisible(moreText)
            // The empty listener replaces the one from an earlier call, so the hidden link no
            // longer routes anywhere.
            moreText.setOnClickListener {  }
        }
        //items 处理
        //移除之前的
        if (container.childCount > 1) {
            // With a header and 2 old rows, childCount is 3 and removeViews(1, 2) leaves just the
            // header.
            container.removeViews(1, container.childCount - 1)
        }
        //添加新的
        card5Entity.list.forEachIndexed { idx, entity ->
            val v = LayoutInflater.from(context).inflate(
                R.layout.card_mode_6_content,
                container,
                false
            )
            v.findViewById<View>(R.id.card_mode_6_content_ll).setOnClickListener {
                AppRouter.dispatchUrl(context, entity.router)
            }
            val title = v.findViewById<TextView>(R.id.card_mode_6_content_title)
            val subTitle = v.findViewById<TextView>(R.id.card_mode_6_content_subtitle)
            val tips = v.findViewById<TextView>(R.id.card_mode_6_content_tips)
            val image = v.findViewById<ImageView>(R.id.card_mode_6_content_img)
            val divider = v.findViewById<View>(R.id.card_mode_6_content_divider)
            // Each row is freshly inflated, so a blank value keeps the layout's default text.
            if (!TextUtils.isEmpty(entity.title)) {
                title.text = entity.title
            }
            if (!TextUtils.isEmpty(entity.subTitle)) {
                subTitle.text = entity.subTitle
            }

            // The tips line and its icon are set only when tips is non-empty; otherwise the row
            // shows whatever the layout defines.
            if (!TextUtils.isEmpty(entity.tips)) {
                tips.text = entity.tips
                var drawable = AppCompatResources.getDrawable(
                    context,
                    android.R.drawable.ic_media_play
                )
                // The platform play icon is sized to a fixed 15dp square via DensityUtils2 rather
                // than its own size, and it is placed on the left.
                drawable?.setBounds(
                    0,
                    0,
                    DensityUtils2.dpToPx(15F),
                    DensityUtils2.dpToPx(15F)
                )
                tips.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            }
            if (!TextUtils.isEmpty(entity.titleColor)) {
                CardInflater.setTextColorSafe(title, entity.titleColor)
            }
            if (!TextUtils.isEmpty(entity.subTitleColor)) {
                CardInflater.setTextColorSafe(subTitle, entity.subTitleColor)
            }
            // Each color is applied only when present, just like the title and subtitle colors
            // above.
            if (!TextUtils.isEmpty(entity.tipsColor)) {
                CardInflater.setTextColorSafe(tips, entity.tipsColor)
            }
            var builder = ImageLoader.with(context).load(entity.imageUrl)
            // The image is center-cropped first, then given rounded corners of
            // CardInflater.getRadiusPx.
            builder = builder.apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(CardInflater.getRadiusPx(context))
                )
            )
            builder.into(image)
            // Every row except the last shows a divider; with a single entry, idx 0 equals size -
            // 1, so no divider shows.
            if (idx == card5Entity.list.size - 1) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            // Rows are appended after the header in list order, so child i + 1 holds entry i.
            container.addView(v)
        }
    }
}
