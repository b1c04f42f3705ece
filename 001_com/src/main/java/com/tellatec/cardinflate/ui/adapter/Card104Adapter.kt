/*
 * Renders template 104 course cards in a RecyclerView: a rounded image with title, subtitle, price
 * and discounted price. Binding writes each text field, clearing it when empty, and passes the two
 * prices through setSpanColor, which shrinks the part up to the ￥ sign and bolds the rest. A tap
 * opens the item's router through AppRouter and sends "home_courses_click" to Umeng with the
 * title.
 */
package com.tellatec.cardinflate.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card104ItemEntity
import com.tellatec.helper.loadImageRgb565
import com.tellatec.router.AppRouter
import com.umeng.analytics.MobclickAgent

/**
 * 模板104
 */
class Card104Adapter(val list: List<Card104ItemEntity>) :
    RecyclerView.Adapter<Card104Adapter.Card104Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card104Holder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_card_104, parent, false)
        return Card104Holder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Card104Holder, position: Int) {
        val item = list[position]
        holder.itemView.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, item.router)
            val mapClickEvent = mapOf("name" to item.title)
            MobclickAgent.onEventObject(AppHolder.get().app,"home_courses_click",mapClickEvent)
        }
        // TextUtils.isEmpty is also true for null, so a null or empty field clears that view's
        // text.
        if (!TextUtils.isEmpty(item.title)) {
            holder.title.text = item.title
        } else {
            // Clearing rather than skipping matters because holders are reused, and an earlier
            // row's text would otherwise remain.
            holder.title.text = ""
        }
        if (!TextUtils.isEmpty(item.subTitle)) {
            holder.subTitle.text = item.subTitle
        } else {
            holder.subTitle.text = ""
        }
        if (!TextUtils.isEmpty(item.price)) {
            setSpanColor(holder.price, item.price)
        } else {
            holder.price.text = ""
        }
        if (!TextUtils.isEmpty(item.discountPrice)) {
            setSpanColor(holder.priceDiscount, item.discountPrice)
        } else {
            holder.priceDiscount.text = ""
        }
        // Uses R.dimen.radius here, where template 102 uses R.dimen.radius_double.
        CardInflater.applyRoundClip(holder.img, R.dimen.radius)

        holder.img.loadImageRgb565(item.imageUrl,true)
    }

    class Card104Holder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.card_104_title)
        val subTitle: TextView = itemView.findViewById(R.id.card_104_subtitle)
        val price: TextView = itemView.findViewById(R.id.card_104_price)
        val priceDiscount: TextView = itemView.findViewById(R.id.card_104_discount_price)
        val img: ImageView = itemView.findViewById(R.id.card_104_img)
    }

    /**
     * Splits a price at the first ￥: text from the start through the sign is set to 12dp, and
     * everything after it is bold. For "￥99", indexRmb is 1, so "￥" is small and "99" bold. If
     * there is no ￥, indexOf gives -1 and indexRmb 0, so the size span is empty and the whole
     * string is bold.
     */
    private fun setSpanColor(tv: TextView, text: String) {
        val spannableString = SpannableString(text)
        val indexRmb = spannableString.indexOf("￥") + 1
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            indexRmb,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            indexRmb,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.text = spannableString
    }

}
