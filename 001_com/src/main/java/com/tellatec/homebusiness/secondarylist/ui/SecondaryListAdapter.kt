/*
 * Adapter that shows every row with one holder class chosen by the constructor's type: 5, 6 and 7
 * map to the card_mode layouts and 8 to card_104, while any other value yields the base holder,
 * whose bind draws nothing. Each new holder gets a click listener that routes the current item's
 * router value through AppRouter. Binding hands the item plus the list size to the holder. Since
 * type is a var read only when a holder is created, changing it affects only holders created
 * afterwards.
 */
package com.tellatec.homebusiness.secondarylist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.homebusiness.R
import com.tellatec.router.AppRouter

class SecondaryListAdapter(var type:Int) :
    ListAdapter<HomeCardEntity, SecondaryViewHolder>(SecondaryListDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_mode_5_content, parent, false)
        var holder= SecondaryViewHolder(itemView)
        when (type) {
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_mode_5_content, parent, false)
                 holder=   SecondaryType5ViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_mode_6_content, parent, false)
               holder=    SecondaryType6ViewHolder(view)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_mode_7_content, parent, false)
               holder=    SecondaryType7ViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_104, parent, false)
              holder=      SecondaryType8ViewHolder(view)
            }

        }

        // Reads adapterPosition at click time, so a recycled holder routes for the item it now
        // shows, and ignores the click while the row has no position, such as during removal. Each
        // subclass bind sets its own listener on this same view, which replaces this one.
        holder?.getClickView()?.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                AppRouter.dispatchUrl(parent.context, getItem(adapterPosition).router)
            }
        }
        return holder!!

    }

    override fun onBindViewHolder(holder: SecondaryViewHolder, position: Int) {
        val modeCardEntity = getItem(position)
        holder?.bind(modeCardEntity, itemCount)
    }

}
