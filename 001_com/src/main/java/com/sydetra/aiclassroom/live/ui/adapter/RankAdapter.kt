/*
 * Binds the coin ranking rows: each row shows a rank, a student name and a coin amount, styled by
 * the item's sort value. Ranks "1" to "3" get a medal drawable in place of the number, a blue name
 * and the larger coin font, while any other value shows the number as text with no background, a
 * black name and the smaller font. Because holders are recycled, every branch of bind sets every
 * styled property, so no row keeps the look of the item it showed before.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.RankItem

/**
 * The coin ranking: a page replaces the list (setRankItems) or, while paging on, is appended to it
 * (addRankItems).
 */
class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, so a caller editing it directly must also notify the adapter itself.
     */
    val rankItems: MutableList<RankItem> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setRankItems(items: List<RankItem>) {
        rankItems.clear()
        rankItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the new tail is announced: with 20 rows shown and 10 added, rows 20 to 29 are inserted
     * and existing rows are not rebound.
     */
    fun addRankItems(items: List<RankItem>) {
        val start = rankItems.size
        rankItems.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int {
        return rankItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ds_item_magic_coin_rank, parent, false)
        return RankViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RankViewHolder
        val rankItem = rankItems[position]
        holder.bind(rankItem)
    }


    /**
     * Looks its three views up once at creation and reuses them for every later bind.
     */
    private inner class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rankView: TextView = itemView.findViewById(R.id.tv_rankItem_rank)
        private val nameView: TextView = itemView.findViewById(R.id.tv_rankItem_name)
        private val coinView: TextView = itemView.findViewById(R.id.tv_rankItem_coinValue)
        private val context: Context = itemView.context


        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind(rankItem: RankItem) {
            // A null sort becomes "", which matches no medal case and falls to the else branch,
            // where it is shown as "0".
            when (rankItem.sort ?: "") {
                "1" -> {
                    // Cleared so a recycled row that showed a number does not show it over the
                    // medal.
                    rankView.text = ""
                    rankView.setBackgroundResource(R.drawable.ds_icon_magic_icon_rank_1)
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.ds_rank_item_name_blue
                        )
                    )
                    // getDimension returns pixels, hence COMPLEX_UNIT_PX; passing it as sp would
                    // scale the size twice.
                    coinView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, itemView
                            .resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_1)
                    )
                    nameView.text = rankItem.studentName
                    coinView.text = rankItem.amount
                }

                "2" -> {
                    rankView.text = ""
                    rankView.setBackgroundResource(R.drawable.ds_icon_magic_icon_rank_2)
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.ds_rank_item_name_blue
                        )
                    )
                    coinView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, itemView.resources
                            .getDimension(R.dimen.magic_coin_rank_dialog_font_size_1)
                    )
                    nameView.text = rankItem.studentName
                    coinView.text = rankItem.amount
                }

                "3" -> {
                    rankView.text = ""
                    rankView.setBackgroundResource(R.drawable.ds_icon_magic_icon_rank_3)
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.ds_rank_item_name_blue
                        )
                    )
                    coinView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, itemView.resources
                            .getDimension(R.dimen.magic_coin_rank_dialog_font_size_1)
                    )
                    nameView.text = rankItem.studentName
                    coinView.text = rankItem.amount
                }

                else -> {
                    rankView.text = if (rankItem.sort == null) "0" else rankItem.sort
                    // Removes any medal left from a top-three item this holder bound earlier.
                    rankView.background = null
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.ds_rank_item_name_black
                        )
                    )
                    coinView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, itemView
                            .resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_2)
                    )
                    nameView.text = rankItem.studentName
                    coinView.text = rankItem.amount
                }
            }
        }
    }
}
