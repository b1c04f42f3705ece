/*
 * Draws one answer row for UQuestionView100: a lettered label, the option text and a hidden result
 * icon, inflated from a layout into this frame. The parent calls setData once while building the
 * rows and setIcon when an option is chosen.
 */
package com.tellatec.videobusiness.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.R
import app.core.DensityUtils2

class UQuestionView100Option: FrameLayout {
    var letterTv: TextView? = null
    var textTv: TextView? = null
    var iconIv: ImageView? = null

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        val flView = View.inflate(context, R.layout.view_uquestion100_option, null)
        letterTv = flView.findViewById(R.id.uq100_option_letter_tv)
        textTv = flView.findViewById(R.id.uq100_option_text_tv)
        iconIv = flView.findViewById(R.id.uq100_option_iv)
        // Each row is full width, 50dp high with a 10dp bottom margin, which spaces the rows
        // stacked in the parent's LinearLayout.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(50F))
        params.bottomMargin = DensityUtils2.dp2px(10F)
        addView(flView, params)
    }

    fun setData(letter: String, text: String) {
        letterTv?.text = letter
        textTv?.text = text
    }

    /**
     * 选中态icon修改
     */
    fun setIcon(isCorrect: Boolean) {
        // The first call makes the icon visible; later calls only swap the drawable, so a row
        // marked as an error can still switch to correct.
        iconIv?.let { ViewOutlineUtil.setVisible(it) }
        iconIv?.setImageResource(if (isCorrect) R.drawable.icon_uq_correct else R.drawable.icon_uq_error)
    }
}
