/*
 * Binds a list of SwitchItem rows, each with a label and a toggle. Every user toggle is forwarded
 * to an optional DevSwitchListener together with the item's type, the new state and the row
 * position. The adapter only reads the list.
 */
package com.tellatec.minebusiness.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.SwitchItem
import com.tellatec.minebusiness.ui.DevSwitchListener

class DevModeAdapter(
    val list: List<SwitchItem>
): RecyclerView.Adapter<DevModeAdapter.DevViewHolder>() {

    /**
     * Stays null until setDevSwitchListener is called; while it is null, a toggle changes only the
     * switch on screen.
     */
    var mListener: DevSwitchListener ?= null

    inner class DevViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.dev_text)
        val `switch`: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.dev_switch)
    }

    override fun getItemCount(): Int = list.size

    fun setDevSwitchListener(listener: DevSwitchListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: DevViewHolder, position: Int) {
        val item = list[position]
        holder.textView.text = item.text
        // A recycled holder still carries the previous row's listener, so it is cleared first;
        // otherwise setting isChecked could report a change for the wrong row.
        holder.`switch`.setOnCheckedChangeListener(null)
        holder.`switch`.isChecked = item.isOpen
        // position is the value captured at bind time, for example 2 for the third item.
        holder.`switch`.setOnCheckedChangeListener { _, isChecked ->
            mListener?.onCheckedChange(item.type, isChecked, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_about_dev, parent, false)
        return DevViewHolder(root)
    }

}
