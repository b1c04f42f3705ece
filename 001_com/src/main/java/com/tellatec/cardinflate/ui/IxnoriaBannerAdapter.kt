/*
 * Binds TrainingBannerBean.SlideShowBean entries to RecyclerView rows inflated from
 * item_diaccrisis_banner_view, each with a background image, an icon, a right-hand button image, a
 * title line and a subtitle. Binding fills these views from the entry and makes a tap anywhere on
 * the row send its route to AppRouter. The title line joins title1 and title2 through
 * ellipsizeString, which shortens only title1 when the pair is estimated to be wider than the
 * screen.
 */
package com.tellatec.cardinflate.ui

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

class IxnoriaBannerAdapter(val lists: List<TrainingBannerBean.SlideShowBean>):RecyclerView.Adapter<IxnoriaBannerAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val img_bg = itemView.findViewById<ImageView>(R.id.ixnoria_banner_bg_img)
        val img = itemView.findViewById<ImageView>(R.id.ixnoria_banner_img_top)
        val txtTop = itemView.findViewById<TextView>(R.id.ixnoria_banner_txt_top)
        val txt = itemView.findViewById<TextView>(R.id.ixnoria_banner_txt)
        val img_right = itemView.findViewById<ImageView>(R.id.ixnoria_banner_right_img)
    }
    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_diaccrisis_banner_view, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = lists[position]
        // Holders are recycled, so an empty URL clears the image rather than leaving the previous
        // entry's picture showing.
        if (!TextUtils.isEmpty(item.backgroundUrl))holder.img_bg.loadImageWithOptions(item.backgroundUrl) else holder.img_bg.setImageDrawable(null)
        if (!TextUtils.isEmpty(item.iconUrl))holder.img.loadImageWithOptions(item.iconUrl) else holder.img.setImageDrawable(null)

        if (!TextUtils.isEmpty(item.buttonUrl))holder.img_right.loadImageWithOptions(item.buttonUrl) else holder.img_right.setImageDrawable(null)
        holder.txtTop.text = ellipsizeString(holder.txtTop, item.title1,item.title2)
        holder.txt.text = item.subTitle
        holder.itemView.setOnClickListener {
            AppRouter.dispatchUrl(holder.itemView.context,item.route)
        }
    }


    // Shortens text so that text + restStr fits the screen width, keeping restStr intact
    private fun ellipsizeString(textView: TextView, text: String,restStr: String):String{
        val paint = textView.paint
        // The early return is needed because the width below is measured from the first character,
        // which requires at least one character.
        if (text.isEmpty() && restStr.isEmpty()) return ""
        val charWidth = paint.measureText(text + restStr, 0, 1).toInt()
        val ellipsizeStr = "..."
        val mWidth = textView.context.resources.displayMetrics.widthPixels
        // Rough estimate that treats every character as wide as the first one. With a 1080 px
        // screen and a 40 px first character, maxChars is 27; a 30-char text plus a 5-char restStr
        // (35 > 27) keeps 27 - 5 - 8 = 14 chars of text, then "...", then restStr.
        val maxChars = mWidth / charWidth


        var resultStr = text + restStr
        if (maxChars < resultStr.length) {
            // The extra 8 leaves room for the ellipsis and some slack, and coerceAtLeast(0) keeps
            // the end index valid when restStr alone nearly fills the width.
            resultStr = text.substring(
                0,
                (maxChars-restStr.length-8).coerceAtLeast(0)
            ) + ellipsizeStr + restStr
        }
        return resultStr
    }
}
