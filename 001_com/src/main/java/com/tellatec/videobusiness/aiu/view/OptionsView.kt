/*
 * Shows a question's options as a vertical list of text rows, one per option in list order. A tap
 * marks that option selected and clears every other one, both in the beans and in the rows, then
 * hands it to the listener together with the whole list. The beans' select flags are changed in
 * place, so whoever owns the list sees the choice as well.
 */
package com.tellatec.videobusiness.aiu.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean.OptionBean

/**
 * The options of a teacher's question, one tag each; a tap selects that option (only one at a
 * time) and hands it to the listener with all options.
 */
class OptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OptionSelectListener {
        fun onOptionSelected(bean: OptionBean, beans: List<OptionBean>)
    }

    /**
     * Read only when a tap happens, so a listener set after setOptions still receives taps.
     */
    private var listener: OptionSelectListener? = null
    private var options: List<OptionBean> = emptyList()

    init {
        orientation = VERTICAL
    }

    /**
     * Each call drops the old rows and builds new ones, so calling it again with the same beans
     * redraws their current select state.
     */
    fun setOptions(options: List<OptionBean>) {
        this.options = options
        removeAllViews()
        options.forEach { bean ->
            addView(TextView(context).apply {
                text = bean.option_text
                gravity = Gravity.CENTER_VERTICAL
                isSelected = bean.select
                setOnClickListener {
                    // Compares by reference, so of two equal-looking beans only the tapped one
                    // becomes selected.
                    options.forEach { it.select = it === bean }
                    // Row i is matched to options[i], which holds because this method adds exactly
                    // one child per option, in list order.
                    for (i in 0 until childCount) getChildAt(i).isSelected = options[i].select
                    listener?.onOptionSelected(bean, options)
                }
            })
        }
    }

    fun setTagClickListener(listener: OptionSelectListener) {
        this.listener = listener
    }
}
