/*
 * Renders template 101 items as an image with a title in a RecyclerView. Each bound row loads the
 * item's image, shows its title and, on a tap anywhere on the row, opens the item's router through
 * AppRouter and sends a "home_buttons_click" event to Umeng carrying the title.
 */
package com.tellatec.cardinflate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card101ItemEntity
import com.tellatec.helper.loadImageRgb565
import com.tellatec.router.AppRouter
import com.umeng.analytics.MobclickAgent

/**
 * 模板101
 */
class Card101Adapter(val list: List<Card101ItemEntity>) :
    RecyclerView.Adapter<Card101Adapter.Card101Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card101Holder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_101, parent, false)
        return Card101Holder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Card101Holder, position: Int) {
        val item = list[position]
        holder.iv.loadImageRgb565(item.imageUrl,true)
        holder.tv.text = item.title
        holder.itemView.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, item.router)
            // Unlike the banner and cover cards, this event names the tapped item by its title.
            val mapClickEvent = mapOf("name" to item.title)
            MobclickAgent.onEventObject(AppHolder.get().app,"home_buttons_click",mapClickEvent)
        }
    }

    class Card101Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are resolved once when the holder is created and reused on every bind.
         */
        val iv: ImageView = itemView.findViewById(R.id.item_card_101_iv)
        val tv: TextView = itemView.findViewById(R.id.item_card_101_tv)
    }
}
