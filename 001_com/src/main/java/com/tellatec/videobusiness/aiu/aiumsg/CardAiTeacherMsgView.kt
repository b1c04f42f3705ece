/*
 * Shows a teacher message card made of a round icon, a title that starts with the teacher's name
 * in a highlight colour, and a row of options. setData parses the JSON content of an
 * ActionListBean into an OptionListBean and sets the full title at once. After 500 ms it types the
 * question out through TypewriterHelper, and the options fade in only when typing finishes. If
 * there is no question, the options fade in straight away. Tapping an option writes the choice
 * into that OptionListBean, dispatches it in an event map, and then notifies the registered
 * EvenListener.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.tellatec.helper.SpanStyler
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadRounded
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean.OptionBean
import com.tellatec.videobusiness.aiu.view.OptionsView
import com.tellatec.videobusiness.aiu.view.OptionsView.OptionSelectListener
import com.tellatec.videobusiness.utils.TypewriterHelper

import component.event.EventDispatcher

import app.event.EventMessage

/**
 * All three constructors build the same tree: a vertical LinearLayout holding the inflated card
 * layout, added as this frame's only child. Later code reaches the inner views only through ?. so
 * a missing id does not crash.
 */
class CardAiTeacherMsgView : FrameLayout {

    private val tag = "CardAiTeacherMsgView"

    private var headView: ImageView? = null
    private var titleView: TextView? = null
    private var optionsView: OptionsView? = null
    private var container: LinearLayout? = null

    private var msgType: Int = 0;

    /**
     * Holds the delayed start posted by setData so that the next setData call can remove it before
     * it fires.
     */
    private var typingTask: Runnable? = null

    constructor(context: Context) : super(context){
        container = LinearLayout(getContext())
        container!!.orientation = LinearLayout.VERTICAL
        container!!.gravity=Gravity.CENTER

        val itemView = LayoutInflater.from(getContext())
            .inflate(R.layout.card_mode_ai_tercher_msg, container, false)
        headView = itemView.findViewById(R.id.mIvHeadView)
        titleView = itemView.findViewById(R.id.mTvMsgTitle)
        optionsView = itemView.findViewById<OptionsView>(R.id.mOptionsView)

        container!!.addView(itemView)

        val containerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        containerParams.setMargins(0, 0, 0, 0)
        container!!.layoutParams = containerParams

        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        container = LinearLayout(getContext())
        container!!.orientation = LinearLayout.VERTICAL
        container!!.gravity=Gravity.CENTER

        val itemView = LayoutInflater.from(getContext())
            .inflate(R.layout.card_mode_ai_tercher_msg, container, false)
        headView = itemView.findViewById(R.id.mIvHeadView)
        titleView = itemView.findViewById(R.id.mTvMsgTitle)
        optionsView = itemView.findViewById<OptionsView>(R.id.mOptionsView)

        container!!.addView(itemView)

        val containerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        containerParams.setMargins(0, 0, 0, 0)
        container!!.layoutParams = containerParams

        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        container = LinearLayout(getContext())
        container!!.orientation = LinearLayout.VERTICAL
        container!!.gravity=Gravity.CENTER

        val itemView = LayoutInflater.from(getContext())
            .inflate(R.layout.card_mode_ai_tercher_msg, container, false)
        headView = itemView.findViewById(R.id.mIvHeadView)
        titleView = itemView.findViewById(R.id.mTvMsgTitle)
        optionsView = itemView.findViewById<OptionsView>(R.id.mOptionsView)

        container!!.addView(itemView)

        val containerParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        containerParams.setMargins(0, 0, 0, 0)
        container!!.layoutParams = containerParams

        addView(container)
    }

    private var evenListener: EvenListener? = null

    fun setEvenListener(mEvenListener: EvenListener) {
        evenListener = mEvenListener
    }

    interface EvenListener {
        fun onOptionSelected()
    }

    fun setData(mAiMsgListBean: ActionListBean) {
        // Cancels a start still pending from earlier data. Without this, a reused card could begin
        // typing the old question 500 ms after new data was bound.
        titleView?.removeCallbacks(typingTask)
        typingTask = null
        msgType = mAiMsgListBean.type
        // The content must be JSON with OptionListBean fields. For example, teacher_name "Coach"
        // and question "Ready?" give the title "Coach:Ready?" with "Coach:" coloured.
        val mOptionListBean  = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
        headView?.let {
            it.loadRounded(mOptionListBean.teacher_icon, 90)
        }

        if (!TextUtils.isEmpty(mOptionListBean.question)) {
            // The complete text shows during the 500 ms wait. The typing callbacks then replace it
            // with growing prefixes of the question.
            titleView?.let {
                it.text = SpanStyler.highlightText(
                    mOptionListBean.teacher_name + ":" + mOptionListBean.question,
                    mOptionListBean.teacher_name + ":",
                    resources.getColor(R.color.color_CE8F72))
            }
            // The Runnable captures this view, so the companion function can update its title and
            // options.
            val task = Runnable { startTyping(mOptionListBean,this@CardAiTeacherMsgView) }
            typingTask = task
            titleView?.postDelayed(task, 500)
        } else {
           // With no question to type, showOptions(true) is the only step that reveals the
           // options, fading them from alpha 0 to 1.
           showOptions(true)
        }

        // When option_list is null or empty, the options and listener from an earlier setData call
        // stay in place. Otherwise both are replaced, so a tap reports the beans from the latest
        // call.
        if (mOptionListBean.option_list != null && mOptionListBean.option_list.size > 0) {
            optionsView?.setOptions(mOptionListBean.option_list)
            optionsView?.setTagClickListener(TagClickListener( mOptionListBean, mAiMsgListBean, this))
        }
    }

    /**
     * Sets only the icon and a static title. There is no typing, and the options and their
     * listener stay as they were.
     */
    fun setDataInput(mOptionListBean: OptionListBean) {
        headView?.let {
            it.loadRounded(mOptionListBean.teacher_icon, 90)
        }

        if (!TextUtils.isEmpty(mOptionListBean.question)) {
            titleView?.let {
                it.text = SpanStyler.highlightText(
                    mOptionListBean.teacher_name + ":" + mOptionListBean.question,
                    mOptionListBean.teacher_name + ":",
                    resources.getColor(R.color.color_CE8F72))
            }
        }
    }

    /**
     * Modifies the parsed OptionListBean in place. A second tap overwrites selectOptionBean and
     * user_response, and that same object is placed in the event map.
     */
    class TagClickListener(private val optionListBean: OptionListBean,private val actionListBean: ActionListBean,private val cardView: CardAiTeacherMsgView) : OptionSelectListener {

        override fun onOptionSelected(bean: OptionBean, beans: List<OptionBean>) {
            optionListBean.selectOptionBean = bean
            optionListBean.start_time = actionListBean.start_time
            var map = mutableMapOf<String, Any?>()
            // Subscribers read this map through these exact keys and the event id below, so
            // renaming a key changes what they receive.
            map["inputType"] = "1"
            optionListBean.user_response = bean.option_text
            map["inputBean"] = optionListBean
            map["option_bean"] = bean
            EventDispatcher.getInstance().dispatch(EventMessage(1048644, map))
            // Runs after the event is dispatched and does nothing if setEvenListener was never
            // called.
            cardView.evenListener?.onOptionSelected()
        }
    }

    /**
     * true makes the options visible and animates alpha from 0 to 1 over 500 ms. false hides them
     * at once with no animation. Because each show restarts from alpha 0, a hide does not need to
     * reset alpha.
     */
    fun showOptions (isAnimator: Boolean){
        if (isAnimator){
            optionsView?.let {
                ViewOutlineUtil.setVisible(it)
            }
            val animator = ObjectAnimator.ofFloat(optionsView, "alpha", 0f, 1f)
            animator.duration = 500
            animator.start()
        }else{
            optionsView?.let {
                ViewOutlineUtil.setInvisible(it)
            }
        }

    }

    companion object {
        // Types the question out character by character; options stay hidden until typing ends.
        fun startTyping(optionListBean: OptionListBean,cardAiTeacherMsgView: CardAiTeacherMsgView) {
            TypewriterHelper.startTyping(optionListBean.question, object :
                TypewriterHelper.TypewriterCallback {
                override fun onTextUpdated(string: String) {
                    // Called on every text update, so the options stay hidden for the whole typing
                    // run even if an earlier call had shown them.
                    cardAiTeacherMsgView.showOptions(false)
                    cardAiTeacherMsgView.titleView?.text = SpanStyler.highlightText(
                        optionListBean.teacher_name + ":" + string,
                        optionListBean.teacher_name + ":",
                        cardAiTeacherMsgView.resources.getColor(R.color.color_CE8F72)
                    )

                }

                override fun onFinished(isAnimator:Boolean) {
                    // Writes the full question once more, so the final title does not depend on
                    // the last prefix passed to onTextUpdated. Only then are the options revealed.
                    cardAiTeacherMsgView.titleView?.text = SpanStyler.highlightText(
                        optionListBean.teacher_name + ":" + optionListBean.question,
                        optionListBean.teacher_name + ":",
                        cardAiTeacherMsgView.resources.getColor(R.color.color_CE8F72)
                    )
                    cardAiTeacherMsgView.showOptions(true)
                }
            })
        }
    }
}
