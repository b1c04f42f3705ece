/*
 * Base row holder: the click view is the whole row and bind draws nothing; the adapter returns it
 * as is for unknown types.
 */
package com.tellatec.homebusiness.secondarylist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.cardinflate.data.model.HomeCardEntity

open class SecondaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun getClickView(): View {
        return itemView
    }
    open fun bind(item:HomeCardEntity,itemCount:Int){

    }
}
