/*
 * Binds each reward-ranking entry to an item_ranking_reward row showing the class name, student
 * name and coin amount. The row whose student_id equals selfStudentId gets a highlight background
 * and highlight colours. When the entry's multiple is above 1, a row of multiplier views built by
 * CoinViewFactory is shown at a fixed small size; otherwise that area is hidden. The entry list is
 * fixed when the adapter is constructed.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import app.classroom.util.NumberImageBuilder as CoinViewFactory

class RankingRewardAdapter(
    private val selfStudentId: Int,
    private val data: List<CommCoinRewardParseBean>
) :
    RecyclerView.Adapter<BaseHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val itemBg = holder.getView(R.id.itemBgView) as ImageView
        val tvClass = holder.getView(R.id.tvClass) as TextView
        val tvName = holder.getView(R.id.tvName) as TextView
        val tvPlus = holder.getView(R.id.tvPlus) as TextView
        val tvCoin = holder.getView(R.id.tvCoin) as TextView

        val llMultipleLayout = holder.getView(R.id.llMultipleLayout) as LinearLayout
        val llMultipleContainer = holder.getView(R.id.llMultipleContainer) as LinearLayout

        val item = data[position]
        // 榜单角色处理
        when (item.student_id) {
            selfStudentId -> {
                itemBg.setBackgroundResource(R.drawable.bg_ranking_self)
                tvName.setTextColor(holder.context.getColor(R.color.rank_item_choose))
                tvPlus.setTextColor(holder.context.getColor(R.color.rank_item_choose))
                tvCoin.setTextColor(holder.context.getColor(R.color.rank_item_choose))
            }
            else -> {
                itemBg.setBackgroundResource(0)
                tvName.setTextColor(holder.context.getColor(R.color.rank_item_un_choose))
                tvPlus.setTextColor(holder.context.getColor(R.color.rank_item_un_choose))
                tvCoin.setTextColor(holder.context.getColor(R.color.rank_item_un_choose))
            }
        }

        tvClass.text = item.subclass_name
        tvName.text = item.student_name
        tvCoin.text = item.amount

        // Only a multiple above 1 shows the multiplier area: 2 shows it and 1 hides it. The
        // container is emptied first so that views from an earlier bind of this holder are not
        // kept.
        if (item.multiple.toFloat() > 1) {
            llMultipleLayout.visibility = View.VISIBLE
            llMultipleContainer.removeAllViews()
            val multipleViewList = CoinViewFactory.createMultipleViews(holder.context, item.multiple,true)
            multipleViewList.forEach {
                // Each generated view gets the same fixed width and height from the combo_0_small
                // dimensions before it is appended.
                val width = holder.context.resources.getDimensionPixelSize(R.dimen.combo_0_small_width_dp)
                val height = holder.context.resources.getDimensionPixelSize(R.dimen.combo_0_small_height_dp)
                it.layoutParams = ViewGroup.LayoutParams(width, height)
                llMultipleContainer.addView(it)
            }
        } else {
            llMultipleLayout.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.item_ranking_reward)
    }
}
