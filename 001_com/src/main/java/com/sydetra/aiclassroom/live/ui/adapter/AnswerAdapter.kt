/*
 * Lists the options of an answer as text rows inflated into BaseHolder, painting each row with the
 * chosen or unchosen background according to isChoose.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.AnswerItemBean

class AnswerAdapter(private val answerItems: MutableList<AnswerItemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(parent, R.layout.ds_item_answer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseHolder
        val answer = answerItems[position]
        val tvAnswerItem = holder.findView<TextView>(R.id.tvAnswerItem)
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        tvAnswerItem.setBackgroundResource(if (answer.isChoose) R.drawable.ds_bg_answer_choose else R.drawable.ds_bg_answer_unchoose)
        tvAnswerItem.text = answer.option_name
    }

    override fun getItemCount(): Int = answerItems.size
}
