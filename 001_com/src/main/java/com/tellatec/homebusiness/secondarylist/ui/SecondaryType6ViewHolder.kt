/*
 * Fills a card_mode_6_content row from a HomeCardEntity with text, optional colors, image, click
 * route and a divider hidden on the last row. Unlike the type 5 holder, it saves no default
 * colors.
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

class SecondaryType6ViewHolder(itemView: View) : SecondaryViewHolder(itemView) {
    private var itemViewLl: View? = itemView.findViewById(R.id.card_mode_6_content_ll)
    private var title: TextView? = itemView.findViewById(R.id.card_mode_6_content_title)
    private var subTitle: TextView? = itemView.findViewById(R.id.card_mode_6_content_subtitle)
    private var img: ImageView? = itemView.findViewById(R.id.card_mode_6_content_img)
    private var divider: View? = itemView.findViewById(R.id.card_mode_6_content_divider)
    override fun getClickView(): View {
        return itemViewLl!!
    }

    override fun bind(item: HomeCardEntity, itemCount: Int) {
        itemViewLl?.setOnClickListener {
            AppRouter.dispatchUrl(itemView.context, item.router)
        }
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

        // Colors are applied only when given, so a recycled row keeps the color of the item it
        // showed before when the new item has none.
        if (!TextUtils.isEmpty(item.titleColor)) {
            title?.setTextColor(Color.parseColor(item.titleColor))
        }
        if (!TextUtils.isEmpty(item.subTitleColor)) {
            subTitle?.setTextColor(Color.parseColor(item.subTitleColor))
        }

        // For itemCount 1 the only row, at position 0, shows no divider.
        if (adapterPosition == itemCount - 1) {
            divider?.let { ViewOutlineUtil.setGone(it) }
        }else{
            divider?.let { ViewOutlineUtil.setVisible(it) }
        }
        // The image is loaded on every bind, whether or not imageUrl is empty.
        img?.let { it.loadAny(item.imageUrl) }
    }
}
