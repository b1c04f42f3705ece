/*
 * Shows a list of banner images in a RecyclerView, one ViewHolder per BannerEntity. Binding loads
 * the entity's image and sets a click listener that opens the entity's router URL through
 * AppRouter and reports a "home_banner_click" event to Umeng with an empty name.
 */
package com.tellatec.cardinflate.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.BannerEntity
import com.tellatec.helper.loadImageRgb565
import com.tellatec.router.AppRouter
import com.umeng.analytics.MobclickAgent

/**
 * banner
 */
class BannerAdapter(val list: List<BannerEntity>, val state: Int = 0) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    /**
     * 绑定viewHolder
     * @param holder BannerViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.image.loadImageRgb565(list[position].imageUrl,true)
        // The listener reads list[position] when clicked, using the position from this bind, so a
        // holder rebound later gets a new listener for its new item.
        holder.image.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, list[position].router)
            val mapClickEvent = mapOf("name" to "")
            MobclickAgent.onEventObject(AppHolder.get().app,"home_banner_click",mapClickEvent)
        }
    }

    /**
     * 创建BannerViewHolder
     * @param parent ViewGroup
     * @param viewType Int
     * @return BannerViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_view, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * item数量
     * @return Int
     */
    override fun getItemCount(): Int = list.size


    /**
     * BannerViewHolder
     * @property image ImageView
     * @constructor
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder so rebinding does not search the view tree again.
         */
        val image = itemView.findViewById<ImageView>(R.id.banner_item_image)
    }

}
