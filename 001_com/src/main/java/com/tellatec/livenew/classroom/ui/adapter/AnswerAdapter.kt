/*
 * Binds a fixed list of answer options, one item_answer row each. Each row shows the option name
 * and a background that marks whether the option is chosen.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.AnswerItemBean

class AnswerAdapter(val data: List<AnswerItemBean>) :
    RecyclerView.Adapter<BaseHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val bean = data[position]
        val textView = holder.getView<TextView>(R.id.tvAnswerItem)

        // Both backgrounds are set explicitly, so a recycled row never keeps the previous option's
        // chosen look.
        textView.setBackgroundResource(
            if (bean.isChoose) R.drawable.bg_answer_choose
            else R.drawable.bg_answer_unchoose
        )
        textView.text = bean.option_name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(parent, R.layout.item_answer)
    }

}
