/*
 * Shows a list of SelectItemModel names as a single-choice list, coloring the selected row with
 * the primary color and the other rows with the title text color. A click clears the previously
 * selected row and marks the clicked one. It then asks RecyclerView to rebind both rows and
 * reports the clicked model to the registered SelectItemCallback. The selection lives in the
 * models' isSelect flags, which this adapter changes in place, and lastPosition caches which row
 * holds it.
 */
package com.tellatec.passservice.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel

import app.pass.select.SelectItemCallback

class SelectAdapter(val data: List<SelectItemModel>) :
    RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label = itemView.findViewById<TextView>(R.id.select_item_label)
    }

    /**
     * This is lateinit, so setOnSelectItemClickListener must be called before any row is clicked;
     * otherwise the click handler throws when it reads this field.
     */
    private lateinit var onSelectItemClickListener: SelectItemCallback
    fun setOnSelectItemClickListener(itemClickListener: SelectItemCallback) {
        onSelectItemClickListener = itemClickListener

    }

    /**
     * Index of the selected row; -1 means no row is selected, and the click
     * handler then has no row to clear.
     */
    private var lastPosition: Int = data.indexOfFirst { it.isSelect }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        data[position].apply {
            holder.label.text = this.name
            if (this.isSelect) {
                // Starts from the data's preselected row and is refreshed during binding.
                lastPosition = holder.adapterPosition
                holder.label.setTextColor(ContextCompat.getColor(holder.label.context, R.color.colorPrimary))
            } else {
                holder.label.setTextColor(ContextCompat.getColor(holder.label.context, R.color.title_text_color))
            }

            holder.label.setOnClickListener {
                // The old row is cleared before the new one is marked, so clicking the row that is
                // already selected leaves it selected rather than cleared.
                if (lastPosition != -1) {
                    data[lastPosition].isSelect = false
                    notifyItemChanged(lastPosition)
                }
                data[position].isSelect = true
                notifyItemChanged(position)
                // Here this is the apply receiver, the clicked SelectItemModel, which now has
                // isSelect set to true.
                onSelectItemClickListener.onItemSelected(this)
            }

        }




    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_list, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
