/*
 * Draws one tab of a tab strip from a RaldaRiaTabBean, with a name, a total count and an indicator
 * image, and sends taps to the listener the adapter passes in, which may be null. The bean's
 * selected flag alone decides how the tab is styled.
 */
package com.tellatec.talnonor.home.ui.tab

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean
import raldaria.listener.RaldaRiaTabClickListener

class RaldaRiaViewHolder(
    itemView: View,
    private val click: RaldaRiaTabClickListener?
) :
    RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.tv_item_tab_name)
    private val nameCount: TextView = itemView.findViewById(R.id.tv_item_tab_name_count)
    private val img: ImageView = itemView.findViewById(R.id.iv_item_tab_name)

    internal fun bind(item: RaldaRiaTabBean) {
        name.text = item.name.toString()
        nameCount.text = item.total.toString()

        // Each branch sets the image, the bold flag and both text colors, so a recycled holder
        // never carries over another tab's styling. An unselected tab hides the image with
        // setInvisible, which keeps its space, so tab width stays the same when the selection
        // changes.
        if (item.isSelected) {
            img.setVisible()
            name.paint.isFakeBoldText = true
            name.setTextColor(Color.parseColor("#001834"))
            nameCount.setTextColor(Color.parseColor("#001834"))
        } else {
            img.setInvisible()
            name.paint.isFakeBoldText = false
            name.setTextColor(Color.parseColor("#586069"))
            nameCount.setTextColor(Color.parseColor("#586069"))
        }
        // adapterPosition is read when the tap happens, not at bind time. If no listener was
        // given, the tap does nothing.
        itemView.setOnClickListener { click?.clickItem(item, adapterPosition) }
    }
}
