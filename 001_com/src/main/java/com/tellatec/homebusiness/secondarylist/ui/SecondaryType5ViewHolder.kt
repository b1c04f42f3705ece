/*
 * Fills a card_mode_5_content row from a HomeCardEntity: title and subtitle text, optional colors
 * from color strings, the image, a click route, and a divider hidden on the last row. Every field
 * is reset on each bind, and colors fall back to those the layout had at construction, so nothing
 * carries over from the item a recycled row showed before.
 */
package com.tellatec.homebusiness.secondarylist.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.homebusiness.R
import com.tellatec.router.AppRouter

class SecondaryType5ViewHolder(itemView: View) : SecondaryViewHolder(itemView) {
    var itemViewLl: View? = itemView.findViewById(R.id.card_mode_5_content_ll)
    var title: TextView? = itemView.findViewById(R.id.card_mode_5_content_title)
    var subTitle: TextView? = itemView.findViewById(R.id.card_mode_5_content_subtitle)
    var img: ImageView? = itemView.findViewById(R.id.card_mode_5_content_img)
    var divider: View? = itemView.findViewById(R.id.card_mode_5_content_divider)
    /**
     * Captured once, before any bind changes the colors, so the else branches below can restore
     * the layout's own colors.
     */
    private val defaultTitleColors = title?.textColors
    private val defaultSubTitleColors = subTitle?.textColors
    override fun getClickView(): View {
        return itemViewLl!!
    }

    override fun bind(item: HomeCardEntity, itemCount: Int) {
        itemViewLl?.setOnClickListener {
            AppRouter.dispatchUrl(itemView.context, item.router)
        }

        // An empty field clears the text the view already had, which may come from a recycled row.
        if (!TextUtils.isEmpty(item.title)) {
            title?.setText(item.title)
        } else {
            title?.setText("")
        }

        if (!TextUtils.isEmpty(item.subTitle)) {
            subTitle?.setText(item.subTitle)
        } else {
            subTitle?.setText("")
        }

        if (!TextUtils.isEmpty(item.titleColor)) {
            // Color.parseColor accepts forms such as #RRGGBB; any other non-empty string throws
            // IllegalArgumentException out of bind.
            title?.setTextColor(Color.parseColor(item.titleColor))
        } else {
            defaultTitleColors?.let { title?.setTextColor(it) }
        }
        if (!TextUtils.isEmpty(item.subTitleColor)) {
            subTitle?.setTextColor(Color.parseColor(item.subTitleColor))
        } else {
            defaultSubTitleColors?.let { subTitle?.setTextColor(it) }
        }

        // With itemCount 3, only the row at position 2 hides its divider; the else branch shows it
        // again when a recycled last row is reused higher up.
        if (adapterPosition == itemCount - 1) {
            divider?.let { ViewOutlineUtil.setGone(it) }
        }else{
            divider?.let { ViewOutlineUtil.setVisible(it) }
        }

        img?.let { it.loadAny(item.imageUrl) }

    }
}
