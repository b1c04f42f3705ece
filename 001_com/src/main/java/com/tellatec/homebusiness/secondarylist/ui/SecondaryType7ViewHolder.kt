/*
 * Fills a card_mode_7_content row: title, subtitle, description, a label image, a count badge and
 * the main image, plus the click route. Text fields are cleared when empty and the badge hides
 * itself. Title colors and the label image are set only when the item provides them.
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
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.homebusiness.R
import com.tellatec.router.AppRouter

class SecondaryType7ViewHolder(itemView: View) : SecondaryViewHolder(itemView) {
    private var itemViewLl: View? = itemView.findViewById(R.id.card_mode_7_content_ll)
    private var title: TextView? = itemView.findViewById(R.id.card_mode_7_content_title)
    private var subTitle: TextView? = itemView.findViewById(R.id.card_mode_7_content_subtitle)
    private var img: ImageView? = itemView.findViewById(R.id.card_mode_7_content_img)
    private var des: TextView? = itemView.findViewById(R.id.card_mode_7_content_des)
    private var desLabel: ImageView? = itemView.findViewById(R.id.card_mode_7_content_label)
    private var tips: TextView? = itemView.findViewById(R.id.card_mode_7_content_tips)
    private var divider: View? = null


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

        // As in the type 6 holder, a missing color leaves whatever color the recycled row last
        // had.
        if (!TextUtils.isEmpty(item.titleColor)) {
            title?.setTextColor(Color.parseColor(item.titleColor))
        }
        if (!TextUtils.isEmpty(item.subTitleColor)) {
            subTitle?.setTextColor(Color.parseColor(item.subTitleColor))
        }
        img?.let { it.loadAny(item.imageUrl) }
        if (!TextUtils.isEmpty(item.des)) {
            des?.setText(item.des)
        } else {
            des?.setText("")
        }
        // With an empty desLabel the label view is left untouched, so it can still show the
        // previous item's label image.
        if (!TextUtils.isEmpty(item.desLabel)) {
            desLabel?.let { it.loadImageWithOptions(item.desLabel) }
        }

        // tips shows the count text and is made visible again each time, because a recycled row
        // may have hidden it for an item with no count.
        if (!TextUtils.isEmpty(item.count)) {
            tips?.setText(item.count)
            tips?.let { ViewOutlineUtil.setVisible(it) }
        } else {
            tips?.let { ViewOutlineUtil.setGone(it) }
        }
    }

}
