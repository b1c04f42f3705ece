/*
 * Renders template 102 covers as fixed-size rounded images in a RecyclerView. The caller supplies
 * one width and height, which become a single LayoutParams shared by every bound image. Binding
 * applies those params, loads the image, rounds its corners and sets a tap that routes through
 * AppRouter and sends "home_threecover_click" to Umeng.
 */
package com.tellatec.cardinflate.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card102ItemEntity
import com.tellatec.helper.loadImageRgb565
import com.tellatec.router.AppRouter
import com.umeng.analytics.MobclickAgent

/**
 * 模板102
 */
class Card102Adapter(
    val list: List<Card102ItemEntity>,
    private val itemWidth: Int,
    private val itemHeight: Int
) :
    RecyclerView.Adapter<Card102Adapter.Card101Holder>() {
    /**
     * One instance is assigned to every holder's image, so all covers get the same itemWidth by
     * itemHeight size.
     */
    private val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card101Holder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_102, parent, false)
        return Card101Holder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Card101Holder, position: Int) {
        val item = list[position]
        // With only one or two items the row centers them; this needs the root of item_card_102 to
        // be a LinearLayout, or the cast throws.
        if (list.size < 3) {
            val viewGroup = holder.itemView as LinearLayout
            viewGroup.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        holder.iv.layoutParams = lp
        holder.iv.loadImageRgb565(item.imageUrl, true)
        CardInflater.applyRoundClip(holder.iv, R.dimen.radius_double)
        holder.itemView.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, item.router)
            val  mapClickEvent = mapOf("name" to "")
            MobclickAgent.onEventObject(AppHolder.get().app,"home_threecover_click",mapClickEvent)
        }
    }

    class Card101Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.item_card_102_iv)
    }
}
