/*
 * Fills one default study row with the title from desc, a rounded cover image, an optional corner
 * mark loaded from tips and an optional number label from tipsText. Tapping the row routes to the
 * item's router value. Each optional view is explicitly shown or hidden on every bind, because a
 * recycled holder would otherwise keep the visibility left by its previous item.
 */
package com.tellatec.talnonor.home.ui.default_

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadAny
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaDefaultItemBean

class StudyDefaultItemAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val rootView: View = itemView.findViewById(R.id.fl_default)
    private val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

    private val ivMark: ImageView = itemView.findViewById(R.id.iv_top_mark)
    private val tvNumber: TextView = itemView.findViewById(R.id.tv_number)

    fun bind(item: RaldaRiaDefaultItemBean, position: Int, itemCount: Int) {
        tvTitle.text = item.desc.toString()
        //设置圆角
        ivCover.setRoundCorners(10F.toPixels())
        ivCover.loadAny(item.imageUrl)
        // TextUtils.isEmpty treats null and zero-length the same, so either hides the mark;
        // otherwise tips is loaded as an image source, not shown as text.
        if (TextUtils.isEmpty(item.tips)) {
            ivMark.setGone()
        } else {
            ivMark.setVisible()
            ivMark.loadAny(item.tips)
        }

        // For example, a tipsText of "12" shows the label with "12", while null hides it.
        if (TextUtils.isEmpty(item.tipsText)) {
            tvNumber.setGone()
        } else {
            tvNumber.setVisible()
            tvNumber.text = item.tipsText.toString()
        }
        // The listener is replaced on each bind, so the closure always captures the item currently
        // shown rather than the one from an earlier bind.
        rootView.setOnClickListener {
            AppRouter.dispatchUrl(rootView.context, item.router)
        }
    }

}
