/*
 * Lists settings entries with a title and a tip text per row, using the same position rules for
 * backgrounds and dividers as the menu list but a settings row layout without an icon. Each row
 * runs its model's action when tapped, and the list passed in is kept for the adapter's whole
 * life.
 */
package com.tellatec.minebusiness.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel

class SettingsAdapter(data: List<MineItemModel>) :
    RecyclerView.Adapter<SettingsAdapter.MineViewHolder>() {
    /**
     * The adapter keeps this list as given and never modifies it.
     */
    private val items: List<MineItemModel> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_settings_view, parent, false)
        return MineViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val model = items[position]
        // With 3 or more rows, the first and last get the top and bottom drawables, and every row
        // between them gets the plain one; for 5 rows, positions 1 to 3 are plain.
        if (items.size >= 3) {
            when (position) {
                0 -> holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white_10_top)
                items.size - 1 -> holder.getClickLayout()
                    .setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                else -> holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white)
            }
        } else if (items.size == 2) {
            // Two rows split into a top row and a bottom row with nothing in between.
            if (position == 0) holder.getClickLayout()
                .setBackgroundResource(R.drawable.bg_common_white_10_top)
            else holder.getClickLayout()
                .setBackgroundResource(R.drawable.bg_common_white_10_bottom)
        } else {
            // A single row gets the drawable used when it is both first and last.
            holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white_10)
        }

        // The last row hides its divider; every other row shows it again, which undoes the hiding
        // left from a recycled holder.
        if (position == items.size - 1)
            holder.getDivider().visibility = View.GONE
        else
            holder.getDivider().visibility = View.VISIBLE
        holder.getText().text = model.text
        holder.getTips().text = model.tips
        // Setting the listener on every bind means the click always runs the action of the model
        // currently bound.
        holder.getClickLayout().setOnClickListener {
            model.action.apply()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up the settings row's child views once per holder.
     */
    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        private val tipsView: AppCompatTextView = itemView.findViewById(R.id.settings_item_tips)
        private val dividerView: View
        private val clickLayout: View

        init {
            val arrowView: AppCompatImageView = itemView.findViewById(R.id.settings_item_arrow)
            dividerView = itemView.findViewById(R.id.settings_item_divider)
            clickLayout = itemView.findViewById(R.id.settings_item_click_layout)
        }

        fun getClickLayout() = clickLayout
        fun getDivider() = dividerView
        fun getText() = textView
        fun getTips() = tipsView
    }
}
