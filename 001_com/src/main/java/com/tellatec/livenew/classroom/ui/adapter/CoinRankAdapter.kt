/*
 * Shows a coin ranking list, one item_magic_coin_rank row per RankItem. setRankData replaces the
 * whole list, appendRankData adds entries to the end, and both redraw every row. Each row is
 * styled by the item's sort value, and the first three places get a medal image instead of a
 * number.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.RankItem

class CoinRankAdapter : RecyclerView.Adapter<CoinRankAdapter.CoinRankViewHolder>() {

    /**
     * Holds the adapter's own list of rows, so later changes to a list passed in do not change
     * which items are shown.
     */
    private val mRankList: MutableList<RankItem> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setRankData(data: List<RankItem>) {
        mRankList.clear()
        mRankList.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendRankData(data: List<RankItem>?){
        // A null page is ignored and leaves the current rows untouched.
        data?: return
        mRankList.addAll(data)
        notifyDataSetChanged()
    }


    override fun getItemCount() = mRankList.size

    override fun onBindViewHolder(holder: CoinRankViewHolder, position: Int) {
        holder.bindData(position, mRankList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinRankViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_magic_coin_rank, parent, false)
        return CoinRankViewHolder(view)
    }

    inner class CoinRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ctx: Context = itemView.context
        private val tvRank: TextView = itemView.findViewById(R.id.tv_rankItem_rank)
        private val tvName: TextView = itemView.findViewById(R.id.tv_rankItem_name)
        private val tvCoinValue: TextView = itemView.findViewById(R.id.tv_rankItem_coinValue)

        fun bindData(position: Int, rankItem: RankItem) {
            // A null sort becomes "", which matches no place, so it falls to the else branch and
            // is shown as "0".
            when(rankItem.sort?:""){
                "1" ->{
                    // Top-three rows clear the text so only the medal drawable shows. They also
                    // use the blue name colour and the first coin font size.
                    tvRank.text = ""
                    tvRank.setBackgroundResource(R.drawable.icon_magic_icon_rank_1)
                    tvName.setTextColor(ContextCompat.getColor(ctx, R.color.rank_item_name_blue))
                    // getDimension already returns pixels, so the size is set in PX units to avoid
                    // scaling it a second time.
                    tvCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_1))
                }
                "2" ->{
                    tvRank.text = ""
                    tvRank.setBackgroundResource(R.drawable.icon_magic_icon_rank_2)
                    tvName.setTextColor(ContextCompat.getColor(ctx, R.color.rank_item_name_blue))
                    tvCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_1))
                }
                "3" ->{
                    tvRank.text = ""
                    tvRank.setBackgroundResource(R.drawable.icon_magic_icon_rank_3)
                    tvName.setTextColor(ContextCompat.getColor(ctx, R.color.rank_item_name_blue))
                    tvCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_1))
                }
                else ->{
                    // Every branch sets the text, background, name colour and coin size, so a
                    // recycled row never keeps a medal or styling from its earlier item. For
                    // example, sort "12" shows "12" with no background, in black, at the second
                    // font size.
                    tvRank.text = rankItem.sort?:"0"
                    tvRank.background = null
                    tvName.setTextColor(ContextCompat.getColor(ctx, R.color.rank_item_name_black))
                    tvCoinValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(R.dimen.magic_coin_rank_dialog_font_size_2))
                }
            }
            tvName.text = rankItem.studentName
            tvCoinValue.text = rankItem.amount
        }
    }


}
