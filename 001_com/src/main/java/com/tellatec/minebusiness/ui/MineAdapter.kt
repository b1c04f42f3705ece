/*
 * Shows a fixed list of menu entries, each inflated from one row layout and filled with an icon, a
 * title and a tip text. Binding picks a background drawable from the row's place in the list (top,
 * bottom, middle or single), hides the divider under the last row and wires the row to run its
 * entry's action on click. The list is taken at construction and the adapter never changes it or
 * sends notify calls, so the item count stays what it was.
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

class MineAdapter(data: List<MineItemModel>) :
    RecyclerView.Adapter<MineAdapter.MineViewHolder>() {
    /**
     * Read on every bind and by getItemCount; changes made later to the passed list are not
     * announced to the RecyclerView.
     */
    private val items: List<MineItemModel> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mine_view, parent, false)
        return MineViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val model = items[position]
        // Traced for 4 items: position 0 gets the top drawable, position 3 the bottom one, and
        // positions 1 and 2 the plain one.
        if (items.size >= 3) {
            when (position) {
                0 -> holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white_10_top)
                items.size - 1 -> holder.getClickLayout()
                    .setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                else -> holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white)
            }
        } else if (items.size == 2) {
            // With exactly two rows there is no middle row, so row 0 takes the top drawable and
            // row 1 the bottom one.
            if (position == 0) holder.getClickLayout()
                .setBackgroundResource(R.drawable.bg_common_white_10_top)
            else holder.getClickLayout()
                .setBackgroundResource(R.drawable.bg_common_white_10_bottom)
        } else {
            // Reached only with a single item, because an empty list has no rows to bind.
            holder.getClickLayout().setBackgroundResource(R.drawable.bg_common_white_10)
        }

        // Both branches set visibility because holders are recycled, so a holder that last showed
        // the final row would otherwise keep its divider hidden.
        if (position == items.size - 1)
            holder.getDivider().visibility = View.GONE
        else
            holder.getDivider().visibility = View.VISIBLE
        holder.getImage().setImageResource(model.imgResId)
        holder.getText().text = model.text
        holder.getTips().text = model.tips
        // Each bind replaces the old listener, so a recycled row runs the action of the model it
        // now shows.
        holder.getClickLayout().setOnClickListener {
            model.action.apply()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Caches the row's child views once so that each bind avoids repeated findViewById lookups.
     */
    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: AppCompatImageView = itemView.findViewById(R.id.mine_item_img)
        private val textView: AppCompatTextView = itemView.findViewById(R.id.mine_item_text)
        private val tipsView: AppCompatTextView = itemView.findViewById(R.id.mine_item_tips)
        private val dividerView: View
        private val clickLayout: View

        init {
            val arrowView: AppCompatImageView = itemView.findViewById(R.id.mine_item_arrow)
            dividerView = itemView.findViewById(R.id.mine_item_divider)
            clickLayout = itemView.findViewById(R.id.mine_item_click_layout)
        }

        fun getClickLayout() = clickLayout
        fun getDivider() = dividerView
        fun getImage() = imageView
        fun getText() = textView
        fun getTips() = tipsView
    }
}
