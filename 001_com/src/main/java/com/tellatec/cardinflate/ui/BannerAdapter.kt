/*
 * Binds a list of BannerEntity items to RecyclerView rows inflated from item_banner_view, one
 * image per row. Each bind clips the image to a rounded rectangle, loads the entry's imageUrl into
 * it and makes a tap pass the entry's router value to AppRouter with the row's context.
 */
package com.tellatec.cardinflate.ui

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.BannerEntity
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.router.AppRouter
import app.core.DensityUtils2 as DensityUtils

class BannerAdapter(val list: List<BannerEntity>): RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.banner_item_image)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The outline is built from the view's current size, and the 10 dp corner radius is
        // converted to pixels so the rounding looks alike across screen densities.
        holder.image.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(0, 0, view!!.width, view.height, DensityUtils.dp2pxF(10f))
            }
        }
        // The outline alone only shapes shadows; clipping makes the image content itself take the
        // rounded corners.
        holder.image.clipToOutline = true
        holder.image.loadImageWithOptions(list[position].imageUrl)

        holder.image.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, list[position].router)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_view, parent, false)
        return BannerViewHolder(view)
    }
}
