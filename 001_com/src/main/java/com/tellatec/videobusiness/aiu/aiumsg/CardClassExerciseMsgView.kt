/*
 * Shows one in-class exercise message as a card. While the view is constructed, container inflates
 * the card layout and stores its text view, option list and result layout in the three public
 * fields. setData then parses the bean's content JSON into options and builds one row per option.
 * Each row is styled by whether the option is correct and whether it matches the checked id, and
 * renderAnswer writes the question after a highlighted verdict prefix. The three view fields link
 * construction to setData and stay null until container is built.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.tellatec.helper.SpanStyler
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean

/**
 * 随堂练习消息
 */
class CardClassExerciseMsgView : FrameLayout {
    /**
     * Each prefix is both put in front of the question and passed as the span to highlight, so
     * only the prefix is styled.
     */
    private val faultPrefix = "随堂练答错了：\n"
    private val rightPrefix = "随堂练答对了：\n"
    /**
     * Labels are picked by option index, so only the first seven options have a letter.
     */
    private val optionStrings: MutableList<String> =
        mutableListOf("A", "B", "C", "D", "E", "F", "G")

    /**
     * These fields are declared before container for a reason: Kotlin runs property initializers
     * in order, so a later "= null" would wipe the views container has just assigned.
     */
    var contentView: TextView? = null
    var optionContainer: LinearLayout? = null
    var resultLayout: RelativeLayout? = null

    /**
     * This runs during construction, after the view fields are initialized and before the init
     * block adds it to this FrameLayout.
     */
    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_mode_class_exercise_msg, this, false)
        contentView = view.findViewById(R.id.mTvContent)
        optionContainer = view.findViewById(R.id.mLinearLayout)
        resultLayout = view.findViewById(R.id.mRelativeLayout)
        addView(view)
        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { this.setMargins(0,0,0,0) }
    }

    init {
        addView(container)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    @SuppressLint("SetTextI18n")
    fun renderAnswer(isRight: Boolean, question: String) {
        if (isRight) {
            contentView?.text = SpanStyler.highlightTextWithSize(
                rightPrefix.plus(question),
                rightPrefix,
                context.resources.getColor(R.color.color_582501),
                11
            )
        } else {
            contentView?.text = SpanStyler.highlightTextWithSize(
                faultPrefix.plus(question),
                faultPrefix,
                context.resources.getColor(R.color.color_582501),
                11
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(mAiMsgListBean: ActionListBean) {
        // With no checked id, only the result layout is hidden. The option rows and text keep
        // whatever an earlier call set.
        if (TextUtils.isEmpty(mAiMsgListBean.checked_id)) {
            resultLayout?.let {
                ViewOutlineUtil.setGone(it)
            }
        } else {
            resultLayout?.let {
                ViewOutlineUtil.setVisible(it)
            }
            val bean = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
            // Clearing first lets setData run again on a reused view without stacking rows.
            optionContainer?.removeAllViews()
            if (bean.option_list != null && bean.option_list.size != 0) {
                for (i in 0 until bean.option_list.size) {
                    val inflate: View = inflate(
                        context,
                        R.layout.item_card_mode_class_exercise_msg,
                        null
                    )
                    val mTvOptionView = inflate.findViewById<TextView>(R.id.mTvOptionView)
                    val mIvOptionType = inflate.findViewById<ImageView>(R.id.mIvOptionType)
                    val mRelativeLayout = inflate.findViewById<RelativeLayout>(R.id.mRelativeLayout)
                    // For example, index 1 with option text "x" gives "B  |  x".
                    mTvOptionView.text =
                        optionStrings[i].plus("  |  ").plus(bean.option_list[i].option_text)
                    // The correct option is always marked right, chosen or not. The question text
                    // is written only when the checked id, a string, equals option_id.toString(),
                    // so "3" matches id 3.
                    if (bean.option_list[i].is_right) {
                        // 正确答案
                        if (TextUtils.equals(
                                mAiMsgListBean.checked_id,
                                bean.option_list[i].option_id.toString()
                            )
                        ) {
                            renderAnswer(true, bean.question)
                        }
                        ViewOutlineUtil.setVisible(mIvOptionType)
                        mIvOptionType.setImageResource(R.drawable.icon_ai_msg_class_exercise_option_right)
                        mRelativeLayout?.setBackgroundResource(R.drawable.shape_class_exercise_option_right)
                    } else {
                        // A chosen wrong option gets the fault icon and background. Wrong options
                        // that were not chosen lose the icon and use the default background. If
                        // the checked id matches no option, contentView is left unchanged.
                        if (TextUtils.equals(
                                mAiMsgListBean.checked_id,
                                bean.option_list[i].option_id.toString()
                            )
                        ) {
                            ViewOutlineUtil.setVisible(mIvOptionType)
                            mIvOptionType.setImageResource(R.drawable.icon_ai_msg_class_exercise_option_fault)
                            mRelativeLayout?.setBackgroundResource(R.drawable.shape_class_exercise_option_fault)
                            // 选项错误
                            renderAnswer(false, bean.question)
                        } else {
                            ViewOutlineUtil.setGone(mIvOptionType)
                            mRelativeLayout?.setBackgroundResource(R.drawable.shape_class_exercise_option_default)
                        }
                    }
                    optionContainer?.addView(inflate)
                }
            }
        }
    }

    /**
     * Returns the wrong-answer prefix that renderAnswer uses.
     */
    fun getMStringFault(): String {
        return faultPrefix
    }

    fun getMStringRight(): String {
        return rightPrefix
    }

    /**
     * Returns the list object itself, so changing it changes the labels that later rows get.
     */
    fun getMOptionStrings(): MutableList<String> {
        return optionStrings
    }

}
