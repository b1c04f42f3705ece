/*
 * Base holder for study home rows, giving every row a white background and the last row a
 * bottom-rounded one. It also exposes the view treated as clickable, itemView by default. The
 * album and book holders call this bind first.
 */
package com.tellatec.talnonor.home.ui.fragmentitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean

open class StudyBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val userInfo =  AppServiceManager.instance.userInfoService

    open fun bind(item: CourseInfoBean, position: Int, itemCount: Int) {
        // The background is reset on every bind, so a recycled former last row loses its rounded
        // bottom. With 5 items, only adapterPosition 4 gets the bottom variant.
        itemView.background = itemView.resources.getDrawable(R.drawable.bg_common_white)
        if (adapterPosition == itemCount - 1) {
            itemView.background = itemView.resources.getDrawable(R.drawable.bg_common_white_24_bottom)
        }
    }

    // 返回点击事件的View，默认是itemView
    open fun getClickView(): View {
        return itemView
    }

}
