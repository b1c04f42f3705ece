/*
 * Binds reward rows inflated into BaseHolder: class, name, coin amount, and a multiplier shown as
 * number images when it exceeds 1. The row whose student_id equals selfStudentId gets a highlight
 * background and the "choose" text color, the others no background and the "un_choose" color, with
 * a separate color pair picked when SkinManager reports the math skin.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classroom.util.NumberImageBuilder
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean
import com.sydetra.aiclassroom.skin.SkinManager

/**
 * selfStudentId is fixed for the adapter's life; every row is compared to it on each bind.
 */
class RewardAdapter(private val selfStudentId: Int, private val rewardItems: MutableList<CommCoinRewardParseBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(parent, R.layout.ds_item_ranking_reward)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseHolder
        // Lookups go through BaseHolder's cache, so rebinding a recycled row costs no further
        // findViewById calls.
        val itemBgView = holder.findView<ImageView>(R.id.itemBgView)
        val tvClass = holder.findView<TextView>(R.id.tvClass)
        val tvName = holder.findView<TextView>(R.id.tvName)
        val tvPlus = holder.findView<TextView>(R.id.tvPlus)
        val tvCoin = holder.findView<TextView>(R.id.tvCoin)
        val llMultipleLayout = holder.findView<LinearLayout>(R.id.llMultipleLayout)
        val llMultipleContainer = holder.findView<LinearLayout>(R.id.llMultipleContainer)
        val rewardBean = rewardItems[position]
        if (rewardBean.student_id == selfStudentId) {
            itemBgView.setBackgroundResource(R.drawable.ds_bg_ranking_self)
            if (SkinManager.isMathSkin()){
                tvName.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose_math))
                tvPlus.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose_math))
                tvCoin.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose_math))
            }else{
                tvName.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose))
                tvPlus.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose))
                tvCoin.setTextColor(holder.context.getColor(R.color.ds_rank_item_choose))
            }


        } else {
            // Resource id 0 removes the background, undoing the highlight a recycled row may carry
            // from the self row.
            itemBgView.setBackgroundResource(0)
            if (SkinManager.isMathSkin()){
                tvName.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose_math))
                tvPlus.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose_math))
                tvCoin.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose_math))
            }else{
                tvName.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose))
                tvPlus.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose))
                tvCoin.setTextColor(holder.context.getColor(R.color.ds_rank_item_un_choose))
            }

        }
        tvClass.text = rewardBean.subclass_name
        tvName.text = rewardBean.student_name
        tvCoin.text = rewardBean.amount
        // multiple is converted to a Float for the test: e.g. 1.5 or 2 shows the multiplier, while
        // 1 or 0.5 hides it.
        if (rewardBean.multiple.toFloat() > 1) {
            llMultipleLayout.visibility = View.VISIBLE
            // Emptied first because the holder may still hold digit views from an earlier bind,
            // which would otherwise stack up.
            llMultipleContainer.removeAllViews()
            NumberImageBuilder.buildNumberViews(holder.context, rewardBean.multiple, true).forEach {
                // Each view returned by buildNumberViews gets the small combo width and height, in
                // pixels from the dimension resources.
                it.layoutParams = ViewGroup.LayoutParams(
                    holder.context.resources.getDimensionPixelSize(R.dimen.combo_0_small_width_dp),
                    holder.context.resources.getDimensionPixelSize(R.dimen.combo_0_small_height_dp)
                )
                llMultipleContainer.addView(it)
            }
        } else {
            llMultipleLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = rewardItems.size
}
