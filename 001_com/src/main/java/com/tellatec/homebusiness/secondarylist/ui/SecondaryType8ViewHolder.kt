/*
 * Fills a card_104 row with title, subtitle, two price strings styled with spans, a divider hidden
 * on the last row and a round-clipped image. The init block adjusts margins once per holder,
 * before any bind.
 */
package com.tellatec.homebusiness.secondarylist.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.router.AppRouter
import app.core.DensityUtils2

/**
 * Uses the card_104 ids from com.tellatec.cardinflate.R. The click target is the whole row, not an
 * inner layout.
 */
class SecondaryType8ViewHolder(itemView: View) : SecondaryViewHolder(itemView) {
    var title: TextView? = itemView.findViewById(R.id.card_104_title)
    var subTitle: TextView? = itemView.findViewById(R.id.card_104_subtitle)
    var tips: TextView? = itemView.findViewById(R.id.card_104_tips)
    var price: TextView? = itemView.findViewById(R.id.card_104_price)
    var priceDiscount: TextView? = itemView.findViewById(R.id.card_104_discount_price)
    var img: ImageView? = itemView.findViewById(R.id.card_104_img)
    var divider: View? = itemView.findViewById(R.id.card_mode_8_content_divider)

    override fun getClickView(): View {
        return itemView
    }

    init {
        val itemViewLayoutParams = itemView.layoutParams
        // The cast holds when the row was inflated with the RecyclerView as parent, as the adapter
        // does, because the inflater then builds the params through the RecyclerView. Params of
        // any other kind make it throw.
        val itemViewMarginParams = itemViewLayoutParams as RecyclerView.LayoutParams
        itemViewMarginParams.bottomMargin = 0

        // img must exist in the layout or this throws; the margins from dp2px(14f) are applied
        // only when the image sits in a RelativeLayout.
        val imgLayoutParams = img!!.layoutParams
        if (imgLayoutParams is RelativeLayout.LayoutParams) {
            imgLayoutParams.topMargin = DensityUtils2.dp2px(14f)
            imgLayoutParams.bottomMargin = DensityUtils2.dp2px(14f)
        }

    }

    override fun bind(item: HomeCardEntity, itemCount: Int) {
        itemView.setOnClickListener {
            AppRouter.dispatchUrl(itemView.context, item.router)
        }
        // Title, subtitle and prices are written only when non-empty, so a recycled row keeps the
        // previous item's values when the new one lacks them.
        if (!TextUtils.isEmpty(item.title)) {
            title?.setText(item.title)
        }
        if (!TextUtils.isEmpty(item.subTitle)) {
            subTitle?.setText(item.subTitle)
        }

        item.price?.let {
            if (!TextUtils.isEmpty(it)) {
                setSpanColor(price!!, it)
            }
        }
        item.discountPrice?.let {
            if (!TextUtils.isEmpty(it)) {
                setSpanColor(priceDiscount!!, it)
            }
        }
        if (adapterPosition == itemCount - 1) {
            divider?.let { ViewOutlineUtil.setGone(it) }
        } else {
            divider?.let { ViewOutlineUtil.setVisible(it) }
        }
        CardInflater.applyRoundClip(img!!, R.dimen.radius)
        img?.let { it.loadImageWithOptions(item.imageUrl) }
    }

    /**
     * Sets the text up to and including the first ￥ to 12 dip and bolds the rest. For "￥99" the
     * index is 1, so "￥" is sized and "99" bold. With no ￥, indexOf gives -1, the size span is
     * empty and the whole string is bold.
     */
    private fun setSpanColor(textView: TextView, price: String) {
        val spannableString =
            SpannableString(price)
        val index =
            spannableString.indexOf("￥") + 1
        //字体大小
        val sizeSpan = AbsoluteSizeSpan(12, true)
        spannableString.setSpan(
            sizeSpan,
            0,
            index,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(
            styleSpan,
            index,
            price.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.setText(spannableString)
    }
}
