/*
 * Adapts a list of slide-show beans to RecyclerView banner items. Each bound item loads its
 * background, icon and right-hand button images from the bean's URLs. It shows the two titles
 * joined and shortened by ellipsizeString to fit the display width, shows the subtitle, and on
 * click passes the bean's route with the item's context to AppRouter.dispatchUrl. View holders
 * look up their five views once at creation, so binding only assigns content.
 */
package com.tellatec.cardinflate.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.TrainingBannerBean
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.router.AppRouter

class IxnoriaBannerAdapter(val lists: List<TrainingBannerBean.SlideShowBean>): RecyclerView.Adapter<IxnoriaBannerAdapter.BannerViewHolder>() {
    /**
     * Shortens the first title so that both titles fit into one screen width.
     */
    private fun ellipsizeString(textView: TextView, firstTitle: String, secondTitle: String): String {
        val paint = textView.paint
        // Only the first character's width is measured, and it serves as the per-character
        // estimate; an empty combined title skips measuring and yields 0.
        val width = if ((firstTitle + secondTitle).isEmpty()) 0 else paint.measureText(firstTitle + secondTitle, 0, 1).toInt()
        if (width <= 0) return firstTitle + secondTitle
        // This is the estimated number of characters that fit the display width, e.g. 1080 px / 40
        // px = 27.
        val size = textView.context.resources.displayMetrics.widthPixels / width
        return if (size < (firstTitle + secondTitle).length) {
            // Keeps room for secondTitle plus 8 spare characters, e.g. 27 - 10 - 8 = 9 characters of
            // firstTitle. The cut is always shorter than firstTitle because size is below the combined length.
            firstTitle.substring(0, (size - secondTitle.length - 8).coerceAtLeast(0)) + "..." + secondTitle
        } else {
            firstTitle + secondTitle
        }
    }

    inner class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val img_bg = itemView.findViewById<ImageView>(R.id.ixnoria_banner_bg_img)
        val img = itemView.findViewById<ImageView>(R.id.ixnoria_banner_img_top)
        val txtTop = itemView.findViewById<TextView>(R.id.ixnoria_banner_txt_top)
        val txt = itemView.findViewById<TextView>(R.id.ixnoria_banner_txt)
        val img_right = itemView.findViewById<ImageView>(R.id.ixnoria_banner_right_img)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_diaccrisis_banner_view, parent, false))
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val bean = lists[position]
        // The background and icon are loaded only when a URL is present; with no URL the view
        // keeps whatever it last showed.
        if (!TextUtils.isEmpty(bean.backgroundUrl)) {
            holder.img_bg.loadImageWithOptions(bean.backgroundUrl)
        }
        if (!TextUtils.isEmpty(bean.iconUrl)) {
            holder.img.loadImageWithOptions(bean.iconUrl)
        }
        // The button image is cleared when there is no URL, so a recycled holder does not keep the
        // previous item's button.
        if (!TextUtils.isEmpty(bean.buttonUrl)) {
            holder.img_right.loadImageWithOptions(bean.buttonUrl)
        } else {
            holder.img_right.setImageDrawable(null)
        }
        holder.txtTop.text = ellipsizeString(holder.txtTop, bean.title1, bean.title2)
        holder.txt.text = bean.subTitle
        holder.itemView.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context, bean.route)
        }
    }
}
